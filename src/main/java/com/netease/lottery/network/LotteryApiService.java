/*
 * Declares the backend's HTTP endpoints as Retrofit methods. Each method annotation gives the verb
 * and path. Each parameter annotation decides where its value goes: a {placeholder} in the path, a
 * query parameter, a form field, the raw body, or the whole URL. A Retrofit instance turns the
 * interface into an implementation, and calling a method only builds a Call; nothing is sent until
 * that Call is executed or enqueued, and each Call object can be run once (clone gives a fresh
 * one). No state is held here, and replies are read into the declared model by the converter the
 * Retrofit instance is built with. Many methods build identical requests under different names, so
 * a change to an endpoint has to be repeated in each method that targets it.
 */
package com.netease.lottery.network;

import com.netease.lottery.model.AiPersonalLeagueMatchModel;
import com.netease.lottery.model.AiSchemeListModel;
import com.netease.lottery.model.AllExpertInfoModel;
import com.netease.lottery.model.ApiAnyNineSFCList;
import com.netease.lottery.model.ApiAppMatchListModel;
import com.netease.lottery.model.ApiAreaList;
import com.netease.lottery.model.ApiAskExpertListDetail;
import com.netease.lottery.model.ApiAskExpertResponse;
import com.netease.lottery.model.ApiCardCouponCenterModel;
import com.netease.lottery.model.ApiChatMsgRespons;
import com.netease.lottery.test.TestBase;
import com.netease.lottery.model.ApiDataString;
import com.netease.lottery.model.ApiGetCouponUserStatus;
import com.netease.lottery.model.ApiCouponList;
import com.netease.lottery.model.ApiPointCardDetail;
import com.netease.lottery.model.ApiPointCardList;
import com.netease.lottery.model.ApiPointsRecord;
import com.netease.lottery.model.ApiFollowExps;
import com.netease.lottery.model.ApiMatchInfoList;
import com.netease.lottery.model.ApiCompetitionInfo;
import com.netease.lottery.model.ApiLiveScore;
import com.netease.lottery.model.ApiRealTimeMatch;
import com.netease.lottery.model.ApiGetOddsChanges;
import com.netease.lottery.model.ApiAttachProjectList;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.ApiBeAboutToSchemeList;
import com.netease.lottery.model.ApiCelebrityList;
import com.netease.lottery.model.ApiChatHistory;
import com.netease.lottery.model.ApiChatRoomInfo;
import com.netease.lottery.model.ApiCompetitionFollowList;
import com.netease.lottery.model.ApiCompetitionPage;
import com.netease.lottery.model.ApiCompetitionProject;
import com.netease.lottery.model.ApiConsumeList;
import com.netease.lottery.model.ApiCrossTrade;
import com.netease.lottery.model.ApiDayMatchNumList;
import com.netease.lottery.model.ApiDialogList;
import com.netease.lottery.model.ApiDishRoadList;
import com.netease.lottery.model.ApiEloDetail;
import com.netease.lottery.model.ApiEloDetailTimeCurve;
import com.netease.lottery.model.ApiExpProfile;
import com.netease.lottery.model.ApiFilterLeague;
import com.netease.lottery.model.ApiFiltrateModel;
import com.netease.lottery.model.ApiFollowExpertList;
import com.netease.lottery.model.ApiFreePlansList;
import com.netease.lottery.model.ApiFreeProjectList;
import com.netease.lottery.model.ApiGetMessageInfo;
import com.netease.lottery.model.ApiGetSettingInfo;
import com.netease.lottery.model.ApiGoodInfo;
import com.netease.lottery.model.ApiGoodList;
import com.netease.lottery.model.ApiHomePaper;
import com.netease.lottery.model.ApiJingdongGoodInfo;
import com.netease.lottery.model.ApiLeagueMatchDetail;
import com.netease.lottery.model.ApiMacauDetail;
import com.netease.lottery.model.ApiMacauStar;
import com.netease.lottery.model.ApiMacauStarLeagueList;
import com.netease.lottery.model.ApiMacauStarLeagueMatchDetail;
import com.netease.lottery.model.ApiMyFavorList;
import com.netease.lottery.model.ApiNewsMainList;
import com.netease.lottery.model.ApiOnceFollowExp;
import com.netease.lottery.model.ApiOneRMBExperience;
import com.netease.lottery.model.ApiPresentDays;
import com.netease.lottery.model.ApiRedDotAlert;
import com.netease.lottery.model.ApiRelotteryIndex;
import com.netease.lottery.model.ApiRelotteryIndexLeagueList;
import com.netease.lottery.model.ApiRelotteryIndexLeagueMatchDetail;
import com.netease.lottery.model.ApiRelotteryIndexLeagueRankScoreList;
import com.netease.lottery.model.ApiSelectProject;
import com.netease.lottery.model.ApiSfcHitDetail;
import com.netease.lottery.model.ApiSfcHitDetailStatistics;
import com.netease.lottery.model.ApiSharePullNewSwitch;
import com.netease.lottery.model.ApiSwitch;
import com.netease.lottery.model.ApiSystemConfigInfo;
import com.netease.lottery.model.ApiTeamDetailModel;
import com.netease.lottery.model.ApiTrendDesList;
import com.netease.lottery.model.ApiUpdateUser;
import com.netease.lottery.model.ApiUploadImage;
import com.netease.lottery.model.ApiUserInit;
import com.netease.lottery.model.ApiVersion;
import com.netease.lottery.model.ApiWSAccess;
import com.netease.lottery.model.ApiWeixinGoodInfo;
import com.netease.lottery.model.ApiZCPlansList;
import com.netease.lottery.model.AppMatchInfoModel;
import com.netease.lottery.model.AppWidgetModel;
import com.netease.lottery.model.BuySchemeTypeItem;
import com.netease.lottery.model.CalendarDateModel;
import com.netease.lottery.model.CalendarInfo;
import com.netease.lottery.model.ChatGameModel;
import com.netease.lottery.model.ChatGiftModel;
import com.netease.lottery.model.CommunityTabModel;
import com.netease.lottery.model.CommunityTabTitle;
import com.netease.lottery.model.DatabaseModel;
import com.netease.lottery.model.DayMatchAnalyzeListModel;
import com.netease.lottery.model.ExpPlanModel;
import com.netease.lottery.model.ExpertAllInfo;
import com.netease.lottery.model.ExpertCareListModel;
import com.netease.lottery.model.ExpertOtherSchemeModel;
import com.netease.lottery.model.ForumUserCommentListVo;
import com.netease.lottery.model.GameHistoryModel;
import com.netease.lottery.model.GrouponInfoModel;
import com.netease.lottery.model.GuaranteeVo;
import com.netease.lottery.model.HistoryPrizeModel;
import com.netease.lottery.model.LeagueExpert;
import com.netease.lottery.model.LeagueSearchResult;
import com.netease.lottery.model.LiveRemindModel;
import com.netease.lottery.model.MatchTopModel;
import com.netease.lottery.model.MessageIndex;
import com.netease.lottery.model.MessageInfo;
import com.netease.lottery.model.NewOneYuanDialogModel;
import com.netease.lottery.model.NumLotteryDetailModel;
import com.netease.lottery.model.NumLotterySettingInfo;
import com.netease.lottery.model.NumLotteryTabModel;
import com.netease.lottery.model.OptimizationMatchModel;
import com.netease.lottery.model.PersonalInfoModel;
import com.netease.lottery.model.RedPocketDetailModel;
import com.netease.lottery.model.SchemeDetailModel;
import com.netease.lottery.model.SurpriseListModel;
import com.netease.lottery.model.ThreadVoteInfoVo;
import com.netease.lottery.model.TopFiveLeaguesOneYuanDialogModel;
import com.netease.lottery.model.TopicListModel;
import com.netease.lottery.model.UserForumProfile;
import com.netease.lottery.network.websocket.model.BodyDataModel;
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Paths resolve against the Retrofit base URL in two ways. A path starting with / replaces the
 * base URL's own path, while a path without it, such as front/pay, is appended after the base
 * path. With a base path of /api/ the two forms reach the same place, but with any other base path
 * they differ, so a new method should copy the form its sibling endpoints use.
 */
public interface LotteryApiService {

    /**
     * The day string is sent as given, with URL encoding only; its format is the caller's choice.
     * A null day leaves the key out of the query rather than sending an empty value.
     */
    @GET("/api/front/user/calendar/index")
    Call<ApiBaseKotlin<CalendarInfo>> getCalendarIndex(@Query("day")String day);

    /**
     * Both ids are strings, so a null maxId drops that key and the request carries only userId.
     */
    @GET("/api/front/forum/user/topic/list")
    Call<ApiBaseKotlin<List<TopicListModel>>> getUserTopicList(@Query("userId") String userId,@Query("maxId") String maxId);

    /**
     * userTaskId is boxed, so passing null sends the request with no userTaskId parameter at all
     * instead of failing locally.
     */
    @GET("/api/front/chat/gift/giftTask/handSendReward")
    Call<ApiBaseKotlin<String>> handSendGiftReward(@Query("userTaskId") Long userTaskId);

    /**
     * Both values fill path segments in order. Expert 42 with openPush true builds
     * .../setChild/42/true, the boolean written as its string form.
     */
    @POST("/api/front/push/setting/followExpert/setChild/{expertId}/{openPush}")
    Call<ApiBase> setChildFollowExpertPush(@Path("expertId") long expertId, @Path("openPush") boolean openPush);

    /**
     * The path is relative, so it lands under the base URL's path rather than at the host root.
     * Each map entry becomes a query parameter of the POST, and the body stays empty. A null key
     * or value in the map makes Retrofit refuse to build the request.
     */
    @POST("front/pay/v2/verify/ali")
    Call<ApiBase> verifyAliPay(@QueryMap Map<String, String> params);
    //获取专家组合包列表
    @GET("/api/front/expert/v5/pack/match/list/{lotteryCategoryId}")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getExpertPackMatchList(@Path("lotteryCategoryId") int lotteryCategoryId);

    /**
     * The RequestBody goes out unchanged as the POST body with its own content type, and no
     * converter touches it. serviceType picks the last path segment. Retrofit rejects a null body
     * or a null path value before anything is sent.
     */
    @POST("/api/common/upload/{serviceType}")
    Call<ApiUploadImage> uploadImage(@Path("serviceType") String serviceType, @Body RequestBody file);
    //获取专家组合包列表
    @GET("/api/front/expert/v5/pack/list/{categoryId}")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getExpertPackList(@Path("categoryId") int categoryId);

    /**
     * userId goes into the path, while mqName and channelId go into the query. channelId is a
     * primitive long here, unlike the String channelId of the pushChat methods, so a caller
     * holding a string id must parse it first. getPersonalInfo builds the same request.
     */
    @GET("/api/front/chatRoom/chatUserInfo/{userId}")
    Call<ApiBaseKotlin<PersonalInfoModel>> getChatUserInfo(@Path("userId") long userId, @Query("mqName") String mqName, @Query("channelId") long channelId);

