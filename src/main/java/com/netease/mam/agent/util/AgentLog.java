/*
 * Uses one shared instance, LOG, with a tag and a debug flag, both volatile so a change made on
 * one thread is seen by logging on others. The four enabled-style queries all return that same
 * flag. The short and tagged methods all route to debug or error, so the flag alone decides what
 * reaches logcat below warning level.
 */
package com.netease.mam.agent.util;

import android.util.Log;

/**
 * Logcat log of the APM agent. Debug and info output is written only in debug mode
 * (MamAgentInstance.withDebugMode); warnings and errors always.
 */
public class AgentLog {

    public static final AgentLog LOG = new AgentLog();

    private volatile String tag = "MamAgent";
    private volatile boolean debug;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebugEnabled() {
        return debug;
    }

    public boolean isEnabled() {
        return debug;
    }

    public boolean isLogEnabled() {
        return debug;
    }

    public boolean isDebuggable() {
        return debug;
    }

    public void debug(String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public void d(String msg) {
        debug(msg);
    }

    public void log(String msg) {
        debug(msg);
    }

    /**
     * The sub-tag goes in brackets before the message, so "Db" and "opened" are logged as
     * "[Db]opened".
     */
    public void logTagged(String subTag, String msg) {
        debug("[" + subTag + "]" + msg);
    }

    public void info(String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public void warn(String msg) {
        Log.w(tag, msg);
    }

    public void error(String msg) {
        Log.e(tag, msg);
    }

    public void error(String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public void e(String msg, Throwable tr) {
        error(msg, tr);
    }

    public void logTaggedError(String subTag, String msg, Throwable tr) {
        error("[" + subTag + "]" + msg, tr);
    }
}
