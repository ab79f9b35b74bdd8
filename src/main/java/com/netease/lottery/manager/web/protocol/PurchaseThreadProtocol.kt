package com.netease.lottery.manager.web.protocol

import callback.ProtocolCallback
import com.netease.lottery.event.PurchaseThread
import n9.c_2

class PurchaseThreadProtocol : WebProtocol<PurchaseThread> {
    override fun getValueClass(): Class<PurchaseThread> {
        return PurchaseThread::class.java
    }

    override fun doTransferProtocol(t: PurchaseThread?, callback: ProtocolCallback?) {
        // A null parameter is dropped and nothing reaches c_2.c().l.
        t?: return
        c_2.c().l(t)
    }

    override fun getKey(): String {
        return "purchaseThread"
    }
}
