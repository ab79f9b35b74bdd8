/*
 * Holds no state or behaviour; its one member is an empty public constructor.
 */
package com.netease.lottery;

public final class EmptyMarker {

    public EmptyMarker() {
    }

}
