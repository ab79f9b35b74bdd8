/*
 * Declares an empty final class with no fields or methods.
 */
package com.netease.lottery.expert.live.live_easy_float;

public final class EasyFloatGroupB {
}
