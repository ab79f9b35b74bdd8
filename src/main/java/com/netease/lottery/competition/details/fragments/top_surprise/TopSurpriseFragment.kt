/*
 * Shows three live panels inside a lazy-loaded tab, all filled from TopSurpriseVM: a list of 冷门预警
 * matches, a list of matches in progress, and a cell for the most recent match. When the view is
 * created, it wires the adapters and click handlers, then calls viewModel.start() and observes
 * three LiveData streams bound to the view lifecycle. Each list observer turns a null list into an
 * error state with a reload button, an empty list into a no-match state, and anything else into
 * adapter data. Becoming visible triggers a refresh and turns off LiveRemindManager's surprise
 * flag; becoming invisible turns it back on.
 */
package com.netease.lottery.competition.details.fragments.top_surprise

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.FragmentTopSurpriseBinding
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.util.SpUtil
import com.netease.lotterynews.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 顶尖的预警子界面
 *
 */
class TopSurpriseFragment : LazyLoadBaseFragment() {
    /**
     * Assigned in onCreateView; every observer and helper below reads it, so they rely on LiveData
     * delivering only while the view lifecycle is active.
     */
    private lateinit var binding: FragmentTopSurpriseBinding
    /**
     * Both adapters are built lazily with this fragment; they differ only in the second
     * constructor argument, and each list keeps its own adapter instance.
     */
    private val coldAdapter:TopSurpriseAdapter by lazy { TopSurpriseAdapter(this,1) }
    private val ongoingAdapter:TopSurpriseAdapter by lazy { TopSurpriseAdapter(this,2) }
    /**
     * Scoped to the fragment rather than its view, so the same VM, and its cached LiveData values,
     * survive view recreation and are replayed to the new observers.
     */
    private val viewModel:TopSurpriseVM by lazy { ViewModelProvider(this).get(TopSurpriseVM::class.java) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTopSurpriseBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Refreshes on every visibility gain, not only on the first resume, so switching back to the
     * tab reloads both lists and the last match.
     */
    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        viewModel.refresh()
        // The flag stays false exactly while this tab is visible; onInvisible restores it to true,
        // so the two overrides must remain paired.
        LiveRemindManager.instance.isSurpriseEnabled = false
    }

    override fun onInvisible() {
        super.onInvisible()
        LiveRemindManager.instance.isSurpriseEnabled = true
    }


    /**
     * initView must run before observeViewModel, because observers may deliver cached values
     * immediately and expect the adapters to be attached already.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }


    /**
     * 初始化界面
     */
    private fun initView() {
        // 拦截背景点击
        binding.background.setOnClickListener {}

        // Each RecyclerView keeps its adapter for the lifetime of the view; later data only goes
        // through setData.
        binding.surpriseList.adapter = coldAdapter
        binding.startingList.adapter = ongoingAdapter

        // Both reload buttons call the same refresh, so one tap reloads both lists, not just the
        // failed one.
        binding.surpriseErrorBtn.setOnClickListener {
            viewModel.refresh()
        }
        binding.startingErrorBtn.setOnClickListener {
            viewModel.refresh()
        }
        // 根据开关信息设置冷眼观察界面的显示隐藏
        binding.surpriseLayout.visibility = if(SwitchManager.isSurpriseMatchOff) View.VISIBLE else View.GONE

        // Navigation reads the match id shared on CompetitionMainFragment rather than the match
        // shown in this cell; a null id makes the tap do nothing.
        binding.lastMatchCell.setOnClickListener {
            // 跳转到该比赛详情
            val matchId = CompetitionMainFragment.matchIdLiveData.value
            if (matchId != null) {
                CompetitionMainFragment.openCompetition(activity,(parentFragment as? BaseFragment)?.getLinkInfo(),matchId,0)
                // The hosting activity is closed right after opening the competition, so back
                // navigation does not return here.
                activity?.finish()
            }
        }

        // Persisted first-use flag: the tips show on the first view creation only, because the
        // flag is written false at once, before the user sees or dismisses anything.
        val firstUse = SpUtil.getBoolean("sp_top_surprise_fragment_tips",true)
        binding.tipsLayout.visibility = if(firstUse) View.VISIBLE else View.GONE
        if(firstUse) {
            SpUtil.putBoolean("sp_top_surprise_fragment_tips",false)
        }
    }


