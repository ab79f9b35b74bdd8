/*
 * Shows one analysis-plan item as either locked or unlocked, followed by its bet rows. Regular
 * plays sit under a bracketed category header and the second group sits under a fixed "[北单]"
 * header. The bound model is kept so that tapping the lock view can pass it to the parent
 * CompetitionMainFragment's dialog. Before that, the user must pass a login check and a VIP status
 * check.
 */
package com.netease.lottery.competition.details.fragments.match_scheme.viewholder

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.fragments.match_scheme.viewholder.bet.ItemBetViewList2
import com.netease.lottery.databinding.ItemAnalyzeDataBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.AnalyzeDataModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.manager.ToastUtils
import com.netease.lottery.util.CommonUtils
import com.netease.lottery.util.DimenUtils
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class AnalyzeDataVH(itemView: View, private val fragment: BaseFragment) : BaseViewHolder<BaseListModel>(itemView) {

    companion object Factory {
        fun create(fragment: BaseFragment, parent: ViewGroup): AnalyzeDataVH {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_analyze_data, parent, false)
            return AnalyzeDataVH(itemView, fragment)
        }
    }


    private var analyzeData: AnalyzeDataModel? = null

    private val binding: ItemAnalyzeDataBinding by lazy { ItemAnalyzeDataBinding.bind(itemView) }

    init {
        binding.lockView.setOnClickListener {
            onUnlockClick(it)
        }
    }

    /**
     * Checks run in order. A user who is not logged in is sent to the login screen. A missing VIP
     * status counts as 0, and any status other than 3 only shows a toast. If the parent fragment
     * is not a CompetitionMainFragment, the tap does nothing.
     */
    private fun onUnlockClick(view: View) {
        if (!CommonUtils.isLogin()) {
            LoginActivity.start(fragment.activity)
            return
        }

        val vip = CommonUtils.getUserModel()?.userGradeInfo?.userVipInfoVo?.vipStatus?:0
        if(vip != 3){
            ToastUtils.showToast("非vip用户不能解锁方案")
            return
        }

        val mainFragment = fragment.parentFragment as? CompetitionMainFragment
        mainFragment?.showAnalyzeDialog(analyzeData)
    }

    //创建分类View
    private fun createCategoryView(name: String): TextView {
        // Each header is a 12dp TextView centered in the list, with a 46dp start margin and a 15dp
        // end margin converted to pixels through DimenUtils.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = DimenUtils.dip2px(context, 46f)
            marginEnd = DimenUtils.dip2px(context, 15f)
            gravity = Gravity.CENTER
        }

        return TextView(context).apply {
            this.layoutParams = layoutParams
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            text = name
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindModel(model: AnalyzeDataModel) {
        // Only unlock == true shows the unlocked view; false or null shows the lock view.
        if (model.unlock == true) {
            binding.lockView.visibility = View.GONE
            binding.unlockView.visibility = View.VISIBLE
        } else {
            binding.lockView.visibility = View.VISIBLE
            binding.unlockView.visibility = View.GONE
        }
        // The container is cleared on every bind because holders are reused. Without this, rows
        // from earlier items would pile up.
        binding.betViewList.removeAllViews()


        //普通方案分隔
        if (model.analyzePlayData?.isNotEmpty() == true) {
            model.categoryName?.let { name ->
                binding.betViewList.addView(createCategoryView("[${name}]"))
            }
        }

        //普通方案
        model.analyzePlayData?.forEach { playData ->
            playData?.let {
                val betView =
                    ItemBetViewList2(
                        itemView.context,
                        model.matchStatus?.let { it == 3 } ?: false).apply {
                        bindModel(it)
                    }
                binding.betViewList.addView(betView)
            }
        }

        //北单方案分隔
        if (model.bjAnalyzePlayData?.isNotEmpty() == true) {
            binding.betViewList.addView(createCategoryView("[北单]"))

        }

        //北单方案
        model.bjAnalyzePlayData?.forEach { playData ->
            playData?.let {
                val betView =
                    ItemBetViewList2(
                        itemView.context,
                        model.matchStatus?.let { it == 3 } ?: false).apply {
                        bindModel(it)
                    }
                binding.betViewList.addView(betView)
            }
        }

    }


    override fun bindData(model: BaseListModel) {
        // A model of any other type hides the whole item.
        if (model !is AnalyzeDataModel) {
            itemView.visibility = View.GONE
            return
        }
        this.analyzeData = model

        bindModel(model)
    }
}
