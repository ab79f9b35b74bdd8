/*
 * Registry that maps a type string to a lazily built converter between an extra-info object and
 * its string form. MissedReportableCache looks up its converter here by type through parse.
 */
package com.netease.mam.agent.framework.modules.storage.db.missed;

import com.netease.android.extension.converter.DuplexConverter;
import com.netease.android.extension.usage.NLazy;

import java.util.HashMap;

public class MissedCacheManager {
    /**
     * 缓存指定type的处理器
     */
    private HashMap<String, NLazy<DuplexConverter<?, String>>> missedTypeMapper;

    public MissedCacheManager() {
        missedTypeMapper = new HashMap<>();
    }

    public void registerMissedType(String type, NLazy<DuplexConverter<?, String>> duplexConverterLazy) {
        // Registering the same type again replaces the earlier converter.
        missedTypeMapper.put(type, duplexConverterLazy);
    }

    public void unregisterMissedType(String type) {
        missedTypeMapper.remove(type);
    }

    NLazy<DuplexConverter<?, String>> parse(String type) {
        // Null when the type was never registered or has been unregistered.
        NLazy<DuplexConverter<?, String>> lazy = missedTypeMapper.get(type);

        return lazy;
    }
}
