/*
 * Declares a final class with no members of any kind.
 */
package com.netease.lottery.expert.live.live_easy_float;

public final class EasyFloatGroupD {
}