    /**
     * Both ints travel in the query string. With no body parameter, Retrofit sends a zero-length
     * POST body.
     */
    @POST("/api/front/permission/log/update")
    Call<ApiBaseKotlin<String>> updatePermissionLog(@Query("logListId") int logListId, @Query("logInfoId") int logInfoId);

    /**
     * This is the /read counterpart of the expert redpointer query. It declares only the base
     * reply, and readExpertRedAlert and clearExpertRedDot build the same request.
     */
    @GET("/api/front/redpointer/expert/{userId}/read")
    Call<ApiBase> readExpertRedDot(@Path("userId") long userId);

    /**
     * A null mqName or channelId is left out of the query rather than sent empty.
     */
    @GET("/api/front/pushChat/initChat")
    Call<ApiChatRoomInfo> getChatRoomInfo(@Query("mqName") String mqName, @Query("channelId") String channelId);

    /**
     * Takes no arguments. The reply is converted directly into ApiSystemConfigInfo rather than
     * wrapped in ApiBaseKotlin.
     */
    @GET("/api/front/switch/v4/system/info")
    Call<ApiSystemConfigInfo> getSystemConfigInfo();

    /**
     * content goes into the query string, not the body, so it is percent-encoded into the URL and
     * longer messages make the URL longer. sendChatMsg builds the same request.
     */
    @POST("/api/front/live/message/send")
    Call<ApiBaseKotlin<BodyDataModel>> sendMessageLive(@Query("liveId") long liveId, @Query("content") String content);

    /**
     * apkUrl is itself a URL passed as a query value. Retrofit percent-encodes its reserved
     * characters so that it arrives as one parameter. getApkMd5 builds the same request.
     */
    @GET("/api/front/version/verifyFileMd5")
    Call<ApiBaseKotlin<String>> verifyFileMd5(@Query("apkUrl") String apkUrl);

    /**
     * Several redpointer queries follow this shape and differ only in the kind segment: subscribe,
     * pointCard, atMeChatMsg, coupon, competition and expert. The userId becomes the next segment.
     */
    @GET("/api/front/redpointer/subscribe/{userId}/query")
    Call<ApiRedDotAlert> getRedDotAlert(@Path("userId") long userId);

    /**
     * bindPhoneNumber and changePhoneNumber use the same path and keys, so all three build
     * identical requests. code is passed through as given.
     */
    @POST("/api/front/user/mobile/bindMobile")
    Call<ApiBase> bindMobile(@Query("areaCode") String areaCode, @Query("mobile") String mobile, @Query("code") String code);

    /**
     * typeId fills the path as a String here, while the numGame detail endpoint takes an int
     * typeId. getHistoryPrize builds the same request.
     */
    @GET("/api/front/numGame/history/{typeId}")
    Call<ApiBaseKotlin<HistoryPrizeModel>> getNumGameHistory(@Path("typeId")String typeId);

    /**
     * Uses the same mqName and channelId keys as sub, without the lossNetRetry key. unsubscribeMq
     * builds the same request.
     */
    @POST("/api/front/pushChat/unSub")
    Call<ApiBase> unSub(@Query("mqName") String mqName, @Query("channelId") String channelId);

    @GET("/api/front/ai/expert/ai/{expertId}/personalLeagueMatch")
    Call<ApiBaseKotlin<AiPersonalLeagueMatchModel>> getAiPersonalLeagueMatch(@Path("expertId") long expertId);

    /**
     * chatId is boxed, so null omits it. red and total are primitives and always sent, including
     * when they are 0. sendRedPocket builds the same request.
     */
    @POST("/api/front/redPackage/send")
    Call<ApiBase> sendRedPackage(@Query("chatId") Long chatId,@Query("red") int red,@Query("total") int total);

    /**
     * The Java parameter is named channelId, but the query key is chatId; Retrofit uses only the
     * annotation value. A null msgId omits that key and leaves only chatId.
     */
    @GET("/api/front/pushChat/message/history")
    Call<ApiChatHistory> getChatHistory(@Query("chatId")String channelId,@Query("msgId")Long msgId);

    /**
     * spJingdongPay, spPayQuick and spPayInfo post to the same relative front/pay path with the
     * same kind of map. They differ only in the declared reply type, so the same reply is read
     * into whichever model the chosen method names. Object values are written in their string
     * form.
     */
    @POST("front/pay")
    Call<ApiWeixinGoodInfo> spWxPay(@QueryMap Map<String, Object> params);

    @GET("/api/front/elo/detail/{matchInfoId}")
    Call<ApiEloDetail> getEloDetail(@Path("matchInfoId") long matchInfoId);

    /**
     * Takes the same two keys as getChatHistory but calls the /increase sub-path.
     * getNewChatMessages builds the same request.
     */
    @GET("/api/front/pushChat/message/history/increase")
    Call<ApiChatHistory> getChatHistoryIncrease(@Query("chatId")String channelId,@Query("msgId")Long msgId);

    @GET("/api/front/numGame/v2/index")
    Call<ApiBaseKotlin<NumLotteryTabModel>> getNumGameIndex();

    /**
     * commonToVip is an int flag sent in the query. chatRoomSwitchUser and switchUserLevel build
     * the identical request.
     */
    @POST("/api/front/pushChat/switchUserIdentify")
    Call<ApiBase> switchUserIdentify(@Query("mqName") String mqName, @Query("channelId")String channelId,@Query("commonToVip")int commonToVip);

    /**
     * sendVerifyCode builds the same request. A null areaCode drops that key and leaves only
     * mobile.
     */
    @POST("/api/front/user/mobile/sendCode")
    Call<ApiBase> sendMobileCode(@Query("areaCode")String areaCode, @Query("mobile")String mobile);

    @GET("/api/front/forum/user/page")
    Call<ApiBaseKotlin<UserForumProfile>> getUserForumProfile(@Query("userId")String userId);

    /**
     * Uses the same three query keys as bindMobile on a different path. The strings are sent
     * unchanged apart from URL encoding.
     */
    @POST("/api/front/user/mobile/verifyCode")
    Call<ApiBase> verifyMobileCode(@Query("areaCode") String areaCode, @Query("mobile")String mobile, @Query("code")String code);

    /**
     * followIds is a single string, and any separator the caller puts in it is sent
     * percent-encoded as part of that one value. deleteFollowCompetition builds the same request,
     * and batchUnFollowActionExpert uses the expert segment in place of match.
     */
    @POST("/api/front/follow/type/match/action/batch/unfollow")
    Call<ApiBase> batchUnFollowAction(@Query("followIds") String followIds);

    /**
     * getLiveExperts builds the same request.
     */
    @GET("/api/front/live/room/expert/index/{lotteryCategoryId}")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getLiveExpertIndex(@Path("lotteryCategoryId") int lotteryCategoryId);

    /**
     * spTypeId is a query value on a POST. receivePresentDays builds the same request.
     */
    @POST("/api/front/buy/sp/activatePresentDays")
    Call<ApiPresentDays> activatePresentDays(@Query("spTypeId") int spTypeId );

    /**
     * The path segments are filled in declaration order. userId 7, offset 0 and limit 20 give
     * .../list/7/0/20.
     */
    @GET("/api/front/sfc/v1/expert/list/{userId}/{offset}/{limit}")
    Call<ApiSfcHitDetail> getSfcHitDetailList(@Path("userId") long userId, @Path("offset") int offset, @Path("limit") int limit);

    /**
     * inspect is an int in the query and is always present. getOneYuanDialog builds the same
     * request.
     */
    @GET("/api/front/coupon/v3/newOneYuanDialog")
    Call<ApiBaseKotlin<NewOneYuanDialogModel>> getNewOneYuanDialog(@Query("inspect") int inspect);

    /**
     * The path is relative, so it resolves under the base URL's path. Paging sits in the path and
     * threadType in the query. getSelectProjects and getFollowSelectProjects build the same
     * request.
     */
    @GET("front/index/v9/selection/thread/{offset}/{limit}")
    Call<ApiSelectProject> getSelectProjectList(@Path("offset") int offset, @Path("limit") int limit, @Query("threadType") int threadType);

    @GET("/api/front/sfc/v2/thread/list/{offset}/{limit}")
    Call<ApiAnyNineSFCList> getSfcThreadList(@Path("offset") int offset, @Path("limit") int limit);

    /**
     * offset and limit are both path segments, so both must be supplied on every call.
     */
    @GET("/api/front/dishRoad/rank/{offset}/{limit}")
    Call<ApiDishRoadList> getDishRoadList(@Path("offset") int offset, @Path("limit") int limit);

    /**
     * Only a path value is sent, with an empty body. cancelFavorite and removeFavorite reach the
     * same endpoint.
     */
    @POST("/api/front/thread/cancelFavorite/{threadId}")
    Call<ApiBase> cancelFavoriteSchemeById(@Path("threadId") long threadId);

    @GET("/api/front/free/v3")
    Call<ApiFreeProjectList> getFreeProjectList();

    @GET("/api/front/user/calendar/top")
    Call<ApiBaseKotlin<List<CalendarDateModel>>> getCalendarTopList();

    @GET("/api/front/user/encrypt")
    Call<ApiBaseKotlin<String>> getUserEncrypt();

    /**
     * Parameters bind by placeholder name, not by position. The first argument fills {limit},
     * which is the second segment, and the second argument fills {offset}, the first segment, so a
     * call with (20, 0, 5) builds .../info/0/20?leagueMatchId=5.
     */
    @GET("/api/front/macaustar/v3/league/match/info/{offset}/{limit}")
    Call<ApiMacauStarLeagueMatchDetail> getMacauStarLeagueMatchInfo(@Path("limit") int limit, @Path("offset") int offset, @Query("leagueMatchId") long leagueMatchId);
    //意见反馈
    @POST("/api/common/uploadext/feedback")
    Call<ApiUploadImage> uploadFile(@Body RequestBody file);

    /**
     * getSpProductList and getCrossTrade build this same request.
     */
    @GET("/api/front/sp/v2/product/list/{typeId}")
    Call<ApiCrossTrade> getCrossTradeList(@Path("typeId") int typeId);

    /**
     * getTrackingToken builds the same request, and the reply data is declared as a plain String.
     */
    @GET("/api/front/recommend/tracking/token")
    Call<ApiBaseKotlin<String>> getShareToken();

    /**
     * getMonthlyTrustExperts builds the same request.
     */
    @GET("/api/front/expert/v2/trustRank")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getExpertTrustRank();

    /**
     * Each map entry becomes a query parameter of the POST. An empty map posts the bare path, and
     * a null key or value makes Retrofit refuse the request.
     */
    @POST("/api/front/user/edit")
    Call<ApiUpdateUser> updateUser(@QueryMap Map<String, String> map);
    //获取资讯列表数据
    @GET("/api/front/news/getlist/{categoryId}/{offset}/{size}")
    Call<ApiNewsMainList> getNewsList(@Path("categoryId") int categoryId, @Path("offset") int offset, @Path("size") int size);

