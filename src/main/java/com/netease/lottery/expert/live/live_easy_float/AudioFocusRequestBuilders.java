/*
 * Creates a fresh AudioFocusRequest.Builder for the given focus gain; AudioFocusRequest requires
 * API level 26.
 */
package com.netease.lottery.expert.live.live_easy_float;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestBuilders {

    public static AudioFocusRequest.Builder createFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
