package com.netease.galaxy;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the app process: coming to the foreground starts a session (or resumes the paused
 * one), going to the background pauses it.
 */
class ApplicationObserver implements DefaultLifecycleObserver {

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (GalaxyCore.isSessionStopped()) {
            GalaxyCore.start();
        } else {
            GalaxyCore.resume();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        GalaxyCore.pause();
    }
}