    /**
     * threadId is a boxed Long in a path placeholder. Unlike a boxed query value, a null here is
     * not dropped but rejected, because path values must be present. The reply data is declared as
     * Object.
     */
    @POST("/api/front/thread/shareGrouponChatRoom/{threadId}")
    Call<ApiBaseKotlin<Object>> shareGrouponChatRoom(@Path("threadId") Long threadId);

    /**
     * type is a primitive, so 0 is sent rather than dropped. delAllMessage uses the same key on
     * its own path.
     */
    @POST("/api/front/message/v1/updateAllMsgToRead")
    Call<ApiBase> updateAllMessageRead(@Query("type") int type);

    /**
     * The path is relative and resolves under the base URL's path, with matchInfoId as the last
     * segment.
     */
    @GET("front/matchInfo/v4/getMatchInfo/{matchInfoId}")
    Call<ApiCompetitionPage> getCompetitionPage(@Path("matchInfoId") long matchInfoId);

    /**
     * The Java name matchMonth is sent under the key day, the same key getFiltrateList uses on its
     * sibling path.
     */
    @GET("/api/front/matchInfo/v4/getDayMatchNumList/{lotteryCategoryId}")
    Call<ApiDayMatchNumList> getDayMatchNumList(@Path("lotteryCategoryId") int lotteryCategoryId, @Query("day") String matchMonth);

    /**
     * followType is a free string placed into the path and percent-encoded as one segment.
     * cancelAttach builds the same request, and followUser and attach are the follow counterparts.
     */
    @POST("front/follow/{followUserId}/type/{followType}/action/unfollow")
    Call<ApiBase> unFollowExpertId(@Path("followUserId") long followUserId,@Path("followType") String followType);

    /**
     * Takes no arguments. reportUpgrade posts to the same path.
     */
    @POST("/api/front/version/upVersionGiveScore")
    Call<ApiBase> changeSignWindowChecked();

    @GET("/api/front/redpointer/atMeChatMsg/{userId}/read")
    Call<ApiBase> readAtMeRedDot(@Path("userId") long userId);

    @GET("/api/front/forum/topic/close/dialog")
    Call<ApiBase> topicCleanDialog();

    /**
     * The reply data is declared as Object, so its runtime shape depends on the converter.
     */
    @POST("/api/front/guarantee/activity/signup")
    Call<ApiBaseKotlin<Object>>  signUpGuarantee(@Query("activityId") int activityId);

    /**
     * openPush becomes the literal segment true or false. updateFiveStarPush builds the same
     * request.
     */
    @POST("/api/front/push/v3/setting/macaus/set/{openPush}")
    Call<ApiBase> setMacausPush(@Path("openPush") boolean openPush);

    /**
     * getLeagueExperts builds the same request.
     */
    @GET("/api/front/expert/v5/month/league/match/top/list")
    Call<ApiBaseKotlin<List<LeagueExpert>>> getLeagueMonthExpertList();

    @GET("front/goods/v2/list")
    Call<ApiGoodList> getGoodsList();

    @GET("/api/front/questionAnswering/v2/getExpertListDetail")
    Call<ApiAskExpertListDetail> getExpertListDetail();

    /**
     * The path is relative, while the search endpoint for the same list starts with /api.
     * getAllExperts builds this same request.
     */
    @GET("front/expert/v4/list/{dataType}")
    Call<ApiBaseKotlin<AllExpertInfoModel>> getExpertList(@Path("dataType") int dataType);

    /**
     * buyThread and getBuySchemeTypes use this relative path and reply type. pay uses the same
     * path but declares a plain ApiBase reply.
     */
    @POST("front/buy/thread")
    Call<ApiBaseKotlin<List<BuySchemeTypeItem>>> buySchemeData(@QueryMap Map<String, String> map);

    @POST("front/pay")
    Call<ApiJingdongGoodInfo> spJingdongPay(@QueryMap Map<String, Object> params);
    //删除所有消息
    @POST("/api/front/message/v1/delAllMessage")
    Call<ApiBase> delAllMessage(@Query("type") int type);

    /**
     * The path is relative. expertId and type fill consecutive segments in that order.
     */
    @GET("front/ai/expert/list/{expertId}/{type}")
    Call<ApiBaseKotlin<AiSchemeListModel>> getAiSchemeList(@Path("expertId") long expertId, @Path("type") int type);

    /**
     * The pattern ends with a slash after {limit}, and the built path keeps it: userId 7, offset 0
     * and limit 10 give .../list/7/0/10/.
     */
    @GET("/api/front/sfc/v1/accuracy/list/{userId}/{offset}/{limit}/")
    Call<ApiSfcHitDetailStatistics> getSfcHitDetailStatisticsList(@Path("userId") long userId, @Path("offset") int offset, @Path("limit") int limit);

    /**
     * The path is relative. getOptimizationMatch builds the same request.
     */
    @GET("front/match/recommend/v2/list")
    Call<ApiBaseKotlin<OptimizationMatchModel>> getOptimizationMatchModel();
    //获取专家关注
    @GET("/api/front/expert/v5/follow/list/{offset}/{limit}")
    Call<ApiBaseKotlin<ExpertCareListModel>> getExpertCareList(@Path("offset") int offset, @Path("limit") int limit);

    /**
     * A null jcType, day or leagueMatchIds drops that key, so any filter can be left out.
     * getMatchList builds the same request. getMatchScheduleInfoList calls the v4 path with the
     * same keys but expects a plain list reply.
     */
    @GET("/api/front/matchInfo/v5/getMatchScheduleList/{lotteryCategoryId}")
    Call<ApiBaseKotlin<ApiAppMatchListModel>> getMatchScheduleList(@Path("lotteryCategoryId") int lotteryCategoryId, @Query("jcType") String jcType, @Query("day") String day, @Query("leagueMatchIds")String leagueMatchIds);

    /**
     * getSfcMatchList builds the same request, and getSfcMatches reads the same endpoint as
     * ApiMatchInfoList.
     */
    @GET("/api/front/matchInfo/v5/getMatchSFCList")
    Call<ApiBaseKotlin<ApiAppMatchListModel>> getMatchSfcList();

    /**
     * getSettingInfo reaches the same endpoint.
     */
    @GET("/api/front/push/v3/setting/info")
    Call<ApiGetSettingInfo> getPushSettingInfo();
    //竞猜历史记录
    @GET("/api/front/pointVote/v2/history/list")
    Call<ApiBaseKotlin<List<GameHistoryModel>>> getGuessHistoryList(@Query("offset") int offset, @Query("limit") int limit);
    //比赛sfc方案数量
    @GET("/api/front/matchInfo/v5/getMatchSFC/threadNum")
    Call<ApiBaseKotlin<Integer>> getMatchSfcPlanCount();

    /**
     * updateRelotteryIndexPush builds the same request.
     */
    @POST("/api/front/push/setting/eloMatch/set/{openPush}")
    Call<ApiBase> setMatchValueAnalysisPush(@Path("openPush") boolean openPush);

    @GET("/api/front/forum/topic/index/type")
    Call<ApiBaseKotlin<List<CommunityTabTitle>>> getCommunityTitle();

    /**
     * The reply data is declared as a Set of strings. followList reaches the same endpoint.
     */
    @GET("/api/front/matchInfo/getFocusNotStartOrStartingMatch")
    Call<ApiBaseKotlin<Set<String>>> getFocusNotStartOrStartingMatch();

    /**
     * Uses the same path as getDialogList(int) and getDialogListByTiming but sends no timing key
     * at all. getDialogList() is the other no-argument form.
     */
    @GET("/api/front/dialogbox/v2/list")
    Call<ApiDialogList> getDialogListNoTiming();

    /**
     * A POST with no parameters, so the body is empty. getOneRmbExperience, whose name differs
     * only in letter case, builds the same request.
     */
    @POST("/api/front/coupon/v3/getOneRMBExperience/couponWrap")
    Call<ApiOneRMBExperience> getOneRMBExperience();

    /**
     * The path is relative. getHomePager, whose name is one letter apart, builds the same request.
     */
    @GET("front/index/v10")
    Call<ApiHomePaper> getHomePaper();

    @GET("/api/front/liveRemind/setting/info")
    Call<ApiBaseKotlin<LiveRemindModel>> getLiveRemindSettingInfo();

    /**
     * The Java name paramType is sent under the key typeId, and a null value drops it.
     * getFreeNewsPlans builds the same request.
     */
    @GET("/api/front/free/getFreeNewsList/{offset}/{limit}")
    Call<ApiFreePlansList> getFreePlanList(@Path("offset")int offset, @Path("limit")int limit, @Query("typeId")String paramType);

    /**
     * A null threadId is rejected because path values cannot be null. getGrouponInfo builds the
     * same request.
     */
    @GET("/api/front/thread/getGrouponFloating/{threadId}")
    Call<ApiBaseKotlin<GrouponInfoModel>> getGrouponDetail(@Path("threadId") Long threadId);

    /**
     * This POST returns the detail model. redBizId is a string query key and is dropped if null.
     */
    @POST("/api/front/redPackage/detail")
    Call<ApiBaseKotlin<RedPocketDetailModel>> getRedPocketDetail(@Query("redBizId")String redBizId);

    @GET("front/expert/trend/meta")
    Call<ApiTrendDesList> getTrendDesList();

    @GET("/api/front/user/redCurrency/getDetailList/{offset}/{limit}")
    Call<ApiConsumeList> getConsumeList(@Path("offset") int offset, @Path("limit") int limit);

    /**
     * Paging sits in the path and type in the query. Because type is a primitive, 0 is still sent.
     */
    @GET("/api/front/message/v2/page/{offset}/{limit}")
    Call<ApiBaseKotlin<MessageInfo>> getMessageInfo(@Path("offset") int offset, @Path("limit") int limit, @Query("type") int type);

    /**
     * A relative GET with no parameters that declares only the base reply.
     */
    @GET("front/user/gatherInfo")
    Call<ApiBase> gatherInfo();

    /**
     * getTeamRatingScoreList builds the same request. getTeamDetail extends the same path with
     * team and paging segments.
     */
    @GET("/api/front/elo/teamRating/list/{leagueMatchId}")
    Call<ApiRelotteryIndexLeagueRankScoreList> getRelotteryLeagueRankScoreList(@Path("leagueMatchId") long leagueMatchId);

    /**
     * A GET that carries two keys marking a dialog as read. markDialogBoxRead sends the same two
     * keys to the same path.
     */
    @GET("/api/front/index/v4/dialog/box/read")
    Call<ApiBase> dialogBoxRead(@Query("dialogBoxType") int dialogBoxType, @Query("dataId") long dataId);

    /**
     * Has the same shape as batchUnFollowAction, with expert in place of match. unfollowExperts
     * builds the same request.
     */
    @POST("/api/front/follow/type/expert/action/batch/unfollow")
    Call<ApiBase> batchUnFollowActionExpert(@Query("followIds") String followIds);
    //专家详情
    @GET("front/expert/v3/{userId}/{offset}/{limit}")
    Call<ApiExpProfile> getExpertProfile(@Path("userId") long userId, @Path("offset") int offset, @Path("limit") int limit);

    @POST("/api/front/push/setting/followExpert/set/{openPush}")
    Call<ApiBase> setFollowExpertPush(@Path("openPush") boolean openPush);

