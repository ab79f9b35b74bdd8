/*
 * Adapts a URSInstance to the OnePassSdk interface by wrapping each asynchronous URS call and
 * translating its results into the Callback types this package uses. Login results become
 * URSAccount objects and also update the account type stored in the instance's NEConfig.
 * tryGetPhoneNumber writes the fetched number into a static map keyed by product id, and
 * getOnePassLoginTicket later reads it back, so a ticket carries a mobile only after a successful
 * fetch for the same product. All instances share that map.
 */
package com.netease.urs.android.sfl;

import android.text.TextUtils;

import com.netease.loginapi.ErrorCodeMapper;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.NELoginAPIFactory;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.loginapi.library.vo.RGetOnePassLoginTicket;
import com.netease.urs.URSInstance;
import com.netease.urs.android.sfl.callback.Callback;
import com.netease.urs.err.URSException;
import com.netease.urs.export.URSCallback;
import com.netease.urs.model.URSConfig;
import com.netease.urs.model.URSPhoneAccount;

import java.util.HashMap;
import java.util.Map;

/**
 * OnePassSdk 接口实现类
 */
class OnePassSdkImpl implements OnePassSdk, ErrorCodes {

    /**
     * Shared by every instance and keyed by product id. Both the read and the write hold the class
     * lock, because a plain HashMap is used and the write happens inside a URS callback.
     */
    private static final Map<String, String> prePhoneNumbers = new HashMap<>();

    private final URSInstance mURSInstance;
    private final NEConfig mConfig;

    OnePassSdkImpl(String instance) {
        mURSInstance = NELoginAPIFactory.getURSInstance(instance);
        mConfig = URSdk.getConfig(instance);
    }

    @Override
    public void doTicketLogin(String ticket, LoginOptions options, final Callback<URSAccount> callback) {
        //TODO options 暂不使用
        mURSInstance.loginByOnePass(new URSCallback<URSPhoneAccount>() {
            @Override
            public void onError(URSException ursException) {
                // When ErrorCodeMapper changes the code, the mapped code is reported as it is. The
                // switch below runs only for codes the mapper left unchanged.
                int mCode = ErrorCodeMapper.mapToPublicCode(ursException);
                if (mCode != ursException.code) {
                    callback.onError(mCode, ursException.msg);
                    return;
                }
                // Remaps a fixed set of raw codes. For example, 12011 left unchanged by the mapper
                // is reported as 412. Any code not listed here passes through unchanged.
                switch (ursException.code) {
                    case 200:
                        mCode = 201;
                        break;
                    case 12011:
                        mCode = 412;
                        break;
                    case 12017:
                        mCode = 635;
                        break;
                    case 12021:
                        mCode = 413;
                        break;
                    case 12025:
                        mCode = 427;
                        break;
                    case 12039:
                        mCode = 604;
                        break;
                    case 15004:
                        mCode = 401;
                        break;
                }
                callback.onError(mCode, ursException.msg);
            }

            @Override
            public void onSuccess(int code, URSPhoneAccount phoneAccount) {
                URSAccount loadAccount = new URSAccount(
                        phoneAccount.getUsername(),
                        phoneAccount.getAliasuser(),
                        phoneAccount.getToken(),
                        phoneAccount.getAliasuser(),
                        phoneAccount.hasPassword() ? 1 : 0,
                        phoneAccount.getProduct(),
                        phoneAccount.getVerifyTime());
                //更新accountType
                String token = loadAccount.getToken();
                // If the returned token is empty, the account type is looked up by SSN. Otherwise
                // it is looked up by token. The result is stored in the shared NEConfig before the
                // caller is notified.
                LoginOptions.AccountType accountType = TextUtils.isEmpty(token) ?
                        mConfig.getAccountTypeBySsn(loadAccount.getSSN()) :
                        mConfig.getAccountTypeByToken(token);
                mConfig.setAccountType(accountType);
                callback.onSuccess(loadAccount);
            }
        });
    }

    /**
     * 获取1号通登录ticket
     */
    @Override
    public void getOnePassLoginTicket(final Callback<OnePassLoginTicket> callback) {
        String clientId = mURSInstance.getConfig().getProductId();
        RGetOnePassLoginTicket onePassLoginTicket = new RGetOnePassLoginTicket();
        // The ticket string is always this fixed literal. The mobile is whatever tryGetPhoneNumber
        // last stored for this product id, or null if nothing has been stored. callback.onSuccess
        // is called synchronously, and onError is never called.
        onePassLoginTicket.setTicket("default_ticket");
        synchronized (OnePassSdkImpl.class) {
            onePassLoginTicket.setMobile(prePhoneNumbers.get(clientId));
        }
        callback.onSuccess(onePassLoginTicket);
    }

    /**
     * 预取号方法
     */
    @Override
    public void prefetchPhoneNumbers(final Callback<URSPhoneNumber> callback) {
        mURSInstance.prefetchPhoneNumbers(new URSCallback<com.netease.urs.model.URSPhoneNumber>() {
            @Override
            public void onError(URSException ursException) {
                // Every prefetch failure is reported as 502, whatever the URS code was. Only the
                // message is carried over.
                callback.onError(502, ursException.msg);
            }

            @Override
            public void onSuccess(int code, com.netease.urs.model.URSPhoneNumber ursPhoneNumber) {
                // Wraps the URS model object in this package's URSPhoneNumber before handing it
                // on.
                URSPhoneNumber phoneNumber = new URSPhoneNumber(ursPhoneNumber);
                callback.onSuccess(phoneNumber);
            }
        });
    }


    /**
     * 尝试获取本机号码的方法
     */
    @Override
    public void tryGetPhoneNumber(final Callback<String> callback) {
        mURSInstance.requestPhoneNum(new URSCallback<String>() {
            @Override
            public void onError(URSException ursException) {
                // As with prefetch, any failure is flattened to 502 with the original message.
                callback.onError(502, ursException.msg);
            }

            @Override
            public void onSuccess(int code, String response) {
                // The number is cached before the callback fires, so a getOnePassLoginTicket call
                // made from inside the callback already sees it.
                synchronized (OnePassSdkImpl.class) {
                    String clientId = ((URSConfig) mURSInstance.getConfig()).getProductId();
                    prePhoneNumbers.put(clientId, response);
                }
                callback.onSuccess(response);
            }
        });
    }
}
