package com.netease.newad.em;

/**
 * Kind of an ad resource, by the "type" code of its entry in "resources".
 */
public enum ResourceType {
    IMAGE(1),
    GIF(2),
    VIDEO(3),
    APNG(4),
    COMPRESSED_FILE(5),
    HEADER_IMAGE(6),
    FOOTER_IMAGE(7),
    AVATAR(8),
    WINDOW(9);

    private final int type;

    ResourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
