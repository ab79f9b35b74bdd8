package com.netease.lottery.community.details

/**
 *  No-op action.
 */
object EmptyAction : () -> Unit {

  override fun invoke() {
    /* No-op */
  }
}
