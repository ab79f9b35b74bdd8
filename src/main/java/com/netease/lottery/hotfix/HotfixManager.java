package com.netease.lottery.hotfix;

import android.content.Context;

import com.netease.lottery.util.DisplayUtil;
import com.netease.lottery.util.SpHelper;
import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Hot-fix state of the old host MainActivity (written from it, which inits it on start): no endpoint of the tree
 * serves patches, so init reports whether HotFixResultService stored a patch of this version as installed.
 */
public class HotfixManager {
    private static final HotfixManager INSTANCE = new HotfixManager();

    public static HotfixManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        boolean patched = SpHelper.getBoolean(DisplayUtil.getPatchKeyPrefix() + DisplayUtil.getPatchKeySuffix(), false);
        TinkerLog.i("Tinker.HotfixManager", "patch of this version installed: %s", patched);
    }
}
