package com.netease.lottery.nei_player

/**
 * @Description 播放器基类
 */
abstract class BaseNeiPlayer
