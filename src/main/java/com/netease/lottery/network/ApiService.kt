/*
 * Declares the app's Retrofit endpoints as suspend functions, each returning an ApiBaseKt
 * envelope, and offers two wrappers for calling them. One ApiService instance is created lazily
 * from RetrofitClient on first use and then reused. getAPIService instead returns the separate
 * Call-based LotteryApiService from RetrofitClient. requestFlow and requestSuspend run a lambda
 * against the shared instance. They turn a thrown exception or a null result into an ApiBaseKt
 * carrying ErrorCodes.failCode, no data and the localized default network error text, so callers
 * get an envelope instead of a request exception.
 */
package com.netease.lottery.network

import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.app.Lottery
import com.netease.lottery.model.ApiBaseKt
import com.netease.lottery.model.ChatRoomInfoBean
import com.netease.lottery.model.CommentItemModel
import com.netease.lottery.model.InsertCommentListModel
import com.netease.lottery.model.LiveListModel
import com.netease.lottery.model.MyPageModel
import com.netease.lottery.model.ReportBody
import com.netease.lottery.model.ReportConfigItem
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.model.SecondCommentListModel
import com.netease.lottery.model.SendCommentModel
import com.netease.lottery.model.TopicIndexModel
import com.netease.lottery.network.websocket.model.BodyModel
import com.netease.lottery.util.LogUtil
import com.netease.lotterynews.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Vote and cancel-vote both send only the comment id as a query parameter, and the Any payload
     * type leaves the response data untyped.
     */
    @GET("/api/front/forum/comment/vote")
    suspend fun voteComment(@Query("commentId") commentId: String): ApiBaseKt<Any>

    @GET("/api/front/forum/comment/cancelVote")
    suspend fun cancelVoteComment(@Query("commentId") commentId: String): ApiBaseKt<Any>

    /**
     * All three query values are non-null, so each one is always sent.
     */
    @GET("/api/front/forum/comment/comment/list/asc")
    suspend fun getCommentList(
        @Query("topicId") topicId: String,
        @Query("limitId") limitId: String,
        @Query("orderType") orderType: String
    ): ApiBaseKt<List<CommentItemModel>>

    /**
     * The query key is commendId as written. The three optional ids default to null and are then
     * omitted, so a call with only commendId sends a single query parameter.
     */
    @GET("/api/front/forum/comment/second/comment/list/asc")
    suspend fun getSecondCommentList(
        @Query("commendId") commendId: String,
        @Query("limitId") limitId: String? = null,
        @Query("positionId") positionId: String? = null,
        @Query("morePositionId") morePositionId: String? = null,
    ): ApiBaseKt<SecondCommentListModel>

    /**
     * Takes the same parameters and returns the same result type as getCommentList, but against
     * the owner list path.
     */
    @GET("/api/front/forum/comment/comment/owner/list/asc")
    suspend fun getOwnerCommentList(
        @Query("topicId") topicId: String,
        @Query("limitId") limitId: String,
        @Query("orderType") orderType: String
    ): ApiBaseKt<List<CommentItemModel>>

    /**
     * Unlike the other comment list calls, this takes morePositionId instead of orderType and
     * returns an InsertCommentListModel.
     */
    @GET("/api/front/forum/comment/comment/more/list")
    suspend fun getCommentMoreList(
        @Query("topicId") topicId: String,
        @Query("limitId") limitId: String,
        @Query("morePositionId") morePositionId: String,
    ): ApiBaseKt<InsertCommentListModel>

    /**
     * The model is sent as the request body, serialized by whichever converter RetrofitClient
     * registers.
     */
    @POST("/api/front/forum/comment/send")
    suspend fun sendComment(@Body model: SendCommentModel): ApiBaseKt<CommentItemModel>

    /**
     * 我的
     */
    @GET("/api/front/mypage/v2/getFunctions")
    suspend fun getMyPageFunctions(): ApiBaseKt<MyPageModel>

    /**
     * 阅读圈查看方案详情接口
     */
    @GET("front/thread/v7/query/{threadId}/{userId}")
    suspend fun getSchemeDetail(
        @Path("threadId") threadId: Long,
        @Path("userId") userId: Long,
    ): ApiBaseKt<SchemeDetailModel?>

    /**
     * 获取专家的话topic详情
     */
    @GET("/api/front/forum/topic/info")
    suspend fun getTopicInfo(@Query("topicId") topicId: String): ApiBaseKt<TopicIndexModel>

    /**
     * 获取专家的话topic详情
     */
    @GET("/api/front/forum/topic/index")
    suspend fun getTopicIndex(
        @Query("topicId") topicId: String,
        @Query("positionId") positionId: String,
    ): ApiBaseKt<TopicIndexModel>

    /**
     * 获取小红点信息
     */
    @GET("/api/front/forum/remind/redPoint/list")
    suspend fun getRedPointList(): ApiBaseKt<List<Any>>

    /**
     * A POST that carries both values as URL query parameters and has no request body.
     */
    @POST("/api/front/forum/buy/payOrderMain")
    suspend fun payTopicOrder(
        @Query("topicId") topicId: String,
        @Query("giftId") giftId: String,
    ): ApiBaseKt<Any>

    /**
     * The Kotlin parameter is named topicId but is sent under the threadId key. Either value may
     * be null and is then dropped from the URL.
     */
    @POST("/api/front/buy/thread/gift")
    suspend fun buyThreadGift(
        @Query("threadId") topicId: String?,
        @Query("giftId") giftId: String?,
    ): ApiBaseKt<Any>

    /**
     * 社区关注
     */
    @POST("/api/front/forum/follow/doFollow")
    suspend fun follow(@Query("followId") followId: String?): ApiBaseKt<Any>

    /**
     * 社区取消关注
     */
    @POST("/api/front/forum/follow/unfollow")
    suspend fun unfollow(@Query("followId") followId: String): ApiBaseKt<Any>

    /**
     * 社区拉黑
     */
    @POST("/api/front/forum/follow/doFollow")
    suspend fun blockCommunityUser(
        @Query("followId") followId: String?,
        @Query("type") type: String = "block"
    ): ApiBaseKt<Any>

    /**
     * 检查支付状态
     */
    @POST("/api/front/pay/status/check")
    suspend fun checkPayStatus(@Query("tradeId") tradeId: String?): ApiBaseKt<Boolean>

    //region ai布局
    /**
     * 创建ai个人页对话
     */
    @POST("/api/front/ai/expert/ai/{expertId}/gcPersonalThread")
    suspend fun createAiPersonalThread(
        @Path("expertId") expertId: Long,
        @Query("lotteryCategoryId") lotteryCategoryId: Int,
        @Query("matchInfoId") matchInfoId: Long
    ): ApiBaseKt<Long?>
    //endregion

    //region 举报相关
    @GET("/api/front/forum/report/comment/config")
    suspend fun getReportConfig(): ApiBaseKt<List<ReportConfigItem>>

    /**
     * Unlike getReportConfig, this sends the ReportBody in the request body rather than as query
     * values.
     */
    @POST("/api/front/forum/report/comment/report")
    suspend fun reportComment(@Body body: ReportBody): ApiBaseKt<Any?>
    //endregion

    @GET("/api/front/live/room/index")
    suspend fun getLiveRoomList(): ApiBaseKt<LiveListModel>

    /**
     * msgId is sent under the key id and is omitted when left at its null default.
     */
    @GET("/api/front/live/room/enter")
    suspend fun getLiveChatRoomInfo(
        @Query("liveId") liveId: Long,
        @Query("id") msgId: Long? = null,
    ): ApiBaseKt<ChatRoomInfoBean>

    /**
     * Shares its path with reportLiveChatMsg. The two differ only in parameter order and send the
     * same three query keys.
     */
    @POST("/api/front/live/message/accusation")
    suspend fun reportLiveMessage(
        @Query("msgId") msgId: Long?,
        @Query("liveId") liveId: Long,
        @Query("accusationTypeId") accusationTypeId: Int,
    ): ApiBaseKt<Any?>

    /**
     * The liveId key is filled from chatId. This uses the same path as getLiveChatHistory, but
     * msgId has no default here, so callers must pass it explicitly, even as null.
     */
    @GET("/api/front/live/message/get/desc")
    suspend fun getLiveMessageDesc(
        @Query("liveId") chatId: Long,
        @Query("id") msgId: Long?,
    ): ApiBaseKt<List<BodyModel>>

    /**
     * The explicit Content-Type header labels the raw RequestBody as UTF-8 JSON, and the body is
     * sent as given.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/front/dataReport/init")
    suspend fun initDataReport(@Body message: RequestBody): ApiBaseKt<Any>

    /**
     * Uses the same path and query key as checkPayStatus.
     */
    @POST("/api/front/pay/status/check")
    suspend fun tradeStatusCheck(@Query("tradeId") tradeId: String?): ApiBaseKt<Boolean>

    @POST("/api/front/live/message/accusation")
    suspend fun reportLiveChatMsg(
        @Query("liveId") liveId: Long,
        @Query("msgId") msgId: Long?,
        @Query("accusationTypeId") accusationTypeId: Int,
    ): ApiBaseKt<Any?>

    @GET("/api/front/live/message/get/desc")
    suspend fun getLiveChatHistory(
        @Query("liveId") liveId: Long,
        @Query("id") msgId: Long? = null,
    ): ApiBaseKt<List<BodyModel>>
}

