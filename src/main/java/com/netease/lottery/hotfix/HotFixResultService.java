/*
 * Handles the result of a Tinker patch attempt. It stops the patch service process, then records
 * on the main thread whether the patch succeeded. On success it deletes the raw patch file and,
 * when checkIfNeedKill allows, ends the app process so it restarts. A failed result only records
 * false, with nothing deleted or killed, and a null result is logged and ignored.
 */
package com.netease.lottery.hotfix;

import android.os.Handler;
import android.os.Looper;

import com.netease.lottery.util.SpUtil;
import com.netease.lottery.util.DisplayUtil;
import com.netease.lottery.util.AppStateUtil;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;

public class HotFixResultService extends DefaultTinkerResultService {
    @Override
    public void onPatchResult(final PatchResult result) {
        if (result == null) {
            TinkerLog.e("Tinker.HotFixResultService", "HotFixResultService received null result!!!!");
            return;
        }
        TinkerLog.i("Tinker.HotFixResultService", "HotFixResultService receive result: %s", result.toString());

        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        //在主线程存储补丁结果
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Committed, not applied: the background restart below kills the process right after.
                getSharedPreferences(SpUtil.SP_NAME, MODE_PRIVATE).edit()
                        .putBoolean(DisplayUtil.getPatchKeyPrefix() + DisplayUtil.getPatchKeySuffix(), result.isSuccess).commit();
            }
        });

        if (result.isSuccess) {
            // The raw patch file is removed only after a successful patch; after a failure it
            // stays where it was.
            deleteRawPatchFile(new File(result.rawPatchFilePath));

            if (checkIfNeedKill(result)) {
                // In the background the process is killed on the main looper right after the
                // queued write. In the foreground the kill waits for the screen to turn off.
                if (AppStateUtil.isInBackground()) {
                    TinkerLog.i("Tinker.HotFixResultService", "it is in background, just restart process");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            killAppProcess();
                        }
                    });
                } else {
                    TinkerLog.i("Tinker.HotFixResultService", "tinker wait screen to restart process");

                    // The ScreenState helper gets the application context and a listener, and the
                    // kill runs only when that listener reports screen off.
                    new AppStateUtil.ScreenState(getApplicationContext(), new AppStateUtil.ScreenState.OnScreenOffListener() {
                        @Override
                        public void onScreenOff() {
                            killAppProcess();
                        }
                    });
                }
            } else {
                TinkerLog.i("Tinker.HotFixResultService", "I have already install the newly patch version!");
            }
        }
    }

    /**
     * Ends the current process by its own pid; nothing after this call runs.
     */
    private void killAppProcess() {
        TinkerLog.i("Tinker.HotFixResultService", "app is background now, i can kill quietly");
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