    /**
     * 观察ViewModel
     */
    private fun observeViewModel() {
        // start() runs on each view creation, while the VM may outlive the view; observers
        // attached to viewLifecycleOwner are removed automatically when the view is destroyed.
        viewModel.start()
        viewModel.surpriseLiveData.observe(viewLifecycleOwner,coldObserver)
        viewModel.startingLiveData.observe(viewLifecycleOwner,ongoingObserver)
        viewModel.lastMatchLiveData.observe(viewLifecycleOwner,matchInfoObserver)
    }


    /**
     * 冷门预警数据观察器
     */
    @SuppressLint("SetTextI18n")
    private val coldObserver = object : Observer<CopyOnWriteArrayList<BaseListModel>?> {
        // Three states: null means a load failure and shows the error text with a reload button;
        // empty shows the no-match layout; otherwise the title gets a count, so 5 items give "冷门预警
        // (5场)".
        override fun onChanged(list: CopyOnWriteArrayList<BaseListModel>?) {
            if(list == null) {
                binding.surprise.text = "冷门预警"
                binding.surpriseList.visibility = View.GONE
                binding.surpriseErrorLayout.visibility = View.VISIBLE
                binding.surpriseErrorText.text = this@TopSurpriseFragment.getString(R.string.default_network_error)
                binding.surpriseErrorBtn.text = this@TopSurpriseFragment.getString(R.string.default_click_load)
                binding.surpriseErrorBtn.visibility = View.VISIBLE
                binding.surpriseNoMatchLayout.visibility = View.GONE
            } else if(list.isEmpty()) {
                binding.surprise.text = "冷门预警"
                binding.surpriseList.visibility = View.GONE
                binding.surpriseErrorLayout.visibility = View.GONE
                binding.surpriseErrorBtn.visibility = View.GONE
                binding.surpriseNoMatchLayout.visibility = View.VISIBLE
            } else {
                binding.surprise.text = "冷门预警  (${list.size}场)"
                // The adapter receives the list instance from the LiveData, not a copy.
                coldAdapter.setData(list)
                binding.surpriseList.visibility = View.VISIBLE
                binding.surpriseErrorLayout.visibility = View.GONE
                binding.surpriseErrorBtn.visibility = View.GONE
                binding.surpriseNoMatchLayout.visibility = View.GONE
            }
        }
    }


    /**
     * 进行中的比赛数据观察器
     */
    @SuppressLint("SetTextI18n")
    private val ongoingObserver = object : Observer<CopyOnWriteArrayList<BaseListModel>?> {
        // Mirrors coldObserver for the in-progress list: null shows the error layout with reload,
        // empty shows no-match, and a list of 3 gives the title "正在进行中的比赛  (3场)".
        override fun onChanged(list: CopyOnWriteArrayList<BaseListModel>?) {
            if(list == null) {
                binding.starting.text = "正在进行中的比赛"
                binding.startingList.visibility = View.GONE
                binding.startingErrorLayout.visibility = View.VISIBLE
                binding.startingErrorText.text = this@TopSurpriseFragment.getString(R.string.default_network_error)
                binding.startingErrorBtn.text = this@TopSurpriseFragment.getString(R.string.default_click_load)
                binding.startingErrorBtn.visibility = View.VISIBLE
                binding.startingNoMatchLayout.visibility = View.GONE
            } else if(list.isEmpty()) {
                binding.starting.text = "正在进行中的比赛"
                binding.startingList.visibility = View.GONE
                binding.startingErrorLayout.visibility = View.GONE
                binding.startingErrorBtn.visibility = View.GONE
                binding.startingNoMatchLayout.visibility = View.VISIBLE
            } else {
                binding.starting.text = "正在进行中的比赛  (${list.size}场)"
                ongoingAdapter.setData(list)
                binding.startingList.visibility = View.VISIBLE
                binding.startingErrorLayout.visibility = View.GONE
                binding.startingNoMatchLayout.visibility = View.GONE
            }
        }
    }