    /**
     * The Java name eloMatchId fills {leagueMatchId}. With ids 3 and 9, offset 0 and size 20, the
     * path ends with /list/3/9/0/20.
     */
    @GET("/api/front/elo/teamRating/list/{leagueMatchId}/{teamId}/{offset}/{size}")
    Call<ApiTeamDetailModel> getTeamDetail(@Path("leagueMatchId") long eloMatchId, @Path("teamId") long teamId, @Path("offset") int offset, @Path("size") int size);

    /**
     * The path is relative. Map values are Objects written in string form into the query, and a
     * null value makes Retrofit refuse the request.
     */
    @POST("front/user/init")
    Call<ApiUserInit> postUserInit(@QueryMap Map<String, Object> map);

    @GET("/api/front/user/mobile/area/list")
    Call<ApiAreaList> getAreaList();

    /**
     * messageInfo builds the same request.
     */
    @GET("/api/front/message/v1/getMessageInfo")
    Call<ApiGetMessageInfo> getMessageDetailInfo(@Query("msgLogId") long msgLogId);

    @GET("/api/front/elo/list/{offset}/{limit}")
    Call<ApiRelotteryIndex> getRelotteryIndex(@Path("offset") int offset, @Path("limit") int limit);

    /**
     * getWeeklyPopularExperts builds the same request.
     */
    @GET("/api/front/expert/v2/popularity/{categoryId}")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getExpertPopularity(@Path("categoryId") int categoryId);

    /**
     * myFavorDelete builds the same request. threadIds is one string sent as a single value.
     */
    @POST("/api/front/thread/batch/cancelFavorite")
    Call<ApiBase> batchCancelFavorite(@Query("threadIds") String threadIds);

    /**
     * This path sits under /api/mini rather than /api/front. getAppWidgetMatches builds the same
     * request.
     */
    @GET("/api/mini/module/matchInfo/getUserFocusMatch")
    Call<ApiBaseKotlin<AppWidgetModel>> getAppWidgetModel(@Query("limit") int limit);
    //删除消息
    @POST("/api/front/message/v1/delMessage")
    Call<ApiBase> delMessage(@Query("msgLogId") long id);

    @GET("/api/front/push/v3/setting/numberGame/info")
    Call<ApiBaseKotlin<NumLotterySettingInfo>> getNumLotterySettingInfo();

    /**
     * Sends only spId. spPurchase and buySpWithDiscount add discountsType on the same path, while
     * subscribeFreeService, subscribeFree and subscribeFreeTrial send this exact request.
     */
    @POST("/api/front/buy/sp")
    Call<ApiBase> spBuy(@Query("spId") long spId);

    @GET("/api/front/message/v1/index")
    Call<ApiBaseKotlin<MessageIndex>> getMessageIndex();

    /**
     * A null chatId omits the key. getChatGiftList builds the same request.
     */
    @GET("/api/front/chat/gift/get")
    Call<ApiBaseKotlin<ChatGiftModel>> getChatGift(@Query("chatId") Long chatId);

    /**
     * matchInfoIds is one string and followEventType an int, and the reply data is a list of Long
     * ids.
     */
    @POST("/api/front/thread/operateFollowMatches")
    Call<ApiBaseKotlin<List<Long>>> operateFollowMatches(@Query("matchInfoIds") String matchInfoIds,@Query("followEventType") int followEventType);

    @GET("/api/front/celebrity/list")
    Call<ApiCelebrityList> getCelebrityList();

    /**
     * The path is relative, and every value is a query parameter on a POST. This form sends
     * lotteryCategoryId as an int and no leagueMatchId.
     */
    @POST("front/index/v9/selection/league/filter/thread")
    Call<ApiSelectProject> getLeagueFilterList(@Query("offset") int offset, @Query("limit") int limit, @Query("lotteryCategoryId") int lotteryCategoryId);

    /**
     * Calls the same endpoint with a long lotteryCategoryId plus a leagueMatchId. Both are
     * primitives, so a zero is sent rather than omitted. getSelectProjectsByLeague builds the same
     * request.
     */
    @POST("front/index/v9/selection/league/filter/thread")
    Call<ApiSelectProject> getLeagueFilterListByLeague(@Query("offset") int offset, @Query("limit") int limit, @Query("lotteryCategoryId") long lotteryCategoryId, @Query("leagueMatchId") long leagueMatchId);

    /**
     * limit is a primitive and always sent, while a null maxId is omitted.
     */
    @GET("/api/front/forum/user/comment/list")
    Call<ApiBaseKotlin<List<ForumUserCommentListVo>>> getUserCommentList(@Query("maxId")String maxId, @Query("limit") int limit);

    /**
     * getMacauStarLeagueList builds the same request.
     */
    @GET("/api/front/macaustar/v3/league/match/list")
    Call<ApiMacauStarLeagueList> getMacauStarLeagueMatchList(@Query("orderType") int orderType);

    //请求传入的完整地址
    @GET
    Call<ApiBase> getHomeAllData(@Url String url);

    /**
     * point is sent as an int in the query. gameVote builds the same request.
     */
    @POST("/api/front/pointVote/setVote")
    Call<ApiBase> setVote(@Query("voteId") long voteId, @Query("voteOptionId") long voteOptionId, @Query("point")int point);

    /**
     * Takes four optional string keys, and each null one is left out of the query.
     */
    @GET("/api/front/forum/topic/index/page")
    Call<ApiBaseKotlin<CommunityTabModel>> getCommunityTabPage(@Query("listType") String listType, @Query("maxId") String maxId, @Query("sortType") String sortType, @Query("from") String from);

    /**
     * FormUrlEncoded turns each map entry into a form field in the body, sent with content type
     * application/x-www-form-urlencoded. A null value in the map makes Retrofit refuse the
     * request.
     */
    @FormUrlEncoded
    @POST("/api/cpa/app/reported/add/relottery")
    Call<ApiBase> addRecord(@FieldMap Map<String, String> map);

    /**
     * The Java name matchInfoId is sent as lastMatchInfoId. getMatchTop builds the same request.
     */
    @GET("/api/front/matchInfo/v4/getMatchTop/startingList")
    Call<ApiBaseKotlin<MatchTopModel>> getMatchTopModel(@Query("lastMatchInfoId") long matchInfoId, @Query("separate") int separate);

    /**
     * A null name drops the key, so the request goes out without it. searchExpert builds the same
     * request.
     */
    @GET("/api/front/expert/v4/list/search/{dataType}")
    Call<ApiBaseKotlin<AllExpertInfoModel>> getSearchAllInfo(@Path("dataType") int dataType, @Query("name") String name);

    @GET("/api/front/redpointer/pointCard/{userId}/query")
    Call<ApiRedDotAlert> getPointCardRed(@Path("userId") long userId);

    /**
     * Overloads getDialogList(): this form adds the timing key, and getDialogListByTiming builds
     * the same request.
     */
    @GET("/api/front/dialogbox/v2/list")
    Call<ApiDialogList> getDialogList(@Query("timing") int timing);

    /**
     * The path is relative, with four segments filled in declaration order: expertId,
     * leagueMatchId, offset, limit.
     */
    @GET("front/league/v1/thread/page/{expertId}/{leagueMatchId}/{offset}/{limit}")
    Call<ApiLeagueMatchDetail> getLeagueMatchDetail(@Path("expertId") long expertId, @Path("leagueMatchId") long leagueMatchId, @Path("offset") int offset, @Path("limit") int limit);

    @GET("/api/front/redpointer/atMeChatMsg/{userId}/query")
    Call<ApiRedDotAlert> getAtMeChatMsg(@Path("userId") long userId);

    /**
     * Uses the same path as spBuy and adds discountsType, which the Java name discounts fills.
     * buySpWithDiscount builds the same request.
     */
    @POST("/api/front/buy/sp")
    Call<ApiBase> spPurchase(@Query("spId")long spId,@Query("discountsType")int discounts);

    /**
     * postChatMessage posts the same map to this path but declares ApiChatMsgRespons as its reply.
     */
    @POST("/api/front/pushChat/message/send")
    Call<ApiBase> sendMessage(@QueryMap Map<String, Object> map);

    /**
     * getUserInit and userInit build the same relative GET.
     */
    @GET("front/user/getUserInfo")
    Call<ApiUserInit> getUserInfo();

    /**
     * getExpertWonderfulPlans builds the same request.
     */
    @GET("/api/front/league/v1/thread/wonderful/list/{expertId}/{leagueMatchId}")
    Call<ApiBaseKotlin<List<ExpPlanModel>>> getWonderfulMatchThread(@Path("expertId") long expertId, @Path("leagueMatchId") long leagueMatchId);

    /**
     * A relative v5 path with sortType between the id and the paging: matchInfoId 5, sortType 1,
     * offset 0 and limit 20 give .../5/1/0/20. getMatchThreadList builds the same request.
     */
    @GET("front/matchInfo/v5/getMatchThread/{matchInfoId}/{sortType}/{offset}/{limit}")
    Call<ApiCompetitionProject> getCompetitionProject(@Path("matchInfoId") long matchInfoId, @Path("sortType") int sortType, @Path("offset") int offset, @Path("limit") int limit);
    //赔率变化推送设置
    @POST("/api/front/push/v2/setting/oddsChanges/update")
    Call<ApiBase> setOddsChangesPush(@QueryMap Map<String,String> params);

    @GET("/api/front/push/setting/list/followExpert/{offset}/{limit}")
    Call<ApiFollowExpertList> getFollowExpertList(@Path("offset") int offset, @Path("limit") int limit);

    /**
     * getDayMatchAnalyzeList builds the same request.
     */
    @GET("/api/front/matchInfo/v4/getDayMatchAnalyzeList")
    Call<ApiBaseKotlin<DayMatchAnalyzeListModel>> getDayMatchAnalyzeListModel();

    /**
     * chatId and giftId are boxed and omitted when null. The four ints are always sent, including
     * zeros.
     */
    @POST("/api/front/chat/gift/v2/send")
    Call<ApiBase> sendChatGift(@Query("chatId") Long chatId,@Query("giftId") Long giftId,@Query("payType")int payType,@Query("homeStatus") int homeStatus ,@Query("payRedGiftCount") int payRedGiftCount,@Query("payPointGiftCount") int payPointGiftCount);

    /**
     * The path is relative. getPayResult builds the same request.
     */
    @POST("front/pay/status/check")
    Call<ApiBase> payStatusCheck(@QueryMap Map<String, String> map);

    @GET("/api/front/redpointer/coupon/{userId}/query")
    Call<ApiRedDotAlert> getCouponRed(@Path("userId") long userId);

    /**
     * getMacauStarList builds the same request.
     */
    @GET("/api/front/macaustar/v3/match/list/{offset}/{limit}")
    Call<ApiMacauStar> getMacauStar(@Path("offset") int offset, @Path("limit") int limit);

