/* Stand-in for the player SDK's source options (see NELivePlayer stand-in). */
package com.netease.neliveplayer.sdk.model;

public class NEDataSourceConfig {

    public NEDecryptionConfig decryptionConfig;
}
