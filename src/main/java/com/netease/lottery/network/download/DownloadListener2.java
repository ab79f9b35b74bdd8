/*
 * Callback for one download, reporting success, failure and progress as a float.
 */
package com.netease.lottery.network.download;

public interface DownloadListener2 {

    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
