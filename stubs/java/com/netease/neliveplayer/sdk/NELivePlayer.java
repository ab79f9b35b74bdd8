/*
 * Stand-in for the NetEase live/VOD player SDK (com.netease.neliveplayer.sdk.NELivePlayer), which is
 * not served by any registry and needs its native decoder. No media is decoded: the player keeps its
 * source and state and answers the app's callbacks on the main thread (prepared, render start,
 * position, completion), so the screens that drive it run as on a device without a picture.
 */
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig;
import com.netease.neliveplayer.sdk.model.NEDataSourceConfig;
import com.netease.neliveplayer.sdk.model.NESDKConfig;

public class NELivePlayer {

    public interface OnPreparedListener { void onPrepared(NELivePlayer mp); }

    public interface OnCurrentPositionListener { void onCurrentPosition(long position); }

    public interface OnBufferingUpdateListener { void onBufferingUpdate(NELivePlayer mp, int percent); }

    public interface OnErrorListener { boolean onError(NELivePlayer mp, int what, int extra); }

    public interface OnCompletionListener { void onCompletion(NELivePlayer mp); }

    public interface OnInfoListener { boolean onInfo(NELivePlayer mp, int what, int extra); }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(NELivePlayer mp, int width, int height, int sarNum, int sarDen);
    }

    /** Info code sent when the first frame is rendered. */
    public static final int NELP_FIRST_VIDEO_RENDERED = 3;
    /** Error code sent when prepare finds no source. */
    public static final int NELP_EN_DATA_ERROR = -10001;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPrepared;
    private OnCurrentPositionListener onPosition;
    private OnBufferingUpdateListener onBuffering;
    private OnErrorListener onError;
    private OnCompletionListener onCompletion;
    private OnInfoListener onInfo;
    private OnVideoSizeChangedListener onSizeChanged;
    private String url;
    private boolean prepared, playing, rendered, autoplay = true, mute, released;
    private long position;

    public static void init(Context context, NESDKConfig config) {
    }

    public static NELivePlayer create() {
        return new NELivePlayer();
    }

    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }

    public void setOnCurrentPositionListener(long intervalMs, OnCurrentPositionListener l) { onPosition = l; }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { onBuffering = l; }

    public void setOnErrorListener(OnErrorListener l) { onError = l; }

    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }

    public void setOnInfoListener(OnInfoListener l) { onInfo = l; }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onSizeChanged = l; }

    public void setAutoRetryConfig(NEAutoRetryConfig config) {
    }

    public void setBufferStrategy(int strategy) {
    }

    public void setHardwareDecoder(boolean hardware) {
    }

    public void setSurface(Surface surface) {
    }

    public void setMute(boolean mute) { this.mute = mute; }

    public void setShouldAutoplay(boolean autoplay) { this.autoplay = autoplay; }

    public boolean setDataSource(String url) {
        this.url = url;
        prepared = false;
        rendered = false;
        position = 0;
        return url != null;
    }

    public boolean setDataSource(String url, NEDataSourceConfig config) {
        return setDataSource(url);
    }

    /** Loads another source; it plays at once when autoplay is on. */
    public boolean switchContentUrl(String url) {
        setDataSource(url);
        prepareAsync();
        return url != null;
    }

    public void prepareAsync() {
        handler.post(() -> {
            if (released) return;
            if (url == null || url.isEmpty()) {
                if (onError != null) onError.onError(this, NELP_EN_DATA_ERROR, 0);
                return;
            }
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared(this);
            if (onBuffering != null) onBuffering.onBufferingUpdate(this, 100);
            if (autoplay) playing = true;
            if (playing) render();
        });
    }

    public void start() {
        if (released) return;
        playing = true;
        if (prepared) render();
    }

    /** Tells of the first frame once per source, then of the position. */
    private void render() {
        if (rendered) return;
        rendered = true;
        handler.post(() -> {
            if (onInfo != null && playing) onInfo.onInfo(this, NELP_FIRST_VIDEO_RENDERED, 0);
            if (onPosition != null && playing) onPosition.onCurrentPosition(position);
        });
    }

    public void pause() { playing = false; }

    public void seekTo(long msec) {
        position = Math.max(0, msec);
        if (onPosition != null) handler.post(() -> { if (onPosition != null) onPosition.onCurrentPosition(position); });
    }

    public void reset() {
        playing = false;
        prepared = false;
        rendered = false;
        position = 0;
    }

    public void release() {
        reset();
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() { return playing; }

    public long getCurrentPosition() { return position; }

    /** No media is decoded, so the length, width and height stay unknown (0). */
    public long getDuration() { return 0; }

    public int getVideoWidth() { return 0; }

    public int getVideoHeight() { return 0; }
}
