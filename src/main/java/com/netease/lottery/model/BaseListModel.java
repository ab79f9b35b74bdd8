/*
 * Base for rows shown in lists. A row is identified by a refresh tag plus the id a subclass
 * returns from getId. The static helpers stamp one tag across a whole list, so equals and hashCode
 * change when a list is reloaded, even if the ids repeat.
 */
package com.netease.lottery.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

public class BaseListModel extends BaseModel {
    public String refreshId;

    /**
     * Returns null by default, so rows of a subclass that does not override it are told apart by
     * refreshId alone.
     */
    @Nullable
    public String getId() {
        return null;
    }

    /**
     * 由于列表页可能存在数据为同一份缓存数据，但是内容同时发生了变化，
     * 因此直接通过equal函数比较会出现新数据刷新不上，因此增加refreshId进行区分
     */
    public static void addRefreshId(List<? extends BaseListModel> t) {
        if (t != null && !t.isEmpty()) {
            BaseListModel first = t.get(0);
            String refreshId;
            // Reusing the first element's tag keeps an already stamped list stable; an unstamped
            // list gets the current time in milliseconds as text, and every element, which must be
            // non-null, receives that same tag.
            if (first != null && !TextUtils.isEmpty(first.refreshId)) {
                refreshId = first.refreshId;
            } else {
                refreshId = String.valueOf(System.currentTimeMillis());
            }
            for (BaseListModel each : t) {
                each.refreshId = refreshId;
            }
        }
    }

    /**
     * Writes the given tag as it is, null included, to every element; a null or empty list is left
     * untouched.
     */
    public static void addRefreshId(List<? extends BaseListModel> t, String refreshId) {
        if (t != null && !t.isEmpty()) {
            for (BaseListModel each : t) {
                each.refreshId = refreshId;
            }
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof BaseListModel) {
            BaseListModel other = (BaseListModel) obj;
            // Objects.equals treats two nulls as equal, so two rows with null ids and the same tag
            // compare equal; the runtime class is not compared, only tag and id.
            if (Objects.equals(this.refreshId, other.refreshId) && Objects.equals(this.getId(), other.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(refreshId, getId());
    }
}
