/*
 * Uploads one image file as a multipart form and yields the first source URL the server returns.
 * uploadImage enqueues the request and reports through UploadCallback, sending the "feedback"
 * module to its own endpoint. uploadImageSync blocks on execute, always uses the generic endpoint,
 * and returns null instead of an error message.
 */
package com.netease.lottery.network;

import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.model.ApiUploadImage;
import com.netease.lottery.model.UploadImageModel;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class ImageUploader {

    public interface UploadCallback {
        void onSuccess(String url);

        void onError(String err);
    }

    public static void uploadImage(String module, File file, final UploadCallback callback) {
        // The part's file name is the module joined directly to the file name with no separator.
        // For example, module "avatar" and file "a.jpg" give "avatara.jpg".
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", module + file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        BaseCallback<ApiUploadImage> baseCallback = new BaseCallback<ApiUploadImage>() {
            @Override
            public void onFailureMessage(String message) {
                callback.onError(message);
            }

            @Override
            public void onSuccess(ApiUploadImage response) {
                List<UploadImageModel> data = response.data;
                // A reply with no data entries is reported as an error. When several entries come
                // back, only the first URL is used.
                if(data != null && !data.isEmpty()) {
                    callback.onSuccess(response.data.get(0).sourceUrl);
                }else{
                    callback.onError("服务器错误");
                }
            }
        };
        // The literal-first equals also handles a null module, which then goes to the generic
        // endpoint with that module argument.
        if("feedback".equals(module)) {
            RetrofitClient.getApiService().uploadFeedback(requestBody).enqueue(baseCallback);
        } else {
            RetrofitClient.getApiService().uploadImage(module, requestBody).enqueue(baseCallback);
        }
    }

    /**
     * Runs the call synchronously on the calling thread, so it cannot be used on Android's main
     * thread.
     */
    public static String uploadImageSync(String module, File file) {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", module + file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        try {
            Response<ApiUploadImage> response = RetrofitClient.getApiService().uploadImage(module, requestBody).execute();
            if (response.isSuccessful()) {
                ApiUploadImage result = response.body();
                // Unlike the async path, the response code is compared with the success code here.
                if (result != null && result.code == ErrorCodes.successCode) {
                    List<UploadImageModel> data = result.data;
                    if (data != null && !data.isEmpty()) {
                        return result.data.get(0).sourceUrl;
                    }
                }
            }
        } catch (IOException ignore) {
        }
        // Null covers an HTTP failure, a non-success code, a missing body, empty data, and any
        // IOException caught above.
        return null;
    }
}