    /**
     * getTopFiveLeaguesDialogList and getTopFiveLeaguesOneYuanDialogs build the same request.
     */
    @GET("/api/front/dialogbox/v2/activityPopupList")
    Call<ApiBaseKotlin<List<TopFiveLeaguesOneYuanDialogModel>>> getTopFiveLeagues(@Query("inspect") int inspect);

    /**
     * Each of the six booleans maps onto its own query key in declaration order.
     * updateNumLotterySetting targets the same path with the first five keys and no numberGameKl8
     * key.
     */
    @POST("/api/front/push/v3/setting/numberGame/set")
    Call<ApiBase> updateNumberGameSetting(@Query("numberGameDoubleBall") boolean switch1, @Query("numberGameThreeD") boolean switch2, @Query("numberGameSuperLotto") boolean switch3, @Query("numberGameFast3") boolean switch4, @Query("numberGameFast5") boolean switch5, @Query("numberGameKl8") boolean switch6);

    /**
     * The Java name theId fills {threadId}. choosePredictWin builds the same request.
     */
    @POST("/api/front/userGame/predictPlanWin/{threadId}")
    Call<ApiBase> predictPlanWin(@Path("threadId")long theId);

    /**
     * A null threadId is rejected as a path value. getExpertOtherSchemes builds the same request.
     */
    @GET("/api/front/thread/v2/expertOtherInSale/{threadId}")
    Call<ApiBaseKotlin<ExpertOtherSchemeModel>> getExpertOtherInSale(@Path("threadId") Long threadId);

    @POST("front/pay")
    Call<ApiGoodInfo> spPayQuick(@QueryMap Map<String, Object> params);

    /**
     * Its relative path resolves under the base URL's path, unlike the /api-rooted pushChat
     * endpoints. readAtMeMessage builds the same request.
     */
    @POST("front/pushChat/message/labelAtMessageRead")
    Call<ApiBase> labelAtMessageRead(@Query("userId") long userId,@Query("chatId") String chatId);

    @GET("/api/front/switch/dict/map")
    Call<ApiSharePullNewSwitch> getSharePullNewSwitch();

    /**
     * postLiveRemind sends the same map to the same path, and the live reminder settings are read
     * back from the setting/info endpoint.
     */
    @POST("/api/front/liveRemind/setting/set")
    Call<ApiBase> setLiveRemindSetting(@QueryMap Map<String, Object> params);

    /**
     * A relative v7 path. The Java name planId fills {threadId}, followed by userId.
     */
    @GET("front/thread/v7/query/{threadId}/{userId}")
    Call<ApiBaseKotlin<SchemeDetailModel>> getSchemeDetail(@Path("threadId") long planId, @Path("userId") long userId);

    /**
     * A form-encoded POST, so the entries travel in the body rather than the URL.
     */
    @FormUrlEncoded
    @POST("/api/front/pushChat/message/accusation")
    Call<ApiBase> reportMessage(@FieldMap Map<String, String> params);

    /**
     * getDailyHotExperts builds the same request.
     */
    @GET("/api/front/celebrity/v2/expert/list")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getAllRecentPerform();

    @GET("/api/front/thread/v3/myFavorite/{offset}/{limit}")
    Call<ApiMyFavorList> getMyFavorList(@Path("offset") int offset, @Path("limit") int limit);

    /**
     * addFavorite builds the same request.
     */
    @POST("/api/front/thread/addFavorite/{threadId}")
    Call<ApiBase> addFavoriteThread(@Path("threadId") long planId);

    /**
     * lotteryCategoryId is a String path value here and an int in most other matchInfo methods.
     * matchInfoIds is a single string and is omitted if null.
     */
    @GET("/api/front/matchInfo/v4/getMatchInfoList/{lotteryCategoryId}")
    Call<ApiBaseKotlin<List<AppMatchInfoModel>>> getMatchInfoList(@Path("lotteryCategoryId") String lotteryCategoryId, @Query("matchInfoIds") String matchInfoIds);

    /**
     * The Java name eloMatchId fills {matchInfoId}. getEloDetailTimeCurve builds the same request.
     */
    @GET("/api/front/elo/match/curve/{matchInfoId}")
    Call<ApiEloDetailTimeCurve> getEloDetailCurve(@Path("matchInfoId") long eloMatchId);

    @GET("/api/front/beAboutTo/list/{offset}/{limit}")
    Call<ApiBeAboutToSchemeList> getBeAboutSchemeList(@Path("offset") int offset, @Path("limit") int limit);

    /**
     * unlockMatch builds the same request.
     */
    @POST("/api/front/matchThreadAnalyze/unLock/{matchInfoId}")
    Call<ApiBase> postMatchUnLock(@Path("matchInfoId") long id);

    /**
     * The Java name type fills {categoryId}. getWeeklyProfitExperts builds the same request.
     */
    @GET("/api/front/expert/v2/earningRate/{categoryId}")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getEarningRankList(@Path("categoryId") int type);

    /**
     * limit comes first in the signature but fills the second segment, so a call with (10, 30, 2)
     * builds .../info/30/10?leagueMatchId=2. getRelotteryLeagueMatchInfo repeats this order.
     */
    @GET("/api/front/elo/v1/league/match/info/{offset}/{limit}")
    Call<ApiRelotteryIndexLeagueMatchDetail> getRelotteryLeagueDetail(@Path("limit") int limit, @Path("offset") int offset, @Query("leagueMatchId") long leagueMatchId);

    /**
     * lossNetRetry is a boxed Integer: null leaves the key out, and any number is sent.
     * subscribeMq builds the same request.
     */
    @POST("/api/front/pushChat/sub")
    Call<ApiBase> sub(@Query("mqName") String name, @Query("channelId") String id, @Query("lossNetRetry") Integer lossNetRetry);

    /**
     * updateBeAboutToScheme builds the same request.
     */
    @POST("/api/front/push/setting/beAboutThreadPush/set/{openPush}")
    Call<ApiBase> setupFollowExpertPushSetting(@Path("openPush") boolean openPush);

    /**
     * The Java name bizId is sent as redBizId. matchInfoId is a primitive and is always sent.
     */
    @POST("/api/front/redPackage/grab")
    Call<ApiBaseKotlin<ChatGrabRedPackageModel>> grabRedPackage(@Query("redBizId") String bizId, @Query("matchInfoId") long matchInfoId);

    /**
     * lotteryCategoryId is a string query value and is dropped if null. getCompetitionFollowList
     * builds the same request, and getFollowMatchList uses this path with a leagueMatchIds key.
     */
    @GET("/api/front/matchInfo/v4/getUserFocusMatch/{offset}/{limit}")
    Call<ApiCompetitionFollowList> getUserFocusMatchList(@Path("offset") int offset, @Path("limit") int limit, @Query("lotteryCategoryId") String lotteryCategoryId);

    /**
     * The Java name matchMonth is sent as day. getFiltrate builds the same request.
     */
    @GET("/api/front/matchInfo/v4/getDayLeagueMatchList/{lotteryCategoryId}")
    Call<ApiFiltrateModel> getFiltrateList(@Path("lotteryCategoryId") int lotteryCategoryId, @Query("day") String matchMonth);
    //筛选列表
    @GET("front/index/v2/selection/filter/league/list")
    Call<ApiFilterLeague> getFilterLeagueList();

    /**
     * matchInfoId is a String path value. getMatchPlans builds the same request.
     */
    @GET("/api/front/matchInfo/getMatchCmsThread/{matchInfoId}/{offset}/{limit}")
    Call<ApiZCPlansList> getZCPlansListData(@Path("matchInfoId") String matchInfoId, @Path("offset") int offset, @Path("limit") int limit);

    /**
     * getRelotteryLeagueList builds the same request.
     */
    @GET("/api/front/elo/v1/league/match/list")
    Call<ApiRelotteryIndexLeagueList> getRelotteryIndexLeagueList(@Query("orderType") int orderType);
      //获取WS连接
    @GET("/api/front/ws/client/access")
    Call<ApiWSAccess> getWSAccess();

    /**
     * checkVersion builds the same request.
     */
    @GET("/api/front/version/v2/query")
    Call<ApiVersion> getVersion();

    /**
     * getNumLotteryDetail builds the same request.
     */
    @GET("/api/front/numGame/v2/detail/{typeId}")
    Call<ApiBaseKotlin<NumLotteryDetailModel>> getLotteryDetailModel(@Path("typeId") int typeId);

    /**
     * The Java name id is sent as matchId. getChatGame builds the same request.
     */
    @GET("/api/front/pointVote/v2/getVoteInfo")
    Call<ApiBaseKotlin<ChatGameModel>> getPointVoteInfo(@Query("matchId") long id);
      //关注
    @POST("front/follow/{followUserId}/type/{followType}/action/follow")
    Call<ApiBase> followUser(@Path("followUserId") long followId, @Path("followType") String followType);

    /**
     * The v4 form of the schedule list, with the same keys but a plain list reply.
     * getBeforeCompetitionList builds this same request.
     */
    @GET("/api/front/matchInfo/v4/getMatchScheduleList/{lotteryCategoryId}")
    Call<ApiBaseKotlin<List<AppMatchInfoModel>>> getMatchScheduleInfoList(@Path("lotteryCategoryId") int lotteryCategoryId, @Query("jcType") String type, @Query("day") String day, @Query("leagueMatchIds")String leagueMatchIds);

    /**
     * The path is relative. expertIds is one string sent in the query.
     */
    @POST("front/follow/type/expert/action/batch/follow")
    Call<ApiOnceFollowExp> onceFollowExperts(@Query("expertIds") String expertIds);

    /**
     * getDatabaseData builds the same request.
     */
    @GET("/api/front/nano/data/index/list")
    Call<ApiBaseKotlin<DatabaseModel>> getDatabaseModel(@Query("sportType") int sportType);

    /**
     * size is a primitive and always sent. getSurpriseList and getSurpriseMatchList build the same
     * request.
     */
    @GET("/api/front/matchInfo/v5/getSurpriseMatchList")
    Call<ApiBaseKotlin<SurpriseListModel>> getSurpriseListModel(@Query("size") int size);

    /**
     * A null version omits the key. getSwitches builds the same request.
     */
    @GET("/api/front/switch/v4/map")
    Call<ApiSwitch> getVersionList(@Query("version") String version);

    @GET("/api/front/guarantee/activity/detail")
    Call<ApiBaseKotlin<GuaranteeVo>> getGuaranteeVoData();

    /**
     * The Java name callBack is sent under the key callback. sendDialogCallback builds the same
     * request.
     */
    @POST("/api/front/dialogbox/read")
    Call<ApiBase> readDialogbox(@Query("callback") String callBack);

    @POST("front/pay")
    Call<ApiGoodInfo> spPayInfo(@QueryMap Map<String, Object> params);

    /**
     * voteItemId is a string and is omitted if null. getThreadVoteInfo posts the same request.
     */
    @POST("/api/front/thread/vote/{threadId}")
    Call<ApiBaseKotlin<ThreadVoteInfoVo>> voteThread(@Path("threadId") long threadId, @Query("voteItemId") String voteItemId);

    @GET("/api/front/macaustar/v1/matchInfo/page/{matchInfoId}")
    Call<ApiMacauDetail> getMacauDetail(@Path("matchInfoId") long matchInfoId);

