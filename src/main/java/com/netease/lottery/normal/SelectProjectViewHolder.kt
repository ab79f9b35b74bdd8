/*
 * Binds a SelectProjectModel into a recycled list row and sends its taps to a
 * SelectProjectClickHandler. bindData fills the scheme item view, then the article status view,
 * the result badge and the expand row, and keeps the model for later clicks. Each click handler
 * passes the holder, fragment, current model, page and a lazily built LinkInfo to one handler
 * method. Tapping the expand row also clears the model's merge list and hands the detached list to
 * the fragment when it implements MergeListCallback.
 */
package com.netease.lottery.normal

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.ItemRecommendProjectBinding
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.normal.new_scheme_item_view.SchemeItemView
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

open class SelectProjectViewHolder(
    val fragment: BaseFragment,
    view: View?,
    private val page: String?,
    private val clickListeners: SelectProjectClickHandler
) : BaseViewHolder<BaseListModel>(view) {
    /**
     * Only bindData sets this. A bind with a non-SelectProjectModel item leaves the previous model
     * in place, so clicks still act on it.
     */
    protected var model: SelectProjectModel? = null
        private set
    /**
     * The init block reads this, so binding happens as soon as the holder is constructed.
     */
    protected val binding by lazy { ItemRecommendProjectBinding.bind(itemView) }
    /**
     * It is built on first use, by a click or by bindSchemeItem, and then reused for the life of
     * the holder even if the bound model changes.
     */
    private val linkInfo by lazy { fragment.pageInfo.createLinkInfo(getPM(), null) }
    /**
     * Its index goes into the status view's status param on every bind. Code outside this class
     * can change it, and it starts at 1.
     */
    val positionHolder = PositionHolder()

    class PositionHolder {
        var index = 1
    }

    init {
        binding.root.setOnClickListener { onRootClick(it) }
        binding.moreLayout.setOnClickListener { onMergeClick(it) }
    }

    private fun onRootClick(view: View?) {
        clickListeners.clickSchemeArea(this, fragment, model, page, linkInfo)
    }

    /**
     * This handles the "expand more schemes" row, which bindMergeCount shows only when the merge
     * list has items.
     */
    private fun onMergeClick(view: View?) {
        //条目已不在列表中时不处理
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        // The list reference is kept locally because the model's field is cleared below before the
        // list is passed on.
        val mergeList = model?.mergeList
        // An empty list ends the click with no report or callback.
        if (mergeList != null && mergeList.size == 0) {
            return
        }
        // The expand event is only reported for this exact page string.
        if (page == "首页方案列表-") {
            ExpertEventReporter.clickSchemeExpand(model?.threadId)
        }
        clickListeners.clickDefaultArea(this, fragment, model, page, linkInfo)
        // Clearing the field means a later rebind computes size 0 and hides the expand row.
        model?.mergeList = null
        BaseListModel.addRefreshId(mergeList, model?.refreshId)
        // The position was checked against NO_POSITION at the top of this method, so a detached
        // row never reaches the callback.
        if (fragment is MergeListCallback) {
            fragment.onMergeListChanged(bindingAdapterPosition, mergeList)
        }
    }

    /**
     * The four listeners below are handed to the scheme item view. Each one forwards to a
     * different handler method with the same arguments.
     */
    private val onItemClick = View.OnClickListener {
        clickListeners.clickItemArea(this, fragment, model, page, linkInfo)
    }

    private val onDetailClick = View.OnClickListener {
        clickListeners.clickHitRateArea(this, fragment, model, page, linkInfo)
    }

    private val onShareClick = View.OnClickListener {
        clickListeners.clickAvatarArea(this, fragment, model, page, linkInfo)
    }

    private val onTagClick = View.OnClickListener {
        clickListeners.clickMatchArea(this, fragment, model, page, linkInfo)
    }

    override fun bindData(item: BaseListModel?) {
        if (item !is SelectProjectModel) {
            return
        }
        model = item
        // This shadows the property as a non-null local for the bind steps below.
        val model = model ?: return
        bindSchemeItem(model)
        bindArticleStatus(model)
        bindResultBadge(model)
        bindMergeCount(model)
    }

    private fun bindResultBadge(model: SelectProjectModel) {
        // The badge is hidden first, so a recycled row never keeps an old result. Any plock other
        // than 3 or 4, or an isWin other than 0 or 1, leaves it hidden.
        binding.articleResultLayout.visibility = View.GONE
        when (model.plock) {
            0 -> Unit
            3, 4 -> {
                if (model.isWin == null) {
                    return
                }
                // Categories 3 and 4 always show hitRateValue and pick only the colour from isWin.
                when (model.lotteryCategoryId) {
                    3, 4 -> {
                        when (model.isWin) {
                            1 -> {
                                showResultBadge(
                                    model.hitRateValue,
                                    R.color.brown2,
                                    R.drawable.article_result_brown
                                )
                            }
                            0 -> {
                                showResultBadge(
                                    model.hitRateValue,
                                    R.color.grey_blue2,
                                    R.drawable.article_result_blue
                                )
                            }
                        }
                    }
                    // For these categories a non-empty hitRateValue wins over isWin and is shown
                    // in orange. Otherwise the badge text comes from isWin, for example plock 4,
                    // category 2, empty hitRateValue and isWin 0 gives "黑" on the black
                    // background.
                    1, 2, 5, 6 -> {
                        if (!TextUtils.isEmpty(model.hitRateValue)) {
                            showResultBadge(
                                model.hitRateValue,
                                R.color.text_orange,
                                R.drawable.article_result_orange
                            )
                            return
                        }
                        when (model.isWin) {
                            1 -> {
                                showResultBadge(
                                    "红",
                                    R.color.brown2,
                                    R.drawable.article_result_brown
                                )
                            }
                            0 -> {
                                showResultBadge(
                                    "黑",
                                    R.color.text4,
                                    R.drawable.article_result_black
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Model fields are copied into the status view's params, and then updateStatus redraws from
     * them. The status field comes from positionHolder and not from the model.
     */
    private fun bindArticleStatus(model: SelectProjectModel) {
        val params = binding.articleStatusView.params
        params.activity = fragment.activity
        params.type = model.lotteryCategoryId
        params.subtitle = model.lotteryCategoryName
        params.status = positionHolder.index
        params.title = model.publishTime
        params.subType = model.reviewStatus
        params.mark = model.showType
        params.extraCode = model.threadAiType
        params.amount = model.price
        params.price = model.couponPrice
        params.groupon = model.appGrouponVo
        params.flag = model.plock
        params.extra = model.isWin
        params.label = model.hitRateValue
        params.quantity = model.previousPrice
        params.desc = model.guideBuy
        params.viewCount = model.viewCount
        params.liveRoom = model.liveRoomVo
        params.footer = model.threadGiftTips
        binding.articleStatusView.updateStatus()
    }

    @SuppressLint("SetTextI18n")
    private fun bindMergeCount(model: SelectProjectModel) {
        val list = model.mergeList
        val size = list?.size ?: 0
        // A null list counts as 0. For example, 3 merged schemes shows the row with the count 3 in
        // brackets, and the text is set even while the row is hidden.
        binding.moreLayout.visibility = if (size <= 0) View.GONE else View.VISIBLE
        binding.moreText.text = "展开该专家更多方案(" + size + ")"
    }

    /**
     * The caller passes resource ids, which are resolved against the holder's context before the
     * layout is made visible.
     */
    private fun showResultBadge(text: String?, @ColorRes textColor: Int, @DrawableRes bg: Int) {
        binding.articleResult.text = text
        binding.articleResult.setTextColor(context.getColor(textColor))
        binding.articleResultLayout.setBackgroundResource(bg)
        binding.articleResultLayout.visibility = View.VISIBLE
    }

    /**
     * Params have to be filled before bind(model), since the view reads its listeners and link
     * info from them.
     */
    private fun bindSchemeItem(model: SelectProjectModel) {
        val params = binding.schemeItemView.params
        params.activity = fragment.activity
        params.page = page
        params.linkInfo = linkInfo
        params.itemClickListener = onItemClick
        params.detailClickListener = onDetailClick
        params.lotteryClickListener = onTagClick
        params.expertClickListener = onShareClick
        binding.schemeItemView.bind(model)
    }

    companion object {
        /**
         * The row is inflated with attachToRoot false because RecyclerView attaches item views
         * itself.
         */
        fun create(
            parent: ViewGroup,
            fragment: BaseFragment,
            page: String?,
            onClickListeners: SelectProjectClickHandler
        ): SelectProjectViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_recommend_project, parent, false)
            return SelectProjectViewHolder(fragment, view, page, onClickListeners)
        }
    }
}
