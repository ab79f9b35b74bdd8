/*
 * Serializable pair of strings: a thumbnail address and a full image address.
 */
package com.netease.lottery.scheme.view;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String imageThumbnail;
    public String imageUrl;
}