    /**
     * searchLeague builds the same request.
     */
    @GET("/api/front/nano/data/competition/search")
    Call<ApiBaseKotlin<LeagueSearchResult>> searchCompetition(@Query("queryText") String queryText);

    // Methods under the names the screens call them by; each uses the path of the endpoint it stands for.

    @POST("/api/front/forum/agreement/agree")
    Call<ApiBase> agreePostAgreement();

    /**
     * Identical to bindMobile and changePhoneNumber; only the method name differs at the call
     * site.
     */
    @POST("/api/front/user/mobile/bindMobile")
    Call<ApiBase> bindPhoneNumber(@Query("areaCode") String areaCode, @Query("mobile") String mobile, @Query("code") String code);

    @POST("/api/front/user/mobile/bindMobile")
    Call<ApiBase> changePhoneNumber(@Query("areaCode") String areaCode, @Query("mobile") String mobile, @Query("code") String code);

    @POST("/api/front/user/mobile/sendCode")
    Call<ApiBase> sendVerifyCode(@Query("areaCode") String areaCode, @Query("mobile") String mobile);

    /**
     * discountsType is a primitive, so 0 is sent as the value 0 rather than left out.
     */
    @POST("/api/front/buy/sp")
    Call<ApiBase> buySpWithDiscount(@Query("spId") long spId, @Query("discountsType") int discountsType);

    @POST("/api/front/buy/sp")
    Call<ApiBase> subscribeFreeService(@Query("spId") long spId);

    @POST("front/buy/thread")
    Call<ApiBaseKotlin<List<BuySchemeTypeItem>>> buyThread(@QueryMap Map<String, String> map);

    @POST("front/buy/thread")
    Call<ApiBaseKotlin<List<BuySchemeTypeItem>>> getBuySchemeTypes(@QueryMap Map<String, String> map);

    /**
     * Sends only a path value, and the body is empty. Because threadId is a primitive, 0 is sent
     * as the segment 0.
     */
    @POST("/api/front/thread/addFavorite/{threadId}")
    Call<ApiBase> addFavorite(@Path("threadId") long threadId);

    @POST("/api/front/thread/cancelFavorite/{threadId}")
    Call<ApiBase> cancelFavorite(@Path("threadId") long threadId);

    @POST("/api/front/thread/batch/cancelFavorite")
    Call<ApiBase> myFavorDelete(@Query("threadIds") String threadIds);

    @POST("/api/front/pushChat/switchUserIdentify")
    Call<ApiBase> chatRoomSwitchUser(@Query("mqName") String mqName, @Query("channelId") String channelId, @Query("commonToVip") int commonToVip);

    @POST("/api/front/pushChat/switchUserIdentify")
    Call<ApiBase> switchUserLevel(@Query("mqName") String mqName, @Query("channelId") String channelId, @Query("commonToVip") int commonToVip);

    @GET("/api/front/version/v2/query")
    Call<ApiVersion> checkVersion();

    @POST("/api/front/version/upVersionGiveScore")
    Call<ApiBase> reportUpgrade();

    @GET("/api/front/version/verifyFileMd5")
    Call<ApiBaseKotlin<String>> getApkMd5(@Query("apkUrl") String apkUrl);

    @POST("/api/front/userGame/predictPlanWin/{threadId}")
    Call<ApiBase> choosePredictWin(@Path("threadId") long threadId);

    @POST("/api/front/follow/type/match/action/batch/unfollow")
    Call<ApiBase> deleteFollowCompetition(@Query("followIds") String followIds);

    @POST("/api/front/follow/type/expert/action/batch/unfollow")
    Call<ApiBase> unfollowExperts(@Query("followIds") String followIds);

    /**
     * Reaches the same endpoint as getFocusNotStartOrStartingMatch.
     */
    @GET("/api/front/matchInfo/getFocusNotStartOrStartingMatch")
    Call<ApiBaseKotlin<Set<String>>> followList();

    @POST("/api/front/pointVote/setVote")
    Call<ApiBase> gameVote(@Query("voteId") long voteId, @Query("voteOptionId") long voteOptionId, @Query("point") int point);

    @GET("/api/front/pointVote/v2/getVoteInfo")
    Call<ApiBaseKotlin<ChatGameModel>> getChatGame(@Query("matchId") long matchId);

    @GET("/api/front/pointVote/v2/history/list")
    Call<ApiBaseKotlin<List<GameHistoryModel>>> getGameHistory(@Query("offset") int offset, @Query("limit") int limit);

    @GET("front/expert/v4/list/{dataType}")
    Call<ApiBaseKotlin<AllExpertInfoModel>> getAllExperts(@Path("dataType") int dataType);

    @GET("/api/front/expert/v4/list/search/{dataType}")
    Call<ApiBaseKotlin<AllExpertInfoModel>> searchExpert(@Path("dataType") int dataType, @Query("name") String name);

    @GET("/api/front/celebrity/v2/expert/list")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getDailyHotExperts();

    @GET("/api/front/expert/v2/earningRate/{categoryId}")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getWeeklyProfitExperts(@Path("categoryId") int categoryId);

    @GET("/api/front/expert/v2/popularity/{categoryId}")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getWeeklyPopularExperts(@Path("categoryId") int categoryId);

    @GET("/api/front/expert/v5/pack/list/{categoryId}")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getPrivateExperts(@Path("categoryId") int categoryId);

    @GET("/api/front/expert/v5/pack/match/list/{lotteryCategoryId}")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getPureExperts(@Path("lotteryCategoryId") int lotteryCategoryId);

    @GET("/api/front/live/room/expert/index/{lotteryCategoryId}")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getLiveExperts(@Path("lotteryCategoryId") int lotteryCategoryId);

    @GET("/api/front/expert/v2/trustRank")
    Call<ApiBaseKotlin<List<ExpertAllInfo>>> getMonthlyTrustExperts();

    @GET("/api/front/expert/v5/month/league/match/top/list")
    Call<ApiBaseKotlin<List<LeagueExpert>>> getLeagueExperts();

    @GET("/api/mini/module/matchInfo/getUserFocusMatch")
    Call<ApiBaseKotlin<AppWidgetModel>> getAppWidgetMatches(@Query("limit") int limit);

    @GET("/api/front/beAboutTo/list/{offset}/{limit}")
    Call<ApiBeAboutToSchemeList> getBeAboutToSchemeList(@Path("offset") int offset, @Path("limit") int limit);

    @GET("/api/front/matchInfo/v4/getMatchScheduleList/{lotteryCategoryId}")
    Call<ApiBaseKotlin<List<AppMatchInfoModel>>> getBeforeCompetitionList(@Path("lotteryCategoryId") int lotteryCategoryId, @Query("jcType") String jcType, @Query("day") String day, @Query("leagueMatchIds") String leagueMatchIds);

    @GET("/api/front/matchInfo/v5/getMatchScheduleList/{lotteryCategoryId}")
    Call<ApiBaseKotlin<ApiAppMatchListModel>> getMatchList(@Path("lotteryCategoryId") int lotteryCategoryId, @Query("jcType") String jcType, @Query("day") String day, @Query("leagueMatchIds") String leagueMatchIds);

    @GET("/api/front/matchInfo/v5/getMatchSFCList")
    Call<ApiBaseKotlin<ApiAppMatchListModel>> getSfcMatchList();

    @GET("/api/front/matchInfo/v5/getMatchSFC/threadNum")
    Call<ApiBaseKotlin<Integer>> getSfcThreadNum();

    /**
     * A GET with no path takes its whole target from this argument. An absolute URL is used as
     * given, while a relative one resolves against the base URL with the same slash rules as
     * annotated paths. The reply is read as ApiBase whatever the endpoint returns.
     */
    @GET
    Call<ApiBase> getByUrl(@Url String url);

    /**
     * The reply is converted directly into ApiCardCouponCenterModel.
     */
    @GET("/api/front/coupon/v3/cardCouponCenter")
    Call<ApiCardCouponCenterModel> getCardCouponCenter();

    @GET("/api/front/chat/gift/get")
    Call<ApiBaseKotlin<ChatGiftModel>> getChatGiftList(@Query("chatId") Long chatId);

    @GET("/api/front/matchInfo/v4/getUserFocusMatch/{offset}/{limit}")
    Call<ApiCompetitionFollowList> getCompetitionFollowList(@Path("offset") int offset, @Path("limit") int limit, @Query("lotteryCategoryId") String lotteryCategoryId);

    @GET("/api/front/redpointer/competition/{userId}/query")
    Call<ApiRedDotAlert> getCompetitionRedDot(@Path("userId") long userId);

    /**
     * markCompetitionRead builds the same request.
     */
    @GET("/api/front/redpointer/competition/{userId}/read")
    Call<ApiBase> readCompetitionDot(@Path("userId") long userId);

    @GET("/api/front/redpointer/coupon/{userId}/query")
    Call<ApiRedDotAlert> getCouponRedDot(@Path("userId") long userId);

    /**
     * Queries the pointCard kind, building the same request as getPointCardRed and
     * myCouponRedDotExtra.
     */
    @GET("/api/front/redpointer/pointCard/{userId}/query")
    Call<ApiRedDotAlert> getMyRedDot(@Path("userId") long userId);

    /**
     * The /read counterpart of the pointCard query.
     */
    @GET("/api/front/redpointer/pointCard/{userId}/read")
    Call<ApiBase> clearPointCardRedDot(@Path("userId") long userId);

    @GET("/api/front/redpointer/subscribe/{userId}/query")
    Call<ApiRedDotAlert> getPayServiceRedDot(@Path("userId") long userId);

    @GET("/api/front/redpointer/expert/{userId}/read")
    Call<ApiBase> readExpertRedAlert(@Path("userId") long userId);

    @GET("/api/front/nano/data/index/list")
    Call<ApiBaseKotlin<DatabaseModel>> getDatabaseData(@Query("sportType") int sportType);

    @GET("/api/front/nano/data/competition/search")
    Call<ApiBaseKotlin<LeagueSearchResult>> searchLeague(@Query("queryText") String queryText);

    @GET("/api/front/matchInfo/v4/getDayMatchAnalyzeList")
    Call<ApiBaseKotlin<DayMatchAnalyzeListModel>> getDayMatchAnalyzeList();

    @GET("/api/front/dialogbox/v2/list")
    Call<ApiDialogList> getDialogList();

    @GET("/api/front/push/v3/setting/info")
    Call<ApiGetSettingInfo> getSettingInfo();

    /**
     * With five booleans there are five query keys, so this call cannot set the numberGameKl8
     * flag.
     */
    @POST("/api/front/push/v3/setting/numberGame/set")
    Call<ApiBase> updateNumLotterySetting(@Query("numberGameDoubleBall") boolean doubleBall, @Query("numberGameThreeD") boolean threeD, @Query("numberGameSuperLotto") boolean superLotto, @Query("numberGameFast3") boolean fast3, @Query("numberGameFast5") boolean fast5);

