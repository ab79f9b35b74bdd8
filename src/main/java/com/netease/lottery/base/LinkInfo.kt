package com.netease.lottery.base

import java.io.Serializable

/**
 * A Serializable holder of six nullable strings exposed as plain Java fields;
 * PageInfo.createLinkInfo fills it and PageInfo.extendsLinkInfo copies four fields back.
 */
class LinkInfo : Serializable {

    companion object {
        const val LINK_INFO = "LINK_INFO"
    }

    @JvmField
    var _rec_tab: String? = null

    @JvmField
    var _rec_column: String? = null

    @JvmField
    var _rec_pt: String? = null

    @JvmField
    var _rec_pk: String? = null

    @JvmField
    var _rec_pm: String? = null

    @JvmField
    var plat: String? = null

    override fun toString(): String {
        // Each field is printed in quotes, so a null field appears as 'null'.
        return "LinkInfo{" +
                "_rec_tab='" + _rec_tab + '\'' +
                ", _rec_column='" + _rec_column + '\'' +
                ", _rec_pt='" + _rec_pt + '\'' +
                ", _rec_pk='" + _rec_pk + '\'' +
                ", _rec_pm='" + _rec_pm + '\'' +
                ", plat='" + plat + '\'' +
                '}'
    }
}
