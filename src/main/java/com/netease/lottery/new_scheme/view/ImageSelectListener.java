/*
 * Callback that receives the whole image list together with the index of the chosen image in that
 * list.
 */
package com.netease.lottery.new_scheme.view;

import java.util.ArrayList;

/**
 * 图片选择的监听
 */
public interface ImageSelectListener {
    void onImageSelected(ArrayList<ImageItem> imageDatas, int currentPosition);
}
