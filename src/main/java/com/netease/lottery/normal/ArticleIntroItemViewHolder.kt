/*
 * Binds one ExpPlanModel list row. It copies the plan's fields into the embedded
 * ArticleIntroView's params, renders that view, and shows a coloured result tag when the plan
 * qualifies. The plan bound last is kept in a field, so both the whole-row click and the intro
 * view's match click use it at click time. A row click runs clickGalaxyRcc, then the optional
 * scheme callback, then opens the scheme detail page. A match click runs the optional match
 * callback before ArticleIntroView's own navigation.
 */
package com.netease.lottery.normal

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.netease.lotterynews.R
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.base.PageInfo
import com.netease.lottery.databinding.ItemExpPersonBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpPlanModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.widget.recycleview.BaseViewHolder

class ArticleIntroItemViewHolder(
    view: View,
    private val mActivity: Activity?,
    private val mPageInfo: PageInfo?,
    private val mLinkInfo: LinkInfo?,
    private val onSchemeClick: ((plan: ExpPlanModel?) -> Unit)?,
    private val onMatchClick: ((plan: ExpPlanModel?) -> Unit)?
) : BaseViewHolder<BaseListModel>(view) {
    /**
     * The binding is made on first use over the already inflated itemView.
     */
    private val binding by lazy { ItemExpPersonBinding.bind(itemView) }
    /**
     * Null until bindData receives an ExpPlanModel. While null, a row click still calls the scheme
     * callback with null but opens no detail page.
     */
    private var plan: ExpPlanModel? = null

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, activity: Activity?, pageInfo: PageInfo?, linkInfo: LinkInfo?): ArticleIntroItemViewHolder {
            // Both callbacks default to null here, so each click hook that uses them is skipped.
            return createWithCallbacks(parent, activity, pageInfo, linkInfo)
        }

        @JvmStatic
        fun createWithCallbacks(
            parent: ViewGroup, activity: Activity?, pageInfo: PageInfo?, linkInfo: LinkInfo?,
            onSchemeClick: ((plan: ExpPlanModel?) -> Unit)? = null,
            onMatchClick: ((plan: ExpPlanModel?) -> Unit)? = null
        ): ArticleIntroItemViewHolder {
            return ArticleIntroItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_exp_person, parent, false),
                activity,
                pageInfo,
                linkInfo,
                onSchemeClick,
                onMatchClick
            )
        }
    }

    init {
        // The steps run in this order: the analytics call, then the caller's callback, then
        // navigation. The callback therefore runs even when no detail page opens.
        view.setOnClickListener {
            clickGalaxyRcc(mPageInfo)
            onSchemeClick?.invoke(plan)
            if (plan != null) {
                // The last argument only records whether the plan has a live room, not the room
                // itself.
                NewSchemeDetailFragment.openNewSchemeDetail(
                    mActivity,
                    mLinkInfo,
                    plan?.threadId,
                    plan?.lotteryCategoryId,
                    plan?.eType,
                    plan?.liveRoomVo != null
                )
            }
        }
    }

    override fun bindData(params: BaseListModel) {
        // Any other model type returns early, which leaves plan and the views as they were last
        // bound.
        val model = params as? ExpPlanModel ?: return
        plan = model
        bindParams(model)
        bindResult(model)
    }

    private fun bindParams(params: ExpPlanModel) {
        binding.articleIntroView.params.let {
            it.activity = mActivity
            it.lotteryCategoryId = params.lotteryCategoryId
            it.businessTypeId = params.businessTypeId
            it.lotteryCategoryName = params.lotteryCategoryName
            it.refund = params.refund
            it.threadId = params.threadId
            it.title = params.title
            // earliestMatch becomes the intro view's latestMatch. ArticleIntroView's click handler
            // needs that value to be non-null.
            it.latestMatch = params.earliestMatch
            it.winningColours = params.winningColours
            // resultFlag and pageType are always set to 1 for this row, whatever the plan holds.
            it.resultFlag = 1
            it.xStringOne = params.xStringOne
            it.appGrouponVo = params.appGrouponVo
            it.mediaType = params.mediaType
            it.eType = params.eType
            it.liveRoom = params.liveRoomVo
            it.pageType = 1
            it.publishTime = params.publishTime
            it.reviewStatus = params.reviewStatus
            it.showType = params.showType
            it.threadAiType = params.threadAiType
            it.price = params.price
            it.couponPrice = params.couponPrice
            it.plock = params.plock
            it.isWin = params.isWin
            it.hitRateValue = params.hitRateValue
            it.guideBuy = params.guideBuy
            it.threadGiftTips = params.threadGiftTips
            it.linkInfo = mLinkInfo
            // The lambda reads the plan field when the click happens, not the model passed to this
            // call, so it follows later rebinds.
            it.onClickCallback = if (onMatchClick != null) {
                { onMatchClick.invoke(plan) }
            } else null
        }
        // render must come after all assignments, because it copies params into the child views
        // only at that moment.
        binding.articleIntroView.render()
    }

    private fun bindResult(params: ExpPlanModel) {
        // The tag is hidden first so a recycled row never keeps the previous plan's tag when the
        // checks below return early.
        binding.articleResultLayout.visibility = View.GONE
        if (params.plock == 0) {
            return
        }
        // Only plock 3 or 4 with a non-null isWin can show a tag. The earlier plock == 0 check
        // already falls under this one.
        if (params.plock != 3 && params.plock != 4) {
            return
        }
        if (params.isWin == null) {
            return
        }
        when (params.lotteryCategoryId) {
            // For these categories a non-empty hitRateValue wins over isWin. Example: category 1,
            // plock 3, isWin 1 and an empty hitRateValue shows the brown tag with 红. Categories
            // outside 1–6 keep the tag hidden.
            1, 2, 5, 6 -> {
                if (!TextUtils.isEmpty(params.hitRateValue)) {
                    setResultTag(params.hitRateValue, R.color.text_orange, R.drawable.article_result_orange)
                } else if (params.isWin == 1) {
                    setResultTag("红", R.color.brown2, R.drawable.article_result_brown)
                } else if (params.isWin == 0) {
                    setResultTag("黑", R.color.text4, R.drawable.article_result_black)
                }
            }
            3, 4 -> {
                if (params.isWin == 1) {
                    // For categories 3 and 4 the tag text is always hitRateValue; only the colours
                    // depend on isWin.
                    setResultTag(params.hitRateValue, R.color.brown2, R.drawable.article_result_brown)
                } else if (params.isWin == 0) {
                    setResultTag(params.hitRateValue, R.color.grey_blue2, R.drawable.article_result_blue)
                }
            }
        }
    }

    private fun setResultTag(text: String?, @ColorRes textColor: Int, @DrawableRes bg: Int) {
        // A null text is shown as an empty string, yet the tag still becomes visible with its
        // colours.
        binding.articleResultText.text = text ?: ""
        binding.articleResultText.setTextColor(context.getColor(textColor))
        binding.articleResultLayout.setBackgroundResource(bg)
        binding.articleResultLayout.visibility = View.VISIBLE
    }
}
