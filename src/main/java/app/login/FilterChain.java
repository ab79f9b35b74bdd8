package app.login;

import com.netease.urs.constants.SpKey;

import java.util.List;
import java.util.Map;

/**
 * Each step builds a new chain at index + 1, so a chain never changes. A filter that does not call
 * proceed ends the walk.
 */
public class FilterChain {
    private final List<MetaLoginMigrator> filters;
    private final int index;

    public FilterChain(List<MetaLoginMigrator> filters, int index) {
        this.filters = filters;
        this.index = index;
    }

    /**
     * Continues executing the filter chain.
     *
     * @param request the current values
     * @return the migrated values, or null when the chain is exhausted
     */
    public Map<SpKey, String> proceed(Map<String, String> request) {
        // Past the end, or with an empty list, this returns null. The last filter therefore gets
        // null from proceed.
        if (index >= filters.size()) {
            // 所有过滤器执行完毕，返回null
            return null;
        }
        MetaLoginMigrator filter = filters.get(index);
        return filter.buildMigrationMap(new FilterChain(filters, index + 1), request);
    }
}
