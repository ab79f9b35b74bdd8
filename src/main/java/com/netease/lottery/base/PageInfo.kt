/*
 * A Serializable page descriptor of four nullable strings and an optional LinkInfo;
 * extendsLinkInfo and createLinkInfo copy tab, column, _pt and _pk across the two naming schemes.
 */
package com.netease.lottery.base

import java.io.Serializable

/**
 * 未混淆
 */
class PageInfo : Serializable {

    companion object

    @JvmField
    var tab: String? = null

    @JvmField
    var column: String? = null

    @JvmField
    var _pt: String? = null

    @JvmField
    var _pk: String? = null

    @JvmField
    var linkInfo: LinkInfo? = null

    /**
     * Appends "::" and s; for example, column "a" with s "b" gives "a::b".
     */
    fun appendColumn(s: String) {
        this.column += ("::$s")
    }

    fun extendsLinkInfo(linkInfo: LinkInfo?) {
        // A null argument changes nothing; otherwise the reference is stored and four fields are
        // overwritten, including with nulls.
        if (linkInfo == null) {
            return
        }
        this.linkInfo = linkInfo
        tab = linkInfo._rec_tab
        column = linkInfo._rec_column
        _pt = linkInfo._rec_pt
        _pk = linkInfo._rec_pk
    }

    override fun toString(): String {
        return "PageInfo{" +
                "tab='" + tab + '\'' +
                ", column='" + column + '\'' +
                ", _pt='" + _pt + '\'' +
                ", _pk='" + _pk + '\'' +
                ", linkInfo=" + linkInfo +
                '}'
    }


    /**
     * 根据当前的 PageInfo 创建一个简单的 LinkInfo 对象。
     * @return LinkInfo 对象，包含当前的 tab、column、_pt、_pk 信息。
     */
    @JvmOverloads
    fun createLinkInfo(_rec_pm: String? = null, plat: String? = null): LinkInfo {
        // _rec_pm and plat come only from the arguments, never from this.linkInfo; @JvmOverloads
        // gives Java callers 0-, 1- and 2-argument forms.
        return LinkInfo().apply {
            _rec_tab = this@PageInfo.tab
            _rec_column = this@PageInfo.column
            _rec_pt = this@PageInfo._pt
            _rec_pk = this@PageInfo._pk
            this._rec_pm = _rec_pm
            this.plat = plat
        }
    }
}
