/*
 * Shows a bottom-anchored dialog where the user first picks a league under a sport tab, then a
 * match in that league, and then opens AiCreateAnimationDialog for that match. The view model,
 * keyed by expId, exposes flows for load state, tab data, the league list, the selected league and
 * the selected match id. Each flow has a collector here that switches visibility, fills an adapter
 * or enables the confirm button. Tab clicks write leagueList and selectedType. Back clears the
 * selection, and confirm passes expId, headUrl, selectedType and the match id on before
 * dismissing.
 */
package com.netease.lottery.expert.ai_exp_info.dialog

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.DialogAiChooseCompetitionBinding
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.manager.popup.dialog.BaseDialogFragment
import com.netease.lottery.model.AiLeagueMatchModel
import com.netease.lottery.model.AiPersonalLeagueMatchModel
import com.netease.lottery.util.updateUIStarted
import com.netease.lottery.widget.indicator.MagicIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.netease.lotterynews.R
import graphics.DensityUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 选择赛事
 */
class AiChooseCompetitionDialog : BaseDialogFragment {
    companion object {
        /**
         * Returns null without showing anything when fragment or expId is null; otherwise the
         * private constructor both builds the dialog and shows it, so the caller does not need to
         * call show.
         */
        fun create(
            fragment: BaseFragment? = null,
            tag: String = "AiChooseCompetitionDialog",
            expId: Long? = null,
            avatar: String? = null,
        ): AiChooseCompetitionDialog? {
            fragment ?: return null
            expId ?: return null
            return AiChooseCompetitionDialog(fragment, tag, expId, avatar)
        }
    }

    /**
     * No-arg constructor used when the system recreates the fragment; expId and headUrl then come
     * back from the arguments, and the caller is the parent fragment the dialog is shown in.
     */
    constructor()

    /**
     * Arguments are set before showDialog, so expId and avatar are in the Bundle by the time the
     * lazy viewModel is first read.
     */
    private constructor(fragment: BaseFragment, tag: String, expId: Long, avatar: String?) : this() {
        arguments = Bundle().apply {
            putLong("expId", expId)
            putString("avatar", avatar)
        }
        showDialog(fragment.childFragmentManager, tag)
    }

    private lateinit var binding: DialogAiChooseCompetitionBinding
    /**
     * Falls back to 0 when arguments are null; Bundle.getLong also yields 0 for a missing key.
     */
    private val expId get() = arguments?.getLong("expId") ?: 0L
    private val headUrl get() = arguments?.getString("avatar")
    /**
     * Sport type sent to the next dialog; it starts as the first tab's type when tabs are built,
     * changes on each tab click and stays 0 when no tab exists.
     */
    private var selectedType = 0

    /**
     * Lazy, so the factory reads expId on first access; the private constructor must have stored it
     * in the arguments before then.
     */
    val viewModel by lazy {
        ViewModelProvider(this, AiChooseCompetitionVMFactory(expId))[AiChooseCompetitionVM::class.java]
    }

    private val leagueFilterAdapter by lazy {
        AiLeagueFilterAdapter(this)
    }

    val competitionFilterAdapter by lazy {
        AiCompetitionFilterAdapter(this)
    }

