/*
 * Tracks the current session id and start time in memory and mirrors them, plus a pause time, into
 * the "galaxy_pref" preferences file. `startSession` creates an id from six random letters
 * followed by the current milliseconds. `clearSession` blanks it, which makes `isSessionEmpty`
 * true and lets `GalaxyCore` treat the session as stopped. Every method that touches shared state
 * is synchronized on the instance. The in-memory id starts null, so the session counts as empty
 * until `startSession`. The stored getters read preferences and may differ from memory, for
 * example after a restart.
 */
package com.netease.galaxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Random;

class SessionManager {
    private String sessionId;
    private long sessionStartTime;

    private String generateSessionId() {
        long time = DeviceInfoCollector.currentTimeMillis();
        // For example, letters "hbacid" followed by the millisecond clock value.
        String source = randomLetters(6) + String.valueOf(time);
        return source;
    }

    private String randomLetters(int length) {
        char[] chars = new char[length];
        Random random = new Random();
        for(int i=0; i<chars.length; i++) {
            // `nextInt(9)` gives 0 to 8, so each letter is 'a' through 'i'.
            chars[i] = (char) (random.nextInt(9) + 'a');
        }
        return new String(chars);
    }

    private void saveSession(Context context, String sessionId, long sessionStartTime) {
        SharedPreferences prefs = PrefUtils.getPrefs(context, "galaxy_pref");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PrefKeys.SESSION_ID, sessionId);
        editor.putLong(PrefKeys.SESSION_START_TIME, sessionStartTime);
        // Every save resets the pause time, so starting or clearing a session discards an earlier
        // pause.
        editor.putLong(PrefKeys.PAUSE_TIME, 0);
        editor.commit();
    }

    synchronized void clearSession(Context context) {
        GalaxyLog.logInfo("clear session, sessionId:" + sessionId + "; session start time:" + sessionStartTime);
        // An empty id is what `isSessionEmpty` and `GalaxyCore.isSessionStopped` test.
        sessionId = "";
        sessionStartTime = 0;

        saveSession(context, "", 0);
    }

    synchronized void startSession(Context context) {
        sessionId = generateSessionId();
        long currentTime = DeviceInfoCollector.currentTimeMillis();
        sessionStartTime = currentTime;

        saveSession(context, sessionId, currentTime);

        GalaxyLog.logInfo("Start session, sessionId:" + sessionId + "; session start time:" + sessionStartTime);
    }

    synchronized String getStoredSessionId(Context context) {
        String storedSession =  PrefUtils.getStringPrefOrDefault(context, "galaxy_pref", PrefKeys.SESSION_ID, "");
        return storedSession;
    }

    synchronized long getPauseTime(Context context) {
        // Read only from preferences; 0 means no pause since the last save.
        return PrefUtils.getLongPref(context, "galaxy_pref", PrefKeys.PAUSE_TIME, 0);
    }

    synchronized long getStoredStartTime(Context context) {
        return PrefUtils.getLongPref(context, "galaxy_pref", PrefKeys.SESSION_START_TIME, 0);
    }

    synchronized String getSessionId() {
        return sessionId;
    }

    synchronized long getSessionStartTime() {
        return sessionStartTime;
    }

    synchronized boolean isSessionEmpty() {
        return TextUtils.isEmpty(sessionId);
    }

    synchronized void savePauseTime(Context context, long pauseTime) {
        PrefUtils.putLongPref(context, "galaxy_pref", PrefKeys.PAUSE_TIME, pauseTime);
    }
}
