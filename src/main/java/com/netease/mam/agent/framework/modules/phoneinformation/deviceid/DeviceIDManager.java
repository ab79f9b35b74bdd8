/*
 * Resolves one device id per manager and tries to copy it into every store. Strategies are queried
 * in order: two shared external-storage files, the app's external and internal files directories,
 * a private preferences file, then a random generator. The first non-empty answer wins, and the
 * hardware-derived id is used only if none answers. The chosen id is then saved through every
 * strategy, and if no save succeeds the hardware id is returned instead; deviceIDLazy defers all
 * this to the first getDeviceID call.
 */
package com.netease.mam.agent.framework.modules.phoneinformation.deviceid;

import android.content.Context;
import android.os.Environment;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.usage.NLazy;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeviceIDManager {

    private NLazy<String> deviceIDLazy = new NLazy<>(new NFunc0R<String>() {

        @Override
        public String call() {
            return calcDeviceID();
        }
    });

    /**
     * List order sets both query priority and the order in which saves are attempted.
     */
    private List<DeviceIDStrategy> deviceIDStrategies;
    private DeviceIDHardwareStrategy deviceIDHardwareStrategy;

    private static final String DEVICE_ID_FILE_NAME = ".EIRENE_DEVICE_ID";
    private static final String NAPM_PREFS_NAME = "NAPM-SDK";

    /**
     * Needs a non-null application context, because getExternalFilesDir and getFilesDir are called
     * on it directly. If getExternalFilesDir returns null, that file strategy's query returns null
     * and its save throws, which calcDeviceID counts as a failed save.
     */
    public DeviceIDManager() {
        Context context = MamAgentUtil.getApplicationContext();
        deviceIDStrategies = new ArrayList<>();
        deviceIDStrategies.add(new DeviceIDFileStrategy(
                new File(Environment.getExternalStorageDirectory(), "Android" + File.separator + "data"),
                DEVICE_ID_FILE_NAME));
        deviceIDStrategies.add(new DeviceIDFileStrategy(
                Environment.getExternalStorageDirectory(),
                DEVICE_ID_FILE_NAME));
        deviceIDStrategies.add(new DeviceIDFileStrategy(
                context.getExternalFilesDir(null),
                DEVICE_ID_FILE_NAME));
        deviceIDStrategies.add(new DeviceIDFileStrategy(
                context.getFilesDir(),
                DEVICE_ID_FILE_NAME));
        deviceIDStrategies.add(new DeviceIDPrefsStrategy(context, NAPM_PREFS_NAME));
        // Placed last so it answers whenever no store holds an id. A first run therefore normally
        // gets a random id rather than the hardware one.
        deviceIDStrategies.add(new DeviceIDRandomStrategy());
        deviceIDHardwareStrategy = new DeviceIDHardwareStrategy();
    }

    public String getDeviceID(){
        return deviceIDLazy.get();
    }

    /**
     * Runs once, through the NLazy.
     */
    private String calcDeviceID() {
        // the first strategy returning an id wins
        String deviceID = null;
        String tempDeviceID;
        for (DeviceIDStrategy strategy : deviceIDStrategies) {
            try {
                tempDeviceID = strategy.query();
            } catch (Throwable e) {
                AgentLog.LOG.error("[DeviceIDManager]calcDeviceID, query error: " + e.getMessage());
                tempDeviceID = null;
            }
            // Empty strings count as null, so an empty id file does not stop the search.
            if (tempDeviceID == null || tempDeviceID.isEmpty()) {
                continue;
            }
            deviceID = tempDeviceID;
            if (AgentLog.LOG.isDebugEnabled()) {
                AgentLog.LOG.debug("[DeviceIDManager]calcDeviceID, getDeviceID: " + deviceID);
            }
            break;
        }

        if (deviceID == null) {
            // Reached only if every strategy, including the random one, failed or returned empty.
            deviceID = deviceIDHardwareStrategy.query();
        }

        int saveSuccessCount = 0;
        // Saves go to every strategy, including the one the id came from. File strategies refuse
        // to overwrite, so an id found in the internal files directory is copied only into the
        // other directories that still lack the file.
        for (DeviceIDStrategy strategy : deviceIDStrategies) {
            boolean isSaveSuccess;
            try {
                isSaveSuccess = strategy.save(deviceID);
            } catch (Throwable throwable) {
                AgentLog.LOG.error("[DeviceIDManager]calcDeviceID, save error: " + throwable.getMessage());
                isSaveSuccess = false;
            }
            if (isSaveSuccess) {
                saveSuccessCount++;
            }
        }

        // an id that could not be persisted anywhere falls back to the hardware id
        if (saveSuccessCount <= 0) {
            // This hardware id is computed fresh here and is not saved anywhere.
            return deviceIDHardwareStrategy.query();
        }

        return deviceID;
    }
}
