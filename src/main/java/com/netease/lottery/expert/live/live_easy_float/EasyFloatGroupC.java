/*
 * An empty final class; it declares no members at all.
 */
package com.netease.lottery.expert.live.live_easy_float;

public final class EasyFloatGroupC {
}
