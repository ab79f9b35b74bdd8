/*
 * Tracks the latest cellular signal strength from the telephony service. After a listener is
 * registered, each signal change is read through a reflective getDbm call and stored in a volatile
 * field that readers poll. Until a change arrives, or when reading fails, the stored value is
 * ERROR (0).
 */
package com.netease.mam.agent.framework.modules.phoneinformation;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.netease.mam.agent.util.AgentLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MamSignalStrengthManager {

    /**
     * Sentinel 0 is used both before any update and when getDbm cannot be read, so a caller cannot
     * tell it apart from a reading of exactly 0.
     */
    public static final int ERROR = 0;
    /**
     * Volatile so the listener's writes are visible to reader threads without locking; only the
     * setter is synchronized.
     */
    private volatile int signalStrength = ERROR;
    private static MamSignalStrengthManager instance;

    public synchronized void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    /**
     * Returns false without registering when the context is null or no telephony service is
     * returned. True means listen was called, not that any value has arrived yet.
     */
    public boolean setPhoneStateListener(Context context) {
        if (context == null) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        // A fresh listener is created on each call, and the manager keeps no reference to it.
        tm.listen(new MamPhoneStateListener(), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        return true;
    }

    private class MamPhoneStateListener extends PhoneStateListener {
        private static final String DBM_METHOD = "getDbm";

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            if (signalStrength != null) {
                int signalStrengthDBM = getDMB(signalStrength);
                MamSignalStrengthManager.this.setSignalStrength(signalStrengthDBM);
            }
        }

        /**
         * Looks up getDbm on the runtime class by reflection and casts the result to int. Any
         * lookup, invocation or cast failure is logged and yields ERROR, which the caller then
         * stores like a real reading.
         */
        private int getDMB(SignalStrength signalStrength) {
            if (signalStrength == null) {
                return ERROR;
            }
            int result = ERROR;
            try {
                // getDbm is looked up reflectively
                Method method = signalStrength.getClass().getMethod(DBM_METHOD);
                Object execResult = method.invoke(signalStrength);
                result = (int) execResult;
            } catch (InvocationTargetException e) {
                AgentLog.LOG.warn("get DBM failed InvocationTargetException : " + e.toString());
            } catch (NoSuchMethodException e) {
                AgentLog.LOG.warn("get DBM failed NoSuchMethodException : " + e.toString());
            } catch (IllegalAccessException e) {
                AgentLog.LOG.warn("get DBM failed IllegalAccessException : " + e.toString());
            } catch (Exception e) {
                AgentLog.LOG.warn("get DBM failed Exception : " + e.toString());
            }
            return result;

        }

    }
}
