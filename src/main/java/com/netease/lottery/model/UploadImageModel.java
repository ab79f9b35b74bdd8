/*
 * Result of an image upload: original name, stored URL and file size.
 */
package com.netease.lottery.model;

public class UploadImageModel extends BaseModel {
    public String originName;
    public String sourceUrl;
    public long fileSize;
}
