/*
 * Response carrying a list of UploadImageModel results.
 */
package com.netease.lottery.model;

import java.util.List;

//多次上传图片
public class ApiUploadImage extends ApiBase {
    public List<UploadImageModel> data;
}
