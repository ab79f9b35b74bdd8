/*
 * Lets a web page turn user swiping of the enclosing pager on or off: a setViewPagerScrollEnable
 * message is decoded into Param and forwarded to the parent fragment.
 */
package com.netease.lottery.competition.details.fragments.web_fragment.protocol

import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.manager.web.protocol.WebProtocol
import com.netease.lottery.model.BaseModel
import app.protocol.ProtocolCallback

class SetViewPagerScrollEnableProtocol(private val mFragment: BaseFragment): WebProtocol<SetViewPagerScrollEnableProtocol.Param> {
    /**
     * Acts only when the direct parent is a CompetitionMainFragment, otherwise nothing happens;
     * the callback is never answered.
     */
    override fun handle(param: Param?, callback: ProtocolCallback?) {
        (mFragment.parentFragment as? CompetitionMainFragment)?.setViewPagerUserInputEnabled(param?.enable ?: false)
    }

    override fun getKey(): String {
        return "setViewPagerScrollEnable"
    }

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    /**
     * enable is nullable, and a missing value counts as false in handle.
     */
    data class Param(var enable: Boolean? = null): BaseModel()

}
