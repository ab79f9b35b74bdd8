package com.netease.lottery.my.setting

import android.os.Handler
import android.os.Message
import com.netease.lottery.model.ApiUpdateUser
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.ImageUploader
import com.netease.lottery.network.RetrofitClient
import java.io.File

/**
 * Sends changes of the user's profile (POST /api/front/user/edit) and reports to [handler]:
 * what 1 on success, what 2 on failure. The data bundle carries "message" and, for a nickname,
 * the server's "upNicknameTip".
 */
class UserInfoUpdater(private val handler: Handler) {

    /** Entries without a value are left out of the request. */
    fun update(params: Map<String, String?>) {
        val query = params.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        RetrofitClient.getApiService().updateUser(query).enqueue(object : BaseCallback<ApiUpdateUser>() {
            override fun onFailureDetail(code: Int, message: String?) = send(2, message, null)

            override fun onSuccess(result: ApiUpdateUser) =
                send(1, result.message, result.data?.upNicknameTip)
        })
    }

    /** Uploads the picture, then saves its URL as the avatar. */
    fun uploadAvatar(path: String?) {
        val file = path?.let { File(it) }
        if (file == null || !file.exists()) {
            send(2, null, null)
            return
        }
        ImageUploader.uploadImage("avatar", file, object : ImageUploader.UploadCallback {
            override fun onSuccess(url: String) = update(mapOf("avatar" to url))

            override fun onError(err: String?) = send(2, err, null)
        })
    }

    private fun send(what: Int, message: String?, nicknameTip: String?) {
        val msg = Message.obtain(handler, what)
        msg.data.putString("message", message)
        msg.data.putString("upNicknameTip", nicknameTip)
        msg.sendToTarget()
    }
}
