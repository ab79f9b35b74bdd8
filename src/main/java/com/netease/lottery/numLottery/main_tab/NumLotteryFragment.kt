/*
 * Shows a screen of six lottery result cards whose order comes from the shared settings list. It
 * also offers pull-to-refresh, a settings button and a two-step tip popup. The view model's live
 * data drives the screen: status values switch between the error view and the refresh layout, and
 * the loaded tab model is stored. Any change to the tab model or to the settings rebinds all six
 * cards through reloadSettings. pickEntity maps each setting's type code to one field of the tab
 * model, so a card's position follows the user's settings rather than a fixed lottery. Data first
 * loads when the fragment first becomes visible, and later through pull-to-refresh or the error
 * retry.
 */
package com.netease.lottery.numLottery.main_tab

import app.analytics2.GalaxyTracker
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.app.LotteryNames
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentNumLotteryBinding
import com.netease.lottery.main.after.AfterMainFragment
import com.netease.lottery.model.NumLotteryEntity
import com.netease.lottery.model.NumLotterySettingEntity
import com.netease.lottery.model.NumLotteryTabModel
import com.netease.lottery.numLottery.details.NumLotteryDetailsFragment
import com.netease.lottery.numLottery.numLotterySetting.NumLotterySettingFragment
import com.netease.lottery.numLottery.numLotterySetting.NumLotterySettingManager
import com.netease.lottery.util.SpUtil
import com.netease.lotterynews.R
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import stat.StatTracker

/**
 * 数字彩主界面，包含六个彩种卡片
 */
class NumLotteryFragment : LazyLoadBaseFragment() {

    companion object {

        /**
         * Opens this fragment in a container activity with no arguments; a null activity makes it
         * do nothing.
         */
        fun start(activity: Activity?) {
            activity ?: return
            FragmentContainerActivity.startFragment(
                activity,
                NumLotteryFragment::class.java.name,
                null
            )
        }
    }

