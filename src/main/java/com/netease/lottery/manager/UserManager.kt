/*
 * Holds the current user in a lazily created MutableStateFlow seeded from the disk cache. saveUser
 * writes both the flow and the disk entry, and logout clears both. Login state is a boolean flow
 * derived from the user flow. A coroutine started when the object loads mirrors every user change
 * into Galaxy's passport. refreshUser fetches user data from the server, and its callback posts
 * results on EventBus and saves them through UserUtil.
 */
package com.netease.lottery.manager

import android.text.TextUtils
import app.cache.DiskCacheHelper
import com.netease.galaxy.Galaxy
import com.netease.lottery.expert.live.live_easy_float.LiveEasyFloat
import com.netease.lottery.model.ApiUserInit
import com.netease.lottery.model.UserModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 登录状态与用户信息。
 *
 * ① StateFlow 保存当前用户，并持久化到磁盘缓存
 * ② 登录状态由 [map] / [distinctUntilChanged] 从用户流派生
 */
@OptIn(DelicateCoroutinesApi::class)
object UserManager {

    /**
     * The first access performs the disk read. A missing entry or a failed read starts the flow at
     * null, which means logged out.
     */
    private val mUserFlow by lazy { MutableStateFlow(readUserFromCache()) }

    /** Same as getUserFlow(), as a property. */
    @get:JvmName("userFlow")
    val userFlow: MutableStateFlow<UserModel?>
        get() = mUserFlow
    /**
     * distinctUntilChanged emits only when login state flips. Saving a different user while
     * already logged in emits nothing here.
     */
    private val isLogin by lazy { getUserFlow().map { it != null }.distinctUntilChanged() }

    init {
        // The collection of a StateFlow never completes, so this coroutine keeps the passport in
        // sync for the life of the process.
        GlobalScope.launch {
            getUserFlow().collect(PassportCollector)
        }
    }

    private fun readUserFromCache(): UserModel? {
        return try {
            val diskCache = DiskCacheHelper.openListCache() ?: return null
            // The same key is built in saveUser and logout.
            val value = diskCache.get(UserUtil::class.java.name + UserUtil.CACHE_SUFFIX)
            // Slot 2 holds the serialized user written by saveUser. The safe cast returns null if
            // another type was stored.
            if (value != null) DiskCacheHelper.readObject(value.getFile(2)) as? UserModel else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun logout() {
        try {
            // The flow is cleared before any disk work, so observers see the logout even if the
            // cache cannot be opened or the removal throws.
            getUserFlow().value = null
            val diskCache = DiskCacheHelper.openListCache() ?: return
            val key = UserUtil::class.java.name + UserUtil.CACHE_SUFFIX
            if (TextUtils.isEmpty(key)) return
            diskCache.remove(key)
            LiveEasyFloat.hide()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // 获取用户
    fun getUser(): UserModel? {
        return getUserFlow().value
    }

    fun getUserFlow(): MutableStateFlow<UserModel?> {
        return mUserFlow
    }

    fun getLoginFlow(): Flow<Boolean> {
        return isLogin
    }

    // 保存用户
    fun saveUser(data: UserModel?) {
        // A null argument is ignored, so only logout can clear the user.
        if (data == null) return
        try {
            // Memory is updated first. A later IOException leaves the new user in the flow but not
            // on disk.
            getUserFlow().value = data
            SpUtil.putString(UserUtil.PHONE_KEY, getUserFlow().value?.phone)
            val diskCache = DiskCacheHelper.openListCache()
            if (diskCache != null) {
                // Entry layout: slot 0 holds the save time in milliseconds, slot 1 holds "true",
                // and slot 2 holds the serialized user. commit() makes the entry visible to
                // readUserFromCache.
                val editor = diskCache.edit(
                    UserUtil::class.java.name + UserUtil.CACHE_SUFFIX
                )
                editor.set(0, System.currentTimeMillis().toString())
                editor.set(1, "true")
                DiskCacheHelper.writeObject(editor.getFile(2), data)
                editor.commit()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    // 更新用户信息时
    fun refreshUser() {
        // The call is asynchronous, and the outcome arrives in UserInitCallback.
        RetrofitClient.getApiService().getUserInit().enqueue(UserInitCallback())
    }

    private object PassportCollector : FlowCollector<UserModel?> {

        override suspend fun emit(value: UserModel?) {
            // A null user sets an empty passport.
            Galaxy.setPassport(value?.account ?: "")
        }
    }

    class UserInitCallback internal constructor() : BaseCallback<ApiUserInit>() {
        override fun onFailureMessage(message: String?) {
            // On failure the current user is re-posted so EventBus listeners still receive
            // existing data. Nothing is posted when logged out.
            val user = UserUtil.getUser()
            if (user != null) {
                EventBus.getDefault().post(user)
            }
        }

        override fun onSuccess(result: ApiUserInit?) {
            val apiResult = result?.data ?: return
            // The response is dropped if UserUtil reports no login by the time it arrives.
            // Listeners receive the data before it is saved.
            if (!UserUtil.isLogin()) return
            EventBus.getDefault().post(apiResult)
            UserUtil.saveUser(apiResult)
        }
    }
}
