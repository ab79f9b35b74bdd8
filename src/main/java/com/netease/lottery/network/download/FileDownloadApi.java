package com.netease.lottery.network.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface FileDownloadApi {
    @GET("{suffix}")
    @Streaming
    Call<ResponseBody> downloadFile(@Path("suffix") String fileUrl);
}
