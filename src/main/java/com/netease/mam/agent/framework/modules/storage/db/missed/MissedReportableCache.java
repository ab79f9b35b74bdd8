/*
 * Holds one row of the missed_reportable_cache table: a key, type and category that together
 * identify it, plus the serialized content, a creation time and an extra-info string. Setting the
 * type looks up a converter for that type in the shared MissedCacheManager. getExtraInfoImpl uses
 * that converter to turn the extra-info string into an object of P, and updateExtraInfoImpl turns
 * such an object back into a string. The type must therefore be set, and registered in the
 * manager, before either typed call gives a result.
 */
package com.netease.mam.agent.framework.modules.storage.db.missed;

import android.text.TextUtils;

import com.netease.android.extension.converter.DuplexConverter;
import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.usage.NLazy;
import com.netease.mam.agent.framework.ext.exception.APMRuntimeException;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.TimestampUtil;

public class MissedReportableCache<P> {
    /**
     * MissedReportableCacheDatabaseManager uses these table and column names when it reads rows
     * back, so they must match its CREATE TABLE statement.
     */
    public static final String TABLE_NAME = "missed_reportable_cache";

    public static final String COLUMN_KEY = "_key";
    public static final String COLUMN_TYPE = "_type";
    public static final String COLUMN_CATEGORY = "category";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_EXTRA_INFO = "extra_info";
    public static final String COLUMN_CREATED_AT = "created_at";

    private String key;
    /**
     * 数据对象的序列化字符串，即业务构建的Reportable的字符串
     */
    private String content;
    private long createdAt;
    /**
     * 保留字段，用于存储校验时依赖的额外信息
     */
    private String extraInfo;

    /**
     * 从{@code extraInfo}延迟逆向解析出的对象
     */
    private NLazy<P> extraInfoLazy;
    private String type;
    /**
     * 根据type从MissedCacheManager中取得的extraInfo转换器
     */
    private DuplexConverter<P, String> extraInfoDuplexConverter;
    private String category;

    /**
     * setType here already resolves the converter, so the returned object can decode and encode
     * extra info right away.
     */
    public static <T> MissedReportableCache<T> newMissedReportableCache(String key, String type, String category) {
        MissedReportableCache<T> missedReportableCache = new MissedReportableCache<>();
        missedReportableCache.setKey(key);
        missedReportableCache.setType(type);
        missedReportableCache.setCategory(category);

        return missedReportableCache;
    }

    public MissedReportableCache() {
        super();

        init();
    }

    private void init() {
        // Default creation time for new entries; rows read from the database overwrite it with the
        // stored value.
        createdAt = TimestampUtil.currentTimeMillis();

        extraInfoLazy = new NLazy<P>(new NFunc0R<P>() {
            @Override
            public P call() {
                P result = null;
                // Gives null when no converter was found for the type or no extra-info string is
                // set.
                if (extraInfoDuplexConverter != null && extraInfo != null) {
                    result = extraInfoDuplexConverter.reverseConvert(extraInfo);
                }

                return result;
            }
        });
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        // Setting the same type again skips the lookup; because type starts as null, setType(null)
        // on a new object leaves the converter null.
        if (TextUtils.equals(this.type, type)) {
            return;
        }

        this.type = type;
        parseMissedType();
    }

    private void parseMissedType() {
        MissedCacheManager missedCacheManager = MamAgentUtil.getEireneStorageModule().getMissedCacheManager();

        // Cleared first so that a type with no registered converter never keeps the converter of a
        // previous type.
        this.extraInfoDuplexConverter = null;
        if (type != null) {
            NLazy<DuplexConverter<?, String>> duplexConverterLazy = missedCacheManager.parse(type);

            if (duplexConverterLazy != null) {
                try {
                    // Because of generic erasure this cast cannot fail here. A converter for a
                    // different object type only fails later inside convert or reverseConvert,
                    // where those calls catch and log the error.
                    this.extraInfoDuplexConverter = (DuplexConverter<P, String>) duplexConverterLazy.get();
                } catch (Throwable e) {
                    AgentLog.LOG.error("[MissedReportableCache]parseMissedType, cast error: ", e);
                }
            }
        }
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public P getExtraInfoImpl() {
        P extraInfo = null;
        try {
            extraInfo = extraInfoLazy.get();
        } catch (Throwable e) {
            AgentLog.LOG.error("[MissedReportableCache]getExtraInfoImpl, cast error: ", e);
        }

        return extraInfo;
    }

    /**
     * A null argument leaves the stored string untouched. A null type is logged but then stops at
     * the missing-converter check, since no converter is ever resolved without a type.
     */
    public void updateExtraInfoImpl(P extraInfo) {
        if (extraInfo == null) {
            return;
        }

        if (this.type == null) {
            AgentLog.LOG.error("[MissedReportableCache]setExtraInfoImpl, type is null!", new APMRuntimeException("Type is null!!!"));
        }

        if (extraInfoDuplexConverter == null) {
            return;
        }

        try {
            // The encoded string becomes extraInfo, which create and update write to the
            // extra_info column.
            this.extraInfo = extraInfoDuplexConverter.convert(extraInfo);
        } catch (Throwable e) {
            AgentLog.LOG.error("[MissedReportableCache]setExtraInfoImpl, cast error: ", e);
        }
    }
}
