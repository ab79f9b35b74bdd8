/*
 * Keeps a two-step md5 history for a resource root and deletes the directory of a version once it
 * drops out of that history.
 */
package com.netease.sdk.offline.config.bean;

import android.text.TextUtils;

import com.netease.sdk.idInterface.IPatchBean;

import java.io.File;

import app.util.file.FileUtils;

public class ResStatus implements IPatchBean {
    private static final long serialVersionUID = -8715432929088038360L;

    /**
     * previous MD5
     */
    private String md5_0;

    /**
     * current MD5
     */
    private String md5_1;

    /**
     * resource root dir
     */
    private String resRootDir;

    public String getMd5_0() {
        return md5_0;
    }

    public String getMd5_1() {
        return md5_1;
    }

    public String getResRootDir() {
        return resRootDir;
    }

    public void setMd5_1(String md5_1) {
        this.md5_1 = md5_1;
    }

    public void setResRootDir(String resRootDir) {
        this.resRootDir = resRootDir;
    }

    /**
     * update current md5 .
     *
     * @param md5 new md5
     */
    public void updateMD5(String md5) {
        // An empty md5 leaves both fields unchanged.
        if (TextUtils.isEmpty(md5)) {
            return;
        }
        if (!TextUtils.equals(md5, md5_1)) {
            // Example: with md5_0=A and md5_1=B, updateMD5(C) deletes resRootDir+"A" and ends with
            // md5_0=B, md5_1=C, while updateMD5(A) deletes nothing because A is coming back and
            // ends with md5_0=B, md5_1=A. The path joins resRootDir directly to the md5, so
            // resRootDir needs its own trailing separator.
            if (!TextUtils.isEmpty(md5_0) && !TextUtils.equals(md5, md5_0)) {
                FileUtils.deleteDir(new File(resRootDir + md5_0));
            }
            md5_0 = md5_1;
        }
        md5_1 = md5;
    }
}
