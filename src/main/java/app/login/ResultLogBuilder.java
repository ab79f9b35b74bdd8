/*
 * Collects the fields of a result or error event through chained setters and, on report, turns
 * them into an EventLogInfo handed to the sdk log service obtained from the service keeper. The
 * code starts at 200 and is replaced by a URSException's code and message when one is given
 * through setException or setThrowable. Extras gather in one map, and reporting does nothing
 * without a master or an obtainable log service.
 */
package app.login;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.urs.err.URSException;
import com.netease.urs.modules.sdklog.EventLogInfo;

import java.util.HashMap;
import java.util.Map;

public class ResultLogBuilder {

    private final String type;
    private final Map<String, Object> extras = new HashMap<>();
    /**
     * Stays 200 unless setCode or an exception replaces it; setCode may also set null.
     */
    private Integer code = 200;
    private String message;
    private String detail;
    private String action;
    private String category;
    private String source;
    private Throwable throwable;

    private ResultLogBuilder(String type) {
        this.type = type;
    }

    public static ResultLogBuilder createDefault() {
        return new ResultLogBuilder("URS_EXCEPTION");
    }

    public static ResultLogBuilder create(String type) {
        return new ResultLogBuilder(type);
    }

    public ResultLogBuilder setException(URSException exception) {
        if (exception != null) {
            this.code = exception.code;
            this.message = exception.msg;
        }
        return this;
    }

    public ResultLogBuilder setCode(Integer code) {
        this.code = code;
        return this;
    }

    public ResultLogBuilder setResult(@Nullable Object result) {
        if (result != null) {
            // Stored under the "result" key, so a later putExtra with that key overwrites it, and
            // the reverse.
            this.extras.put("result", result);
        }
        return this;
    }

    public ResultLogBuilder putExtra(@Nullable String key, @Nullable Object value) {
        // Null or empty keys are dropped, while null values are kept.
        if (!TextUtils.isEmpty(key)) {
            this.extras.put(key, value);
        }
        return this;
    }

    /**
     * Code and message come from the exception at call time, so later setCode or setMessage calls
     * override them and earlier ones are overwritten.
     */
    public ResultLogBuilder setThrowable(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof URSException) {
            setException((URSException) throwable);
        }
        return this;
    }

    public ResultLogBuilder putAllExtras(@Nullable Map<String, Object> extra) {
        if (extra == null || extra.size() == 0) {
            return this;
        }
        this.extras.putAll(extra);
        return this;
    }

    public void report(IServiceKeeperMaster master) {
        if (master == null) return;
        // Field mapping: action becomes the ssn, detail the function, category the login type and
        // source the origin type.
        EventLogInfo eventLogInfo = new EventLogInfo(type)
                .setSsn(action)
                .setErrorCode(code)
                .setMsg(message)
                .setFunction(detail)
                .setStackTrace(throwable)
                .putParameters(extras)
                .setLoginType(category)
                .setOriginType(source);

        // When no proxy is obtained the built event is discarded without error.
        SdkLogService sdkLogService = master.obtainProxyOrNull(ServiceIds.sdkLog);
        if (sdkLogService != null) {
            sdkLogService.log(eventLogInfo);
        }
    }

    public ResultLogBuilder setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public ResultLogBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public ResultLogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ResultLogBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    public ResultLogBuilder setAction(String action) {
        this.action = action;
        return this;
    }
}
