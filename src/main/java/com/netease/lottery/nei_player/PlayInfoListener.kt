/*
 * Declares an empty listener type with no callbacks.
 */
package com.netease.lottery.nei_player

interface PlayInfoListener