    @GET("/api/front/dialogbox/v2/list")
    Call<ApiDialogList> getDialogListByTiming(@Query("timing") int timing);

    @GET("/api/front/index/v4/dialog/box/read")
    Call<ApiBase> markDialogBoxRead(@Query("dialogBoxType") int dialogBoxType, @Query("dataId") long dataId);

    @POST("/api/front/dialogbox/read")
    Call<ApiBase> sendDialogCallback(@Query("callback") String callBack);

    @GET("/api/front/elo/match/curve/{matchInfoId}")
    Call<ApiEloDetailTimeCurve> getEloDetailTimeCurve(@Path("matchInfoId") long matchInfoId);

    @GET("/api/front/thread/v2/expertOtherInSale/{threadId}")
    Call<ApiBaseKotlin<ExpertOtherSchemeModel>> getExpertOtherSchemes(@Path("threadId") Long threadId);

    @GET("/api/front/league/v1/thread/wonderful/list/{expertId}/{leagueMatchId}")
    Call<ApiBaseKotlin<List<ExpPlanModel>>> getExpertWonderfulPlans(@Path("expertId") long expertId, @Path("leagueMatchId") long leagueMatchId);

    /**
     * getExpertProfile builds the same request.
     */
    @GET("front/expert/v3/{userId}/{offset}/{limit}")
    Call<ApiExpProfile> getExpProfile(@Path("userId") long userId, @Path("offset") int offset, @Path("limit") int limit);

    @GET("front/index/v2/selection/filter/league/list")
    Call<ApiFilterLeague> getFilterLeague();

    @GET("/api/front/matchInfo/v4/getDayLeagueMatchList/{lotteryCategoryId}")
    Call<ApiFiltrateModel> getFiltrate(@Path("lotteryCategoryId") int lotteryCategoryId, @Query("day") String day);

    @GET("front/index/v9/selection/thread/{offset}/{limit}")
    Call<ApiSelectProject> getSelectProjects(@Path("offset") int offset, @Path("limit") int limit, @Query("threadType") int threadType);

    /**
     * Builds the same request as getSelectProjects; only the threadType value varies what is asked
     * for.
     */
    @GET("front/index/v9/selection/thread/{offset}/{limit}")
    Call<ApiSelectProject> getFollowSelectProjects(@Path("offset") int offset, @Path("limit") int limit, @Query("threadType") int threadType);

    @POST("front/index/v9/selection/league/filter/thread")
    Call<ApiSelectProject> getSelectProjectsByLeague(@Query("offset") int offset, @Query("limit") int limit, @Query("lotteryCategoryId") long lotteryCategoryId, @Query("leagueMatchId") long leagueMatchId);

    @GET("/api/front/free/getFreeNewsList/{offset}/{limit}")
    Call<ApiFreePlansList> getFreeNewsPlans(@Path("offset") int offset, @Path("limit") int limit, @Query("typeId") String typeId);

    @GET("/api/front/matchInfo/getMatchCmsThread/{matchInfoId}/{offset}/{limit}")
    Call<ApiZCPlansList> getMatchPlans(@Path("matchInfoId") String matchInfoId, @Path("offset") int offset, @Path("limit") int limit);

    @GET("front/goods/v2/list")
    Call<ApiGoodList> getGoodList();

    @GET("/api/front/thread/getGrouponFloating/{threadId}")
    Call<ApiBaseKotlin<GrouponInfoModel>> getGrouponInfo(@Path("threadId") Long threadId);

    @GET("/api/front/numGame/history/{typeId}")
    Call<ApiBaseKotlin<HistoryPrizeModel>> getHistoryPrize(@Path("typeId") String typeId);

    @GET("front/index/v10")
    Call<ApiHomePaper> getHomePager();

    @GET("/api/front/macaustar/v3/league/match/list")
    Call<ApiMacauStarLeagueList> getMacauStarLeagueList(@Query("orderType") int orderType);

    @GET("/api/front/macaustar/v3/match/list/{offset}/{limit}")
    Call<ApiMacauStar> getMacauStarList(@Path("offset") int offset, @Path("limit") int limit);

    @GET("front/matchInfo/v5/getMatchThread/{matchInfoId}/{sortType}/{offset}/{limit}")
    Call<ApiCompetitionProject> getMatchThreadList(@Path("matchInfoId") long matchInfoId, @Path("sortType") int sortType, @Path("offset") int offset, @Path("limit") int limit);

    @GET("/api/front/matchInfo/v4/getMatchTop/startingList")
    Call<ApiBaseKotlin<MatchTopModel>> getMatchTop(@Query("lastMatchInfoId") long matchInfoId, @Query("separate") int separate);

    @GET("/api/front/pushChat/message/history/increase")
    Call<ApiChatHistory> getNewChatMessages(@Query("chatId") String chatId, @Query("msgId") Long msgId);

    /**
     * Uses the same path and map as sendMessage but reads the reply into ApiChatMsgRespons instead
     * of ApiBase.
     */
    @POST("/api/front/pushChat/message/send")
    Call<ApiChatMsgRespons> postChatMessage(@QueryMap Map<String, Object> map);

    @POST("front/pushChat/message/labelAtMessageRead")
    Call<ApiBase> readAtMeMessage(@Query("userId") long userId, @Query("chatId") String chatId);

    @POST("/api/front/pushChat/sub")
    Call<ApiBase> subscribeMq(@Query("mqName") String mqName, @Query("channelId") String channelId, @Query("lossNetRetry") Integer lossNetRetry);

    @POST("/api/front/pushChat/unSub")
    Call<ApiBase> unsubscribeMq(@Query("mqName") String mqName, @Query("channelId") String channelId);

    @GET("/api/front/numGame/v2/detail/{typeId}")
    Call<ApiBaseKotlin<NumLotteryDetailModel>> getNumLotteryDetail(@Path("typeId") int typeId);

    @GET("/api/front/push/v3/setting/numberGame/info")
    Call<ApiBaseKotlin<NumLotterySettingInfo>> getNumLotterySetting();

    @GET("/api/front/numGame/v2/index")
    Call<ApiBaseKotlin<NumLotteryTabModel>> getNumLotteryTab();

    @GET("/api/front/coupon/v3/newOneYuanDialog")
    Call<ApiBaseKotlin<NewOneYuanDialogModel>> getOneYuanDialog(@Query("inspect") int inspect);

    @POST("/api/front/coupon/v3/getOneRMBExperience/couponWrap")
    Call<ApiOneRMBExperience> getOneRmbExperience();

    @GET("front/match/recommend/v2/list")
    Call<ApiBaseKotlin<OptimizationMatchModel>> getOptimizationMatch();

    /**
     * channelId is a long in the query, as in getChatUserInfo.
     */
    @GET("/api/front/chatRoom/chatUserInfo/{userId}")
    Call<ApiBaseKotlin<PersonalInfoModel>> getPersonalInfo(@Path("userId") long userId, @Query("mqName") String mqName, @Query("channelId") long channelId);

    @GET("/api/front/elo/v1/league/match/list")
    Call<ApiRelotteryIndexLeagueList> getRelotteryLeagueList(@Query("orderType") int orderType);

    @GET("/api/front/elo/v1/league/match/info/{offset}/{limit}")
    Call<ApiRelotteryIndexLeagueMatchDetail> getRelotteryLeagueMatchInfo(@Path("limit") int limit, @Path("offset") int offset, @Query("leagueMatchId") long leagueMatchId);

    @GET("/api/front/elo/teamRating/list/{leagueMatchId}")
    Call<ApiRelotteryIndexLeagueRankScoreList> getTeamRatingScoreList(@Path("leagueMatchId") long leagueMatchId);

    @GET("/api/front/sp/v2/product/list/{typeId}")
    Call<ApiCrossTrade> getSpProductList(@Path("typeId") int typeId);

    @GET("/api/front/sp/v2/product/list/{typeId}")
    Call<ApiCrossTrade> getCrossTrade(@Path("typeId") int typeId);

    @POST("/api/front/buy/sp/activatePresentDays")
    Call<ApiPresentDays> receivePresentDays(@Query("spTypeId") int spTypeId);

    @GET("/api/front/matchInfo/v5/getSurpriseMatchList")
    Call<ApiBaseKotlin<SurpriseListModel>> getSurpriseList(@Query("size") int size);

    @GET("/api/front/matchInfo/v5/getSurpriseMatchList")
    Call<ApiBaseKotlin<SurpriseListModel>> getSurpriseMatchList(@Query("size") int size);

    @GET("/api/front/switch/v4/map")
    Call<ApiSwitch> getSwitches(@Query("version") String version);

    /**
     * Returns the TestBase model from the test package under an ordinary front path.
     */
    @GET("/api/front/test/page/list")
    Call<ApiBaseKotlin<TestBase>> getTestPageList();

    /**
     * A null threadId is rejected as a path value, and the reply data is declared as Object.
     */
    @GET("/api/front/thread/info/{threadId}")
    Call<ApiBaseKotlin<Object>> getThreadInfo(@Path("threadId") Long threadId);

    /**
     * Sent as a POST carrying voteItemId, the same request as voteThread.
     */
    @POST("/api/front/thread/vote/{threadId}")
    Call<ApiBaseKotlin<ThreadVoteInfoVo>> getThreadVoteInfo(@Path("threadId") long threadId, @Query("voteItemId") String voteItemId);

    @GET("/api/front/dialogbox/v2/activityPopupList")
    Call<ApiBaseKotlin<List<TopFiveLeaguesOneYuanDialogModel>>> getTopFiveLeaguesDialogList(@Query("inspect") int inspect);

    @GET("/api/front/dialogbox/v2/activityPopupList")
    Call<ApiBaseKotlin<List<TopFiveLeaguesOneYuanDialogModel>>> getTopFiveLeaguesOneYuanDialogs(@Query("inspect") int inspect);

    @GET("/api/front/recommend/tracking/token")
    Call<ApiBaseKotlin<String>> getTrackingToken();

    @GET("front/user/getUserInfo")
    Call<ApiUserInit> getUserInit();

    @GET("/api/front/message/v1/getMessageInfo")
    Call<ApiGetMessageInfo> messageInfo(@Query("msgLogId") long msgLogId);

    @POST("/api/front/liveRemind/setting/set")
    Call<ApiBase> postLiveRemind(@QueryMap Map<String, Object> params);

    @GET("/api/front/liveRemind/setting/info")
    Call<ApiBaseKotlin<LiveRemindModel>> remindConfig();

    @POST("/api/front/live/message/send")
    Call<ApiBaseKotlin<BodyDataModel>> sendChatMsg(@Query("liveId") long liveId, @Query("content") String content);

    @POST("/api/front/redPackage/send")
    Call<ApiBase> sendRedPocket(@Query("chatId") Long chatId, @Query("red") int red, @Query("total") int total);

    @POST("/api/front/matchThreadAnalyze/unLock/{matchInfoId}")
    Call<ApiBase> unlockMatch(@Path("matchInfoId") long matchInfoId);

    @POST("/api/front/push/setting/beAboutThreadPush/set/{openPush}")
    Call<ApiBase> updateBeAboutToScheme(@Path("openPush") boolean openPush);

