/* Stand-in for the player SDK's start-up options (see NELivePlayer stand-in). */
package com.netease.neliveplayer.sdk.model;

public class NESDKConfig {
}