    /**
     * Latest data from the view model; it stays null until the first emission, so cards bound
     * before then get null entities.
     */
    private var tabModel: NumLotteryTabModel? = null

    
    /**
     * Set in onCreateView; any use before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNumLotteryBinding

    
    /**
     * Created on first use and scoped to this fragment, so the same instance serves later calls.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(NumLotteryVM::class.java)
    }

    /**
     * 所有彩种的设置
     */
    private val settingList = ArrayList<NumLotterySettingEntity>()

    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNumLotteryBinding.inflate(inflater, container, false)
        return binding.root
    }

    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are set up only here, after the binding exists, because both
        // touch its views.
        initViews()
        observeData()
    }

    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        (parentFragment as? AfterMainFragment)?.setActiveFragment(this)
        // Only the first visible pass loads data; returning to the tab keeps the old data until a
        // pull-to-refresh. The tip popup is tried on every visible pass and advances one step each
        // time.
        if (firstResume) {
            viewModel.loadData()
        }
        showTipPopup()
    }

    
    private fun observeData() {
        //页面状态监听
        viewModel.statusLiveData.observe(viewLifecycleOwner, statusObserver)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
        viewModel.dataLiveData.observe(viewLifecycleOwner, tabObserver)

        //设置列表的监听
        NumLotterySettingManager.instance.settingsLiveData.observe(viewLifecycleOwner) {
            // Each settings change rebinds the cards 300 ms later. The no-argument Handler posts
            // to the looper of the calling thread.
            Handler().postDelayed({ reloadSettings() }, 300)
        }
    }

    
    private fun initViews() {
        //LoadMore置灰
        binding.refreshLayout.setEnableLoadMore(false)
        //设置RefreshLayout
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                StatTracker.trackPullRefresh()
                viewModel.loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })
        //定制
        binding.settingButton.setOnClickListener { openSettings(it) }
        //返回
        binding.backButton.setOnClickListener { onBackClick(it) }
        // Each card passes its position, which onDetailClicked resolves to the lottery type at
        // that position in settingList.
        binding.numLotteryDetail0.setOnClickListener { onDetailClicked(0, it) }
        binding.numLotteryDetail1.setOnClickListener { onDetailClicked(1, it) }
        binding.numLotteryDetail2.setOnClickListener { onDetailClicked(2, it) }
        binding.numLotteryDetail3.setOnClickListener { onDetailClicked(3, it) }
        binding.numLotteryDetail4.setOnClickListener { onDetailClicked(4, it) }
        binding.numLotteryDetail5.setOnClickListener { onDetailClicked(5, it) }
    }

    /**
     * Codes from statusLiveData: 3 shows the error layout, 0 hides both views, 1 shows an error
     * state whose retry reloads, 2 shows an empty state with a fixed message, and 5 shows the
     * list. Any other value leaves visibility unchanged.
     */
    private val statusObserver = Observer<Int> { status ->
        //重置状态
        when (status) {
            3 -> {
                binding.errorView.showErrorLayout(true)
                binding.errorView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            }
            0 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.GONE
            }
            1 -> {
                binding.errorView.setErrorState(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "",
                    null
                ) {
                    StatTracker.trackErrorRetryClick()
                    viewModel.loadData()
                }
                binding.errorView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            }
            2 -> {
                binding.errorView.setErrorState(
                    1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "该赛事没有方案",
                    null,
                    null
                )
                binding.errorView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            }
            5 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
        }
    }

    private val tabObserver = Observer<NumLotteryTabModel?> {
        // The model is stored before rebinding so that reloadSettings reads the new data.
        setTabModel(it)
        reloadSettings()
    }

    
    private val loadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading == false) return@Observer
        // This point is reached only when true arrives; it then stops the refresh or load-more
        // indicator if one is showing.
        if (binding.refreshLayout.isRefreshing()) {
            //关闭刷新
            binding.refreshLayout.finishRefresh()
        }
        if (binding.refreshLayout.isLoading()) {
            //关闭加载
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * 按当前设置的彩种顺序刷新六个卡片
     */
    private fun reloadSettings() {
        // Copies the manager's current list, which must hold at least six entries or the indexing
        // below throws IndexOutOfBoundsException; a null value fails the cast.
        settingList.clear()
        settingList.addAll(
            NumLotterySettingManager.instance.settingsLiveData.value as ArrayList<NumLotterySettingEntity>
        )
        // Card n shows the lottery at position n of the settings. For example, if settingList[0]
        // has type 103, the first card gets tabModel.superLotto.
        binding.numLotteryDetail0.bindData(pickEntity(settingList[0], tabModel))
        binding.numLotteryDetail1.bindData(pickEntity(settingList[1], tabModel))
        binding.numLotteryDetail2.bindData(pickEntity(settingList[2], tabModel))
        binding.numLotteryDetail3.bindData(pickEntity(settingList[3], tabModel))
        binding.numLotteryDetail4.bindData(pickEntity(settingList[4], tabModel))
        binding.numLotteryDetail5.bindData(pickEntity(settingList[5], tabModel))
    }

    
    private fun pickEntity(
        setting: NumLotterySettingEntity,
        tabData: NumLotteryTabModel?
    ): NumLotteryEntity? {
        // Codes are matched one by one and are not in field order, since 102 maps to threeD and
        // 103 to superLotto. An unknown code or a null tabData gives null, and the card is then
        // bound with null.
        return when (setting.type) {
            101 -> tabData?.doubleBall
            103 -> tabData?.superLotto
            102 -> tabData?.threeD
            104 -> tabData?.fast3
            105 -> tabData?.fast5
            106 -> tabData?.kl8
            else -> null
        }
    }

    
    private fun showTipPopup() {
        //引导提示分两步，各展示一次
        val tipVersion = SpUtil.getInt("num_lottery_home_tip", 0)
        if (tipVersion == 0) {
            SpUtil.putInt("num_lottery_home_tip", 1)
            QuickPopupBuilder.with(context)
                .contentView(R.layout.num_lottery_digit_tip)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .background(null)
                )
                .build().also { popup ->
                    binding.settingButton.post {
                        //弹窗
                        StatTracker.trackTipShow()
                        // The show call is posted to the settings button, which serves as its
                        // anchor, so it runs after the work already queued for that view; the
                        // dismiss call is posted 5000 ms later in the same way.
                        popup.showPopupWindow(binding.settingButton)
                    }
                    binding.settingButton.postDelayed({
                        popup.dismiss()
                    }, 5000)
                }
        } else if (tipVersion == 1) {
            SpUtil.putInt("num_lottery_home_tip", 2)
            QuickPopupBuilder.with(context)
                .contentView(R.layout.num_lottery_home_tip)
                .config(
                    QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .background(null)
                )
                .build().also { popup ->
                    binding.settingButton.post {
                        //弹窗
                        StatTracker.trackTipShow()
                        // Same show-then-dismiss timing as the first step, using the second tip
                        // layout.
                        popup.showPopupWindow(binding.settingButton)
                    }
                    binding.settingButton.postDelayed({
                        popup.dismiss()
                    }, 5000)
                }
        }

    }

    private fun openSettings(view: View) {
        // A null activity skips navigation, but the click is still tracked by both trackers.
        activity?.let { NumLotterySettingFragment.launch(it) }
        StatTracker.trackSettingClick()
        GalaxyTracker.logEvent("Digital", "彩种定制")
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun onDetailClicked(index: Int, view: View) {
        // A missing position skips navigation; the stat call then gets a null type and the name
        // lookup gets -1.
        settingList.getOrNull(index)?.type?.let {
            NumLotteryDetailsFragment.start(activity, it)
        }
        StatTracker.trackDetailClick(settingList.getOrNull(index)?.type)
        val lotteryType = settingList.getOrNull(index)?.type ?: -1
        GalaxyTracker.logEvent(
            "NumLottery",
            "数字彩-${LotteryNames.getLotteryName(lotteryType)}入口"
        )
        GalaxyTracker.logEvent(
            "numberV2",
            "开奖详情卡片"
        )
    }

    /**
     * Only stores the model; it does not rebind the cards, so a reloadSettings call must follow
     * for the change to show.
     */
    fun setTabModel(tabModel: NumLotteryTabModel?) {
        this.tabModel = tabModel
    }

    override fun initPageInfo() {
        super.initPageInfo()
        // Sets the tab and page labels on the inherited pageInfo and turns off reportOnResume for
        // this page.
        reportOnResume = false
        pageInfo.tab = "数字彩"
        pageInfo._pt = "数字彩页"
    }
}
