/*
 * Declares a single accessor that may return a DeleteItemManager or null.
 */
package com.netease.lottery.base

interface DeleteItemProvider {
    fun getDeleteItemManager(): DeleteItemManager?
}
