/*
 * Watches /data/anr/ for files closed after writing, and calls ANRProcessor.filterANR() when the
 * written file's name contains "trace".
 */
package com.netease.mam.agent.framework.modules.performance.anr.observer;

import android.os.FileObserver;
import android.text.TextUtils;

import com.netease.mam.agent.framework.modules.performance.anr.ANRProcessor;

public class ANRFileObserver extends FileObserver{
    private static final String TRACE = "trace";
    public static final String ANR_PATH = "/data/anr/";

    public ANRFileObserver() {
        super(ANR_PATH, FileObserver.CLOSE_WRITE);
    }

    @Override
    public void onEvent(int event, String path) {
        if(TextUtils.isEmpty(path)){
            return;
        }
        // The directory prefix holds no "trace", so only the file name can make this match.
        if((ANR_PATH + path).contains(TRACE)){
            // ANR error
            ANRProcessor.filterANR();
        }
    }
}
