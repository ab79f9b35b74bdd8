/*
 * Declares web view setting switches: file access, caching and cache mode, zoom controls, storage,
 * geolocation, JavaScript, layout, media playback, form and password saving, text zoom and user
 * agent. No defaults are set here, since each call is left to the implementing class.
 */
package com.netease.sdk.web.webinterface;

public interface IWebSettings {


    void setAllowFileAccess(boolean boo);


    void setAppCacheEnabled(boolean boo);

    void setBuiltInZoomControls(boolean boo);

    void setCacheMode(int model);

    void setDatabaseEnabled(boolean boo);


    void setDisplayZoomControls(boolean boo);

    void setDomStorageEnabled(boolean boo);

    void setGeolocationDatabasePath(String path);

    void setGeolocationEnabled(boolean boo);

    void setJavaScriptEnabled(boolean boo);

    void setLoadWithOverviewMode(boolean boo);

    void setMediaPlaybackRequiresUserGesture(boolean boo);


    void setSaveFormData(boolean boo);

    void setSavePassword(boolean boo);

    /**
     * Takes the zoom as an int, named zoomPercent.
     */
    void setTextZoom(int zoomPercent);


    void setUserAgent(String string);

    void setUseWideViewPort(boolean boo);

    /**
     * Three priority values are declared; no method in this interface takes this type.
     */
    enum RenderPriority {
        NORMAL, HIGH, LOW
    }
}
