/*
 * Returns the fragment's page info to the web page as a map, by wrapping it in a BasePageEvent and
 * converting that bean with BeanMapper.
 */
package com.netease.lottery.manager.web.protocol

import com.netease.lottery.galaxy2.bean.base.BasePageEvent
import com.netease.lottery.manager.web.fragment.BaseNEWebFragment

import mapper.BeanMapper

import app.protocol.ProtocolCallback

class PageInfoProtocol(private val mFragment: BaseNEWebFragment) : WebProtocol<Any> {

    override fun handle(param: Any?, callback: ProtocolCallback?) {
        val pageInfo = mFragment.pageInfo
        // An anonymous subclass is created only to override getEventId. The incoming param is
        // ignored.
        val basePageEvent = (object: BasePageEvent(pageInfo) {
            override fun getEventId(): String {
                return ""
            }
        })
        callback?.onResult(BeanMapper.toMap(basePageEvent, false))
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun getKey(): String {
        return "getGalaxyBaseInfo"
    }
}