    @POST("/api/front/push/v3/setting/macaus/set/{openPush}")
    Call<ApiBase> updateFiveStarPush(@Path("openPush") boolean openPush);

    @POST("/api/front/push/setting/eloMatch/set/{openPush}")
    Call<ApiBase> updateRelotteryIndexPush(@Path("openPush") boolean openPush);

    /**
     * The RequestBody goes out unchanged. uploadFile builds the same request.
     */
    @POST("/api/common/uploadext/feedback")
    Call<ApiUploadImage> uploadFeedback(@Body RequestBody file);

    @POST("front/pay/status/check")
    Call<ApiBase> getPayResult(@QueryMap Map<String, String> map);

    /**
     * anonymous is an int flag. Like all query values, content is URL-encoded into the query
     * string rather than sent in the body.
     */
    @POST("/api/front/questionAnswering/v2/ask")
    Call<ApiAskExpertResponse> askExpert(@Query("expertId") long expertId, @Query("content") String content, @Query("anonymous") int anonymous);

    /**
     * taskId is a primitive long, so it is always present in the query.
     */
    @POST("/api/front/user/calendar/task/cancel")
    Call<ApiBaseKotlin<String>> cancelCalendarTask(@Query("taskId") long taskId);

    // Older screens' names.

    @POST("/api/front/pointCard/activate/{userPointCardId}")
    Call<ApiBase> activatePointCard(@Path("userPointCardId") long userPointCardId);

    /**
     * Uses the same userPointCardId form as activatePointCard, on a reactivate segment.
     */
    @POST("/api/front/pointCard/reactivate/{userPointCardId}")
    Call<ApiBase> reactivatePointCard(@Path("userPointCardId") long userPointCardId);

    @GET("/api/front/pointCard/detail/{userPointCardId}")
    Call<ApiPointCardDetail> getPointCardDetail(@Path("userPointCardId") long userPointCardId);

    @GET("/api/front/pointCard/list/{offset}/{limit}")
    Call<ApiPointCardList> getPointCardList(@Path("offset") int offset, @Path("limit") int limit);

    /**
     * The three segments are filled in order: userPointCardId 4, offset 0 and limit 20 give
     * .../record/4/0/20.
     */
    @GET("/api/front/pointCard/record/{userPointCardId}/{offset}/{limit}")
    Call<ApiPointsRecord> getPointsRecord(@Path("userPointCardId") long userPointCardId, @Path("offset") int offset, @Path("limit") int limit);

    /**
     * activateUserTrialCard builds the same request, and the reply is read as ApiDataString.
     */
    @POST("/api/front/buy/sp/trialCard/activate")
    Call<ApiDataString> activateServiceCard(@Query("id") long id);

    @POST("/api/front/buy/sp/trialCard/activate")
    Call<ApiDataString> activateUserTrialCard(@Query("id") long id);

    /**
     * Posts to /buy/sp/trial, a different path from the plain /buy/sp that subscribeFreeTrial
     * uses.
     */
    @POST("/api/front/buy/sp/trial")
    Call<ApiBase> applyTrial(@Query("spId") long spId);

    @POST("/api/front/buy/sp")
    Call<ApiBase> subscribeFree(@Query("spId") long spId);

    @POST("/api/front/buy/sp")
    Call<ApiBase> subscribeFreeTrial(@Query("spId") long spId);

    /**
     * Map entries become query keys, and an empty map posts the bare path.
     */
    @POST("/api/front/coupon/v3/addUserCoupon")
    Call<ApiBase> addUserCoupon(@QueryMap Map<String, String> options);

    @GET("/api/front/coupon/v3/userStatus")
    Call<ApiGetCouponUserStatus> getCouponUserStatus();

    /**
     * status 1, offset 0 and limit 10 build .../list/1/0/10. All three are primitives and always
     * present.
     */
    @GET("/api/front/coupon/list/{status}/{offset}/{limit}")
    Call<ApiCouponList> getCouponList(@Path("status") int status, @Path("offset") int offset, @Path("limit") int limit);

    /**
     * Builds the same request as followUser.
     */
    @POST("front/follow/{followUserId}/type/{followType}/action/follow")
    Call<ApiBase> attach(@Path("followUserId") long followUserId, @Path("followType") String followType);

    @POST("front/follow/{followUserId}/type/{followType}/action/unfollow")
    Call<ApiBase> cancelAttach(@Path("followUserId") long followUserId, @Path("followType") String followType);

    /**
     * Calls the same path as the expert follow list, but reads the reply into ApiFollowExps.
     */
    @GET("/api/front/expert/v5/follow/list/{offset}/{limit}")
    Call<ApiFollowExps> getFollowExps(@Path("offset") int offset, @Path("limit") int limit);

    @GET("/api/front/follow/thread/list/{offset}/{limit}")
    Call<ApiAttachProjectList> getAttachProjectList(@Path("offset") int offset, @Path("limit") int limit);

    @GET("/api/front/redpointer/expert/{userId}/query")
    Call<ApiRedDotAlert> expertRedDot(@Path("userId") long userId);

    @GET("/api/front/redpointer/expert/{userId}/read")
    Call<ApiBase> clearExpertRedDot(@Path("userId") long userId);

    @GET("/api/front/redpointer/competition/{userId}/query")
    Call<ApiRedDotAlert> competitionRedDot(@Path("userId") long userId);

    @GET("/api/front/redpointer/competition/{userId}/read")
    Call<ApiBase> markCompetitionRead(@Path("userId") long userId);

    @GET("/api/front/redpointer/coupon/{userId}/query")
    Call<ApiRedDotAlert> myCouponRedDot(@Path("userId") long userId);

    /**
     * Queries the pointCard kind, not the coupon kind.
     */
    @GET("/api/front/redpointer/pointCard/{userId}/query")
    Call<ApiRedDotAlert> myCouponRedDotExtra(@Path("userId") long userId);

    @GET("/api/front/redpointer/subscribe/{userId}/query")
    Call<ApiRedDotAlert> myServiceRedDot(@Path("userId") long userId);

    @GET("front/user/getUserInfo")
    Call<ApiUserInit> userInit();

    @POST("/api/front/thread/cancelFavorite/{threadId}")
    Call<ApiBase> removeFavorite(@Path("threadId") long threadId);

    /**
     * Uses the same relative path and map as buySchemeData, but declares a plain ApiBase reply.
     */
    @POST("front/buy/thread")
    Call<ApiBase> pay(@QueryMap Map<String, String> params);

    /**
     * A v4 path without the sortType segment that the v5 getCompetitionProject includes.
     */
    @GET("front/matchInfo/v4/getMatchThread/{matchInfoId}/{offset}/{limit}")
    Call<ApiCompetitionProject> getCompetitionProjects(@Path("matchInfoId") long matchInfoId, @Path("offset") int offset, @Path("limit") int limit);

    /**
     * Uses the same path as getUserFocusMatchList, with leagueMatchIds in place of
     * lotteryCategoryId and an ApiMatchInfoList reply.
     */
    @GET("/api/front/matchInfo/v4/getUserFocusMatch/{offset}/{limit}")
    Call<ApiMatchInfoList> getFollowMatchList(@Path("offset") int offset, @Path("limit") int limit, @Query("leagueMatchIds") String leagueMatchIds);

    /**
     * A null leagueMatchIds drops the key. The v3 match-list endpoints below share this optional
     * filter.
     */
    @GET("/api/front/matchInfo/v3/getMatchList/{lotteryCategoryId}")
    Call<ApiCompetitionInfo> getMatchInfo(@Path("lotteryCategoryId") int lotteryCategoryId, @Query("leagueMatchIds") String leagueMatchIds);

    /**
     * Past and future lists share this shape: the category first, then offset and limit in the
     * path.
     */
    @GET("/api/front/matchInfo/v3/getPastMatchList/{lotteryCategoryId}/{offset}/{limit}")
    Call<ApiCompetitionInfo> getPastMatches(@Path("lotteryCategoryId") int lotteryCategoryId, @Path("offset") int offset, @Path("limit") int limit, @Query("leagueMatchIds") String leagueMatchIds);

    @GET("/api/front/matchInfo/v3/getFutureMatchList/{lotteryCategoryId}/{offset}/{limit}")
    Call<ApiCompetitionInfo> getFutureMatches(@Path("lotteryCategoryId") int lotteryCategoryId, @Path("offset") int offset, @Path("limit") int limit, @Query("leagueMatchIds") String leagueMatchIds);

    /**
     * Uses the same path as getMatchSfcList and getSfcMatchList, read here as ApiMatchInfoList.
     */
    @GET("/api/front/matchInfo/v5/getMatchSFCList")
    Call<ApiMatchInfoList> getSfcMatches();

    /**
     * tab comes before lotteryCategoryId in both the signature and the path.
     */
    @GET("/api/front/matchInfo/v3/getDayLeagueMatchList/{tab}/{lotteryCategoryId}")
    Call<ApiFiltrateModel> getLeagueMatchList(@Path("tab") int tab, @Path("lotteryCategoryId") int lotteryCategoryId);

    @GET("/api/front/matchInfo/v3/liveScore/{lotteryCategoryId}")
    Call<ApiLiveScore> getLiveScore(@Path("lotteryCategoryId") int lotteryCategoryId);

    /**
     * getLiveScore builds the same request.
     */
    @GET("/api/front/matchInfo/v3/liveScore/{lotteryCategoryId}")
    Call<ApiLiveScore> getLiveScores(@Path("lotteryCategoryId") int lotteryCategoryId);

    /**
     * Four optional string filters follow the category, and each null one is left out. A call with
     * (1, null, null, null, null) builds .../realTime/1 with no query at all.
     */
    @GET("/api/front/matchInfo/v3/realTime/{lotteryCategoryId}")
    Call<ApiRealTimeMatch> getRealTimeMatch(@Path("lotteryCategoryId") int lotteryCategoryId, @Query("leagueMatchIds") String leagueMatchIds, @Query("handicapChangesSwitch") String handicapChangesSwitch, @Query("proportionId") String proportionId, @Query("companyId") String companyId);

    @GET("/api/front/matchInfo/v3/realTime/watch/{offset}/{limit}")
    Call<ApiRealTimeMatch> getWatchMatchList(@Path("offset") int offset, @Path("limit") int limit);

    /**
     * Reads the odds-change push settings that the update endpoint below writes.
     */
    @GET("/api/front/push/v2/setting/oddsChanges/info")
    Call<ApiGetOddsChanges> getOddsChanges();

    /**
     * syncOddsChangesSetting and setOddsChangesPush post to the same path.
     */
    @POST("/api/front/push/v2/setting/oddsChanges/update")
    Call<ApiBase> updateOddsChangesSetting(@QueryMap Map<String, String> params);

    /**
     * Builds the same request as updateOddsChangesSetting. A null map value makes Retrofit refuse
     * the request.
     */
    @POST("/api/front/push/v2/setting/oddsChanges/update")
    Call<ApiBase> syncOddsChangesSetting(@QueryMap Map<String, String> params);
}
