/*
 * Serializable holder for an image URL and its thumbnail URL.
 */
package com.netease.lottery.scheme;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String imageUrl;//图片url
    public String imageThumbnail;//图片缩略url
}
