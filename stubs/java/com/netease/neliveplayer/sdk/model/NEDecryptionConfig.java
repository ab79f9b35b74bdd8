/* Stand-in for the player SDK's decryption key of a source (see NELivePlayer stand-in). */
package com.netease.neliveplayer.sdk.model;

public class NEDecryptionConfig {

    public final byte[] key;
    public final int keyLength;

    public NEDecryptionConfig(byte[] key, int keyLength) {
        this.key = key;
        this.keyLength = keyLength;
    }
}
