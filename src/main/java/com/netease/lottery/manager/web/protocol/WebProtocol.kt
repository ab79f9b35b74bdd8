/*
 * Contract for page-callable handlers: a ValueHandler of T that also names the key it answers to.
 */
package com.netease.lottery.manager.web.protocol

import app.handler.ValueHandler

interface WebProtocol<T> : ValueHandler<T> {
    fun getKey(): String
}
