/*
 * Operator one-pass login that can identify the SIM's operator but cannot log in. Every prefetch
 * and authorize call reports failure straight to the callback, with code 662001 or 662002.
 * isPreLoginValid always returns false.
 */
package app.login;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.err.URSException;
import com.netease.urs.model.URSPhoneAccount;
import com.netease.urs.model.URSPhoneNumber;
import com.netease.urs.modules.login.manager.onepass.OperatorType;

/**
 * Operator one-pass login. It needs the operators' pre-login service, which the app does not have:
 * no pre-login result is ever held, so the phone number prefetch and the login fail.
 */
public class OnePassLogin2 extends BaseLoginApi {
    private String businessId;

    public OnePassLogin2(RequestExecutor executor, IServiceKeeperMaster master, String businessId) {
        super(executor, master);
        this.businessId = businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public OperatorType getOperatorType(Context context) {
        // A null context or a missing telephony service yields UNKNOWN instead of throwing.
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator gives the SIM's MCC followed by its MNC as digits, or an empty string
        // when unavailable. An empty string falls through to the default UNKNOWN.
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) return OperatorType.UNKNOWN;
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return OperatorType.CHINA_MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return OperatorType.CHINA_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return OperatorType.CHINA_TELECOM;
            default:
                return OperatorType.UNKNOWN;
        }
    }

    public boolean isPreLoginValid() {
        return false;
    }

    /**
     * The failure is delivered synchronously on the caller's thread, and a null callback throws
     * NullPointerException. The same holds for prefetchMobile and authorize.
     */
    public void prefetchPhoneNumber(ResultCallback<URSPhoneNumber> callback) {
        callback.onFailure(URSException.create(662001, "一键登录不可用"));
    }

    public void prefetchMobile(ResultCallback<String> callback) {
        callback.onFailure(URSException.create(662001, "一键登录不可用"));
    }

    public void authorize(ResultCallback<URSPhoneAccount> callback) {
        callback.onFailure(URSException.create(662002, "一键登录不可用"));
    }
}