    /**
     * 最近一场比赛的比赛信息变化观察器
     */
    @SuppressLint("SetTextI18n")
    private val matchInfoObserver = object : Observer<AppMatchInfoModel?> {
        // A null model hides the whole cell. Otherwise the state colour, score separator and score
        // visibility follow matchStatus, and the sport-specific helper fills the names, scores and
        // highlights.
        override fun onChanged(model: AppMatchInfoModel?) {
            if(model == null) {
                binding.lastMatchCell.visibility = View.GONE
            } else {
                binding.lastMatchCell.visibility = View.VISIBLE
                // Only status 2 gets the in-process colour; 3 and every other value use
                // color_text_9. The scores stay visible for 2 and 3 only.
                when (model.matchStatus) {
                    3 -> {
                        binding.lastMatchScore.text = ":"
                        context?.let {
                            binding.lastMatchState.setTextColor(
                                ContextCompat.getColor(it,
                                    R.color.color_text_9)
                            )
                        }
                        binding.lastMatchLeftScore.visibility = View.VISIBLE
                        binding.lastMatchRightScore.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding.lastMatchScore.text = ":"
                        context?.let {
                            binding.lastMatchState.setTextColor(
                                ContextCompat.getColor(it,
                                    R.color.status_text_in_process)
                            )
                        }
                        binding.lastMatchLeftScore.visibility = View.VISIBLE
                        binding.lastMatchRightScore.visibility = View.VISIBLE
                    }

                    // 灰色字体的情况下去除比分
                    else -> {
                        binding.lastMatchScore.text = "VS"
                        context?.let {
                            binding.lastMatchState.setTextColor(
                                ContextCompat.getColor(it,
                                    R.color.color_text_9)
                            )
                        }
                        binding.lastMatchLeftScore.visibility = View.GONE
                        binding.lastMatchRightScore.visibility = View.GONE
                    }
                }
                // Sets the separator and score visibility again with the same rule as above, so
                // the combined effect for status 2 or 3 is ":" with both scores shown, and "VS"
                // with the scores hidden otherwise.
                when (model.matchStatus){
                    2, 3 -> {
                        binding.lastMatchScore.text = ":"
                        binding.lastMatchLeftScore.visibility = View.VISIBLE
                        binding.lastMatchRightScore.visibility = View.VISIBLE
                    }

                    else -> {
                        binding.lastMatchScore.text = "VS"
                        binding.lastMatchLeftScore.visibility = View.GONE
                        binding.lastMatchRightScore.visibility = View.GONE
                    }
                }
                // Any category other than 1 or 2 leaves the badge, names and scores from the
                // previous model on screen.
                when (model.lotteryCategoryId) {
                    1 -> updateFootballScore(model)
                    2 -> updateBasketballScore(model)
                }
            }
        }
    }

