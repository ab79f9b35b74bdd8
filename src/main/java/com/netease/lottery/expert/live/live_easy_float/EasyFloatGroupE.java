/*
 * An empty final class, holding no fields and no methods.
 */
package com.netease.lottery.expert.live.live_easy_float;

public final class EasyFloatGroupE {
}
