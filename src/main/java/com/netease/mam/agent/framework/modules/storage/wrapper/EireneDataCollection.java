/*
 * Treats a list of EireneDataWrap items as one EireneDataWrap. Ids are joined into a
 * comma-separated string and contents are gathered into a JSON array, while empty and
 * single-element lists skip aggregation.
 */
package com.netease.mam.agent.framework.modules.storage.wrapper;

import com.netease.android.extension.func.NFunc1R;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.NTextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多个EireneDataWrap的集合, 本身也作为一个EireneDataWrap使用
 */
public class EireneDataCollection implements EireneDataWrap{

    private List<EireneDataWrap> eireneDataWrapList;

    /**
     * A non-null list is used directly, not copied, so add and addAll also change the caller's
     * list; null becomes an empty ArrayList.
     */
    public EireneDataCollection(List<? extends EireneDataWrap> list) {
        this.eireneDataWrapList = list == null ? new ArrayList<EireneDataWrap>() : (List<EireneDataWrap>)list;
    }

    @Override
    public String getWrapIds() {
        if (eireneDataWrapList.isEmpty()) {
            return null;
        }

        if (1 == eireneDataWrapList.size()) {
            return eireneDataWrapList.get(0).getWrapIds();
        }

        // Blank or null ids after the first child are skipped, e.g. ids "7", "", "9" give "7, 9".
        return NTextUtil.joinIfNotEmpty(eireneDataWrapList, ", ", new NFunc1R<EireneDataWrap, String>() {
            @Override
            public String call(EireneDataWrap wrap) {
                return wrap.getWrapIds();
            }
        });
    }

    @Override
    public String getWrapContent() {
        if (eireneDataWrapList.isEmpty()) {
            return null;
        }

        // A single child returns its raw content, not a one-element array, so callers may receive
        // either shape.
        if (1 == eireneDataWrapList.size()) {
            return eireneDataWrapList.get(0).getWrapContent();
        }

        try {
            JSONArray jsonArray = new JSONArray();
            for (EireneDataWrap w : eireneDataWrapList) {
                // Each child's content must parse as a JSON object; any parse failure is logged
                // and makes the whole result null.
                jsonArray.put(new JSONObject(w.getWrapContent()));
            }

            return jsonArray.toString();
        } catch (JSONException e) {
            AgentLog.LOG.e("[EireneDataCollection]getWrapContent, error: ", e);
        }

        return null;
    }

    public int size() {
        return eireneDataWrapList.size();
    }
    public boolean isEmpty() {
        return eireneDataWrapList.size() <= 0;
    }
    public void add(EireneDataWrap t) {
        eireneDataWrapList.add(t);
    }
    public void addAll(List<EireneDataWrap> list) {
        eireneDataWrapList.addAll(list);
    }
}
