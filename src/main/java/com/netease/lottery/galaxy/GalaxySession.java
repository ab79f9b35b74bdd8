/*
 * Single shared instance whose start and end call startGalaxy and finishGalaxy of
 * app.analytics2.GalaxyTracker; it keeps no state of its own.
 */
package com.netease.lottery.galaxy;

/**
 * The Galaxy session of the app's run.
 */
public final class GalaxySession {
    private static final GalaxySession INSTANCE = new GalaxySession();

    private GalaxySession() {
    }

    public static GalaxySession getInstance() {
        return INSTANCE;
    }

    public void start() {
        app.analytics2.GalaxyTracker.startGalaxy();
    }

    public void end() {
        app.analytics2.GalaxyTracker.finishGalaxy();
    }
}