// 接口实例，首次使用时创建
private val apiServiceLazy = lazy { RetrofitClient.getRetrofit().create(ApiService::class.java) }
/**
 * The lazy delegate uses Kotlin's default synchronized mode, so concurrent first callers still
 * share a single created instance.
 */
fun getApiService() = apiServiceLazy.value

/** The shared Call-based service. */
fun getAPIService(): LotteryApiService = RetrofitClient.getApiService()

/**
 * 以 Flow 形式发起请求，请求在 IO 线程执行，出错时发出默认的网络错误结果
 *
 * @param request 在 ApiService 上执行的请求
 */
fun <T> requestFlow(request: suspend ApiService.() -> ApiBaseKt<T>): Flow<ApiBaseKt<T>> {
    // flowOn moves the request and the requireNotNull check onto Dispatchers.IO. A null result
    // becomes an IllegalArgumentException, which the catch below turns into the fallback envelope.
    return flow {
        //此方法在IO线程内执行，无需调用切换线程方法
        requireNotNull(getApiService().request()) { "数据非法，获取响应数据为空" }.let { emit(it) }
    }.flowOn(Dispatchers.IO)
        .catch {
            // Because this catch sits downstream of flowOn, it runs in the collector's context, so
            // the thread name logged here is the collector's thread, not the IO worker's.
            LogUtil.error(
                "requestFow",
                "==requestFow==catch==>" + Thread.currentThread().name,
                it
            )
            // Instead of ending the flow with an error, one fallback envelope is emitted, so a
            // collector still receives an item when the request fails.
            emit(
                ApiBaseKt(
                    ErrorCodes.failCode,
                    null,
                    Lottery.instance.getString(R.string.default_network_error)
                )
            )
        }
}

/**
 * 以挂起函数形式发起请求，出错时返回默认的网络错误结果
 *
 * @param request 在 ApiService 上执行的请求
 */
suspend fun <T> requestSuspend(request: suspend ApiService.() -> ApiBaseKt<T>): ApiBaseKt<T> {
    // A null result raises IllegalArgumentException through requireNotNull, which falls into the
    // generic Exception branch below.
    return try {
        requireNotNull(getApiService().request()) { "数据非法，获取响应数据为空" }
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the generic branch, so a cancelled coroutine stops
        // instead of receiving a network error result.
        throw e
    } catch (e: Exception) {
        LogUtil.error(
            "requestFow",
            "==requestFow==catch==>" + Thread.currentThread().name,
            e
        )
        // Builds the same fallback envelope as requestFlow: failCode, null data and the default
        // network error string.
        ApiBaseKt(
            ErrorCodes.failCode,
            null,
            Lottery.instance.getString(R.string.default_network_error)
        )
    }
}
