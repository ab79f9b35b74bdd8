/*
 * Turns the results of internal requests into calls on the business URSAPICallback for one URSAPI.
 * On failure, onError maps the internal code to a public code and a sub code and wraps the cause
 * in the exposed URSException. It offers that exception first to the global handler registered in
 * URSdk under type 7, then to the handler for this adapter's error type, and only if neither
 * handles it to the builder's callback. On success, onSuccess turns SMS results that need an
 * upstream message into an error, passes the rest through the subclass's processResult to the
 * callback, and then records the account type in the builder's NEConfig.
 */
package com.netease.loginapi;

import android.content.Context;
import android.text.TextUtils;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.URSErrorHandler;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.SmsUnlockCode;
import com.netease.loginapi.expose.vo.URSErrorInfo;
import com.netease.urs.err.ErrorStyle;
import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.ReceiveSMSResult;
import com.netease.urs.model.URSPhoneAccount;

/**
 * <p>
 * 将业务结果回调适配为标准接口
 *
 */
public abstract class CallbackAdapter<T> implements URSCallback<T> {
    /**
     * The API this adapter reports for; it is passed back in every handler and callback call and
     * selects which account-type rule onSuccess applies.
     */
    private final URSAPI api;
    protected final URSAPIBuilder builder;

    public CallbackAdapter(URSAPI api, URSAPIBuilder builder) {
        this.api = api;
        this.builder = builder;
    }

    /**
     * Every code yields the same type here, one of the four types URSdk accepts for global
     * handlers; a subclass can override it to route errors to another registered handler.
     */
    public int getErrorType(int code) {
        return 536870912;
    }

    @Override
    public void onError(URSException e) {
        // Public code: when ErrorCodeMapper returns a value equal to the raw code (an unlisted 123
        // comes back as 123), EventTracker.mapSubCode is asked instead, using the request url.
        int code = e.code;
        int publicCode = ErrorCodeMapper.mapToPublicCode(e);
        if (code == publicCode) {
            publicCode = EventTracker.mapSubCode(e.url, code);
        }
        int subCode = EventTracker.mapDetailCode(e.url, code);
        int type = getErrorType(e.code);

        Context context = SdkInstance.getAppContext();
        URSAPICallback callback = builder.getCallback();
        com.netease.loginapi.expose.URSException exception
                = new com.netease.loginapi.expose.URSException(536870912, publicCode, subCode, e);
        ErrorStyle ursErrorInfo = e.errorStyle;
        if (ursErrorInfo != null) {
            exception.setUrsErrorInfo(new URSErrorInfo(ursErrorInfo.getContent()
                    , ursErrorInfo.getRightUrl(), ursErrorInfo.getRightBtn()));
        }

        // Neither global handler is consulted when the builder disallows interrupting errors, so
        // the error then goes straight to the callback if one is set.
        boolean handled = false;
        URSErrorHandler handler = URSdk.getGlobalErrorHandler(7);
        if (handler != null && !builder.isInterruptErrorDisallowed()) {
            handled = handler.handle(context, api, type, publicCode, subCode, e.msg, exception);
        }
        // The type handler is looked up even when the first handler succeeded, but it is used only
        // when that one did not; the callback runs only if both handlers declined or were skipped.
        handler = URSdk.getGlobalErrorHandler(type);
        if (!handled) {
            if (handler != null && !builder.isInterruptErrorDisallowed()) {
                handled = handler.handle(context, api, type, publicCode, subCode, e.msg, exception);
            }
            if (!handled && callback != null) {
                callback.onError(api, type, publicCode, subCode, e.msg, exception, builder.getTag());
            }
        }
    }

    @Override
    public void onSuccess(int code, T result) {
        if (result instanceof ReceiveSMSResult) {
            ReceiveSMSResult receiveSMSResult = (ReceiveSMSResult) result;
            // Code 12020, or a result asking for an upstream message, is reported through onError
            // with a fixed type and code 411, carrying the up code and message as SmsUnlockCode.
            // The method returns here, so processResult, onSuccess and the account-type update are
            // all skipped, and nothing at all is reported when no callback is set.
            if (code == 12020 || receiveSMSResult.isNeedUpMessage()) {
                URSAPICallback callback = builder.getCallback();
                if (callback != null) {
                    com.netease.loginapi.expose.URSException exception
                            = new com.netease.loginapi.expose.URSException(1610612736
                            , 411, -1, new Exception());
                    exception.setExposedErrorResponse(new SmsUnlockCode(receiveSMSResult.getUpCode(), receiveSMSResult.getUpMessage()));
                    callback.onError(api, 1610612736, 411, -1, "", exception, builder.getTag());
                }
                return;
            }
        }

        Object resultObject = processResult(code, result);
        URSAPICallback callback = builder.getCallback();
        if (callback != null) {
            callback.onSuccess(api, resultObject, builder.getTag());
        }
        // The account type is stored only after the callback's onSuccess has run, so the callback
        // runs before the type is updated.
        final NEConfig config = builder.getConfig();
        switch (api) {
            case MOBILE_LOGIN:
            case VERTIFY_SMS_CODE:
            case MOBILE_REGISTER:
            case EXCHANGE_TOKEN_BY_TICKET:
                // For these phone-based APIs the type comes from the token when one is present,
                // otherwise from the username; a result of any other class leaves the type
                // untouched.
                if (result instanceof URSPhoneAccount) {
                    URSPhoneAccount phoneAccount = (URSPhoneAccount) result;
                    String token = phoneAccount.getToken();
                    config.setAccountType(TextUtils.isEmpty(token) ? config.getAccountTypeBySsn(phoneAccount.getUsername()) : config.getAccountTypeByToken(token));
                }
                break;
            // LOGIN always sets EMAIL; APIs not listed in this switch leave the stored type
            // unchanged.
            case LOGIN:
                config.setAccountType(LoginOptions.AccountType.EMAIL);
                break;
        }

    }

    /**
     * 可以由子类覆盖，定制返回结果
     *
     * @param code 状态码
     * @param res  业务API内部活动回来的结果对象
     * @return 返回给业务层的结果对象
     */
    public abstract Object processResult(int code, T res);
}
