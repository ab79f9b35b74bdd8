/*
 * Wraps optional head pictures as one list item whose id is always null.
 */
package com.netease.lottery.model

data class HomePagerTopPictureModel(
        @JvmField var headList: List<HeadPictureModel>? = null
) : BaseListModel(){
        override fun getId(): String? =
                null
}
