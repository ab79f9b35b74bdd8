/*
 * Starts the network requests behind a thread detail screen and gives each caller a fresh LiveData
 * that one callback fills. Each fetch builds its request through RetrofitClient, enqueues it with
 * its matching nested callback, and returns the LiveData at once, before any reply arrives. The
 * callbacks turn failures into an ApiBaseKotlin holding the code and message, and they stamp
 * successful replies with ErrorCodes.successCode, so observers tell the two apart by code. Only
 * the scheme detail and expert scheme calls are kept in fields, so cancelCalls reaches just those
 * two.
 */
package com.netease.lottery.new_scheme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.ExpertOtherSchemeModel
import com.netease.lottery.model.GrouponInfoModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.model.ThreadVoteInfoVo
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import retrofit2.Call

class ThreadDetailRepository {
    /**
     * Holds only the latest call. Each new fetch replaces it, so cancelCalls cannot reach an
     * earlier request that is still running.
     */
    private var schemeDetailCall: Call<ApiBaseKotlin<SchemeDetailModel>>? = null
    private var expertSchemeCall: Call<ApiBaseKotlin<ExpertOtherSchemeModel>>? = null

    /**
     * Cancels at most the two stored calls. Groupon, thread info and vote requests are never kept,
     * so they keep running.
     */
    fun cancelCalls() {
        schemeDetailCall?.cancel()
        expertSchemeCall?.cancel()
    }

    /**
     * Each call returns a new LiveData, so two fetches for the same thread give two separate
     * results for observers.
     */
    fun fetchExpertScheme(threadId: Long): LiveData<ApiBaseKotlin<ExpertOtherSchemeModel>> {
        val ld = MutableLiveData<ApiBaseKotlin<ExpertOtherSchemeModel>>()
        expertSchemeCall = RetrofitClient.getApiService().getExpertOtherSchemes(threadId)
        expertSchemeCall?.enqueue(ExpertSchemeCallback(ld))
        return ld
    }

    fun fetchGrouponInfo(threadId: Long?): LiveData<ApiBaseKotlin<GrouponInfoModel>> {
        val ld = MutableLiveData<ApiBaseKotlin<GrouponInfoModel>>()
        val call = RetrofitClient.getApiService().getGrouponInfo(threadId)
        call.enqueue(GrouponInfoCallback(ld))
        return ld
    }

    fun fetchSchemeDetail(threadId: Long): LiveData<ApiBaseKotlin<SchemeDetailModel>> {
        val ld = MutableLiveData<ApiBaseKotlin<SchemeDetailModel>>()
        schemeDetailCall = RetrofitClient.getApiService().getSchemeDetail(threadId, 0L)
        schemeDetailCall?.enqueue(SchemeDetailCallback(ld))
        return ld
    }

    /**
     * The result type is ApiBaseKotlin<Any>, so observers get the data untyped and must cast it
     * themselves.
     */
    fun fetchThreadInfo(threadId: Long?): LiveData<ApiBaseKotlin<Any>> {
        val ld = MutableLiveData<ApiBaseKotlin<Any>>()
        val call = RetrofitClient.getApiService().getThreadInfo(threadId)
        call.enqueue(ThreadInfoCallback(ld))
        return ld
    }

    fun fetchVoteInfo(threadId: Long, itemId: String?): LiveData<ApiBaseKotlin<ThreadVoteInfoVo>> {
        val ld = MutableLiveData<ApiBaseKotlin<ThreadVoteInfoVo>>()
        val call = RetrofitClient.getApiService().getThreadVoteInfo(threadId, itemId)
        call.enqueue(VoteInfoCallback(ld))
        return ld
    }

    class ExpertSchemeCallback(private val liveData: MutableLiveData<ApiBaseKotlin<ExpertOtherSchemeModel>>) : BaseCallback<ApiBaseKotlin<ExpertOtherSchemeModel>>() {
        /**
         * A failure is delivered as a value, not an exception. For example, code 500 with message
         * "timeout" reaches observers as an ApiBaseKotlin with code 500, that message and no data.
         */
        override fun onFailureDetail(code: Int, message: String?) {
            super.onFailureDetail(code, message)
            val result = ApiBaseKotlin<ExpertOtherSchemeModel>()
            result.code = code
            result.message = message
            liveData.value = result
        }

        /**
         * A null reply still posts null to observers. Otherwise the code is overwritten with the
         * success code, whatever code the server sent.
         */
        override fun onSuccess(t: ApiBaseKotlin<ExpertOtherSchemeModel>?) {
            t?.code = ErrorCodes.successCode
            liveData.value = t
        }
    }

    class SchemeDetailCallback(private val liveData: MutableLiveData<ApiBaseKotlin<SchemeDetailModel>>) : BaseCallback<ApiBaseKotlin<SchemeDetailModel>>() {
        override fun onFailureDetail(code: Int, message: String?) {
            super.onFailureDetail(code, message)
            val result = ApiBaseKotlin<SchemeDetailModel>()
            result.code = code
            result.message = message
            liveData.value = result
        }

        /**
         * Same rule as ExpertSchemeCallback: a null reply posts null, and any other reply is
         * marked as a success.
         */
        override fun onSuccess(t: ApiBaseKotlin<SchemeDetailModel>?) {
            t?.code = ErrorCodes.successCode
            liveData.value = t
        }
    }

    /**
     * Failure handling matches the other callbacks, but a successful reply is only posted when it
     * carries data.
     */
    class GrouponInfoCallback(private val liveData: MutableLiveData<ApiBaseKotlin<GrouponInfoModel>>) : BaseCallback<ApiBaseKotlin<GrouponInfoModel>>() {
        override fun onFailureDetail(code: Int, message: String?) {
            val result = ApiBaseKotlin<GrouponInfoModel>()
            result.code = code
            result.message = message
            liveData.value = result
        }

        override fun onSuccess(t: ApiBaseKotlin<GrouponInfoModel>?) {
            // A reply with null data, or a null reply, posts nothing at all. Observers then
            // receive no value rather than an empty success.
            if (t?.data == null) {
                return
            }
            t.code = ErrorCodes.successCode
            liveData.value = t
        }
    }

    class ThreadInfoCallback(private val liveData: MutableLiveData<ApiBaseKotlin<Any>>) : BaseCallback<ApiBaseKotlin<Any>>() {
        override fun onFailureDetail(code: Int, message: String?) {
            val result = ApiBaseKotlin<Any>()
            result.code = code
            result.message = message
            liveData.value = result
        }

        override fun onSuccess(t: ApiBaseKotlin<Any>?) {
            // Same rule as GrouponInfoCallback: without data, observers receive nothing.
            if (t?.data == null) {
                return
            }
            t.code = ErrorCodes.successCode
            liveData.value = t
        }
    }

    class VoteInfoCallback(private val liveData: MutableLiveData<ApiBaseKotlin<ThreadVoteInfoVo>>) : BaseCallback<ApiBaseKotlin<ThreadVoteInfoVo>>() {
        override fun onFailureDetail(code: Int, message: String?) {
            val result = ApiBaseKotlin<ThreadVoteInfoVo>()
            result.code = code
            result.message = message
            liveData.value = result
        }

        override fun onSuccess(t: ApiBaseKotlin<ThreadVoteInfoVo>?) {
            // Same rule again: a reply without vote data leaves the LiveData unset.
            if (t?.data == null) {
                return
            }
            t.code = ErrorCodes.successCode
            liveData.value = t
        }
    }
}
