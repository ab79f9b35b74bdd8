// Stand-in for OPPO (HeyTap) push's ICallBackResultService (push SDK not served): results of push requests.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registrationId, String appKey, String appSecret);

    void onUnRegister(int responseCode, String appKey, String appSecret);

    void onError(int responseCode, String appKey, String appSecret, String message);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onSetPushTime(int responseCode, String result);
}