    /**
     * Only codes 5, 3 and 1 change the views; any other value leaves the current visibility as it
     * is.
     */
    private val loadStateObserver = object : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // load state codes from the view model
            when (value) {
                5 -> {
                    binding.vContentLayout.visibility = View.VISIBLE
                    binding.vErrorView.visibility = View.GONE
                }

                3 -> {
                    binding.vContentLayout.visibility = View.GONE
                    binding.vErrorView.showErrorLayout(true)
                }

                1 -> {
                    binding.vContentLayout.visibility = View.GONE
                    // The retry callback asks the view model to load again, so the same collector
                    // sees the new state.
                    binding.vErrorView.setErrorState(
                        0,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        "",
                        null,
                    ) {
                        viewModel.requestData()
                    }
                }
            }
        }
    }

    private val personalLeagueObserver = object : FlowCollector<AiPersonalLeagueMatchModel?> {
        override suspend fun emit(value: AiPersonalLeagueMatchModel?) {
            setupLeagueTabs(binding.vMagicIndicator, value)
        }
    }

    /**
     * Each emission builds a new CommonNavigator and replaces the old one, so the tabs always
     * match the latest model; a null model keeps the current tabs.
     */
    private fun setupLeagueTabs(magicIndicator: MagicIndicator, model: AiPersonalLeagueMatchModel?) {
        model ?: return
        // tab types, in the same order as the league lists below
        val tabList = mutableListOf<Int>().apply {
            if (model.soccerShow == true) add(1)
            if (model.basketballShow == true) add(2)
            if (model.singleMarket == true) add(5)
            if (model.singleMarketBasketballShow == true) add(6)
        }
        // Filled under the same four conditions and in the same order as tabList, so index i of
        // both lists refers to the same tab. For example, with only basketballShow and
        // singleMarket true, tabList is [2, 5] and this list holds the basketball and
        // single-market league lists, so tapping index 1 sets selectedType to 5.
        val leagueCountList = mutableListOf<List<AiLeagueMatchModel>?>().apply {
            if (model.soccerShow == true) add(model.soccerLeagueList)
            if (model.basketballShow == true) add(model.basketballLeagueList)
            if (model.singleMarket == true) add(model.singleMarketLeagueList)
            if (model.singleMarketBasketballShow == true) add(model.singleMarketBasketballLeagueList)
        }
        // Only selectedType is set for the first tab here; leagueList changes in this method only
        // when a tab is clicked.
        selectedType = tabList.firstOrNull() ?: 0
        val commonNavigator = CommonNavigator(magicIndicator.context)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabList.size

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = 2
                    // The line width is 17 dp converted to pixels for this context.
                    lineWidth = DensityUtils.dipToPx(context, 17.0).toFloat()
                    setColors(
                        ContextCompat.getColor(
                            magicIndicator.context,
                            R.color.ai_red1
                        )
                    )
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    selectedColor =
                        ContextCompat.getColor(magicIndicator.context, R.color.ai_text1)
                    normalColor =
                        ContextCompat.getColor(magicIndicator.context, R.color.ai_text4)
                    typeface = Typeface.DEFAULT_BOLD
                    // getOrNull keeps a bad index from throwing and labels such a tab with type 0.
                    text = ErrorCodes.LotteryNames.getSportName(tabList.getOrNull(index) ?: 0)
                    setOnClickListener {
                        magicIndicator.onPageSelected(index)
                        // Selecting a tab pushes that tab's leagues through leagueList, whose
                        // collector fills the league adapter.
                        viewModel.leagueList.value = leagueCountList.getOrNull(index)
                        selectedType = tabList.getOrNull(index) ?: 0
                    }
                }
            }
        })
        magicIndicator.setNavigator(commonNavigator)
    }

    private fun observeViewModel() {
        // The collectors use viewLifecycleOwner and read binding, so this must run after
        // onCreateView has inflated it, which is why onViewCreated calls it.
        viewModel.loadState.updateUIStarted(viewLifecycleOwner, loadStateObserver)
        viewModel.personalLeagueMatch.updateUIStarted(viewLifecycleOwner, personalLeagueObserver)
        viewModel.leagueList.updateUIStarted(viewLifecycleOwner,
            object : FlowCollector<List<AiLeagueMatchModel>?> {
                override suspend fun emit(value: List<AiLeagueMatchModel>?) {
                    leagueFilterAdapter.submitList(value)
                    // A null or empty list shows the league error view with a retry that reloads
                    // everything through requestData.
                    if (!value.isNullOrEmpty()) {
                        binding.vLeagueRV.visibility = View.VISIBLE
                        binding.vLeagueErrorView.visibility = View.GONE
                    } else {
                        binding.vLeagueRV.visibility = View.GONE
                        binding.vLeagueErrorView.visibility = View.VISIBLE
                        binding.vLeagueErrorView.setErrorState(
                            1,
                            R.mipmap.network_error,
                            R.mipmap.no_data,
                            "暂无赛事内容",
                            null,
                        ) {
                            viewModel.requestData()
                        }
                    }
                }

            })
        viewModel.selectedMatch.updateUIStarted(viewLifecycleOwner,
            object : FlowCollector<AiLeagueMatchModel?> {
                override suspend fun emit(value: AiLeagueMatchModel?) {
                    binding.vLeagueName.text = value?.leagueMatchName ?: ""
                    competitionFilterAdapter.submitList(value?.matchVoList)
                    // 显示对应的组件
                    binding.vLeagueLayout.visibility = if (value == null) View.VISIBLE else View.GONE
                    binding.vCompetitionLayout.visibility =
                        if (value == null) View.GONE else View.VISIBLE
                }
            })
        viewModel.selectedMatchId.updateUIStarted(viewLifecycleOwner,
            object : FlowCollector<Long?> {
                override suspend fun emit(value: Long?) {
                    // With no match id, the button is dimmed to 0.4 alpha and disabled, which
                    // keeps onConfirmClick from running without a selection.
                    binding.vCreateScheme.alpha = if (value == null) 0.4f else 1f
                    binding.vCreateScheme.isEnabled = value != null
                }
            })
    }

    private fun initViews() {
        binding.vLeagueRV.adapter = leagueFilterAdapter
        // Removing the item animator makes resubmitted lists redraw without change animations.
        binding.vLeagueRV.itemAnimator = null
        binding.vCompetitionRV.adapter = competitionFilterAdapter
        binding.vCompetitionRV.itemAnimator = null
        with(binding) {
            vBack.setOnClickListener {
                onResetClick()
            }
            vCreateScheme.setOnClickListener {
                onConfirmClick()
            }
        }
    }

    private fun onResetClick() {
        // Clearing both values lets the collectors switch back to the league list and disable the
        // confirm button.
        viewModel.selectedMatch.value = null
        viewModel.selectedMatchId.value = null
    }

    private fun onConfirmClick() {
        // The id falls back to 0 if none is set, and the same fallback goes to the next dialog.
        ExpertEventReporter.clickCreatePlanEvaluate((viewModel.selectedMatchId.value ?: 0).toLong())
        AiCreateAnimationDialog
            .create(parentFragment as? BaseFragment, "", expId, headUrl, selectedType, viewModel.selectedMatchId.value ?: 0)
            ?.show()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature has to be requested before the content view is set, so it comes before
        // inflation.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            it.attributes = lp
            // A ColorDrawable with no color is transparent, so only the inflated layout's own
            // background shows.
            it.setBackgroundDrawable(ColorDrawable())
        }
        binding = DialogAiChooseCompetitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are attached before the collectors start, so the first submitted lists have a
        // RecyclerView to fill.
        initViews()
        observeViewModel()
    }
}