    /**
     * 更新足球比赛的比分
     */
    private fun updateFootballScore(model: AppMatchInfoModel) {
        // Returning here leaves the state text, names, scores and badge from whatever model was
        // shown before.
        val score = model.footballLiveScore ?: return // 数据为空时不进行处理
        binding.topRightTip.text = "足"
        context?.let {
            binding.topRightTip.background = ContextCompat.getDrawable(it,
                R.drawable.bg_top_surprise_football)
        }

        // Half labels are used only when matchStatus is 2 and statusEnum is 2 or 4; every other
        // combination shows the server's status text, or an empty string when it is null.
        if(model.matchStatus == 2 && score.statusEnum == 2) {
            binding.lastMatchState.text = "上半场"
        } else if(model.matchStatus == 2 && score.statusEnum == 4) {
            binding.lastMatchState.text = "下半场"
        } else {
            binding.lastMatchState.text = score.status?.toString() ?: ""
        }
        // Football places the home team on the left and the guest team on the right; the
        // basketball helper reverses this.
        binding.lastMatchLeftName.text = model.homeTeam?.teamName ?:""
        binding.lastMatchRightName.text = model.guestTeam?.teamName ?:""
        binding.lastMatchLeftScore.text = model.footballLiveScore?.homeScore?.toString() ?:""
        binding.lastMatchRightScore.text = model.footballLiveScore?.guestScore?.toString() ?:""

        // Highlight only counts while matchStatus is 2; otherwise h is 0 and all four texts use
        // text1.
        val h = if(model.matchStatus == 2) model.footballLiveScore?.highlight ?:0 else 0
        // Without a context the texts are already set, but the colours keep their previous values.
        val context = context ?: return
        // h of 1 reddens the home side (left), 2 the guest side (right), and 3 both; for example,
        // h = 3 turns all four views text_red1.
        binding.lastMatchLeftName.setTextColor(ContextCompat.getColor(context, if(h == 1 || h == 3) R.color.text_red1 else R.color.text1))
        binding.lastMatchLeftScore.setTextColor(ContextCompat.getColor(context, if(h == 1 || h == 3) R.color.text_red1 else R.color.text1))
        binding.lastMatchRightName.setTextColor(ContextCompat.getColor(context, if(h == 2 || h == 3) R.color.text_red1 else R.color.text1))
        binding.lastMatchRightScore.setTextColor(ContextCompat.getColor(context, if(h == 2 || h == 3) R.color.text_red1 else R.color.text1))
    }


    /**
     * 更新篮球比分控件组
     */
    @SuppressLint("SetTextI18n")
    private fun updateBasketballScore(model: AppMatchInfoModel) {
        binding.topRightTip.text = "篮"
        context?.let {
            binding.topRightTip.background = ContextCompat.getDrawable(it,
                R.drawable.bg_top_surprise_basketball)
        }

        // Unlike football there is no early return: a null basketballLiveScore blanks the state
        // and both scores but still sets the badge and team names.
        binding.lastMatchState.text = model.basketballLiveScore?.status?.toString() ?: ""
        // Guest goes on the left and home on the right, so the highlight checks below are swapped
        // compared with football while keeping the same meaning for each value.
        binding.lastMatchLeftName.text = model.guestTeam?.teamName ?:""
        binding.lastMatchRightName.text = model.homeTeam?.teamName ?:""
        binding.lastMatchLeftScore.text = model.basketballLiveScore?.guestScore?.toString() ?:""
        binding.lastMatchRightScore.text = model.basketballLiveScore?.homeScore?.toString() ?:""

        // Not gated on matchStatus: a highlight value is applied in any state.
        val h = model.basketballLiveScore?.highlight ?:0
        val context = context ?: return
        // h of 2 reddens the guest side (left), 1 the home side (right), and 3 both, so a value
        // still marks the same team as in football even though the sides are swapped.
        binding.lastMatchLeftName.setTextColor(ContextCompat.getColor(context, if(h == 2 || h == 3) R.color.text_red1 else R.color.text1))
        binding.lastMatchLeftScore.setTextColor(ContextCompat.getColor(context, if(h == 2 || h == 3) R.color.text_red1 else R.color.text1))
        binding.lastMatchRightName.setTextColor(ContextCompat.getColor(context, if(h == 1 || h == 3) R.color.text_red1 else R.color.text1))
        binding.lastMatchRightScore.setTextColor(ContextCompat.getColor(context, if(h == 1 || h == 3) R.color.text_red1 else R.color.text1))
    }
}
