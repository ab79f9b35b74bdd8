package com.netease.lottery.new_scheme.view;

import java.io.Serializable;

/**
 * 图片
 */
public class ImageItem implements Serializable {

    /**
     * 缩略图
     */
    public String imageThumbnail;

    /**
     * 提供给用户查看的图片链接，在切换的动画中先使用缩略图来代替
     */
    public String imageUrl;
}
