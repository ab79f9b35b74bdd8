/*
 * Renders one match's index entry as a list row and routes taps on that row. The row shows a
 * bet-timing heart, the teams and their icons, the league, the status, the score, and a lock or
 * result badge. bindData stores the bound model and fills the views. Each secondary constructor
 * installs a tap listener that reads that stored model when the tap happens. A tap before the
 * first bind therefore does nothing. The two constructors differ in which tracker call they make
 * and in how they treat locked entries.
 */
package com.netease.lottery.dataservice.RelotteryIndex

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.EloDetailPageFragment
import com.netease.lottery.dataservice.RelotteryIndex.LeagueDetail.RelotteryIndexLeagueAdapter
import com.netease.lottery.dataservice.RelotteryIndex.LeagueDetail.RelotteryIndexLeagueFragment
import com.netease.lottery.databinding.RelotteryIndexItemBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.RelotteryIndexListModel
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * Built with only the view, the holder attaches no tap listener; the secondary constructors add
 * one after delegating here.
 */
open class RelotteryIndexItemViewHolder(view: View) : BaseViewHolder<RelotteryIndexListModel>(view),
    View.OnClickListener {

    /**
     * Binding is created on first access, normally from bindData, and then reused for every later
     * bind of this recycled row.
     */
    private val binding: RelotteryIndexItemBinding by lazy {
        RelotteryIndexItemBinding.bind(itemView)
    }

    /**
     * Holds the most recently bound entry, so a tap after the row is recycled acts on its current
     * match. It stays null until bindData runs.
     */
    private var model: RelotteryIndexListModel? = null

    /**
     * Tap handling for the index list. A finished match (status 3) opens the detail page whatever
     * its lock state. A locked entry sends logged-out users to login and passes the tap to the
     * adapter's onLockClick for logged-in users. Any other entry opens the detail page. A missing
     * matchInfoId is sent as 0L.
     */
    constructor(
        mAdapter: RelotteryIndexListAdapter?,
        mFragment: RelotteryIndexFragment?,
        view: View,
    ) : this(view) {
        // 点击事件监听
        itemView.setOnClickListener {
            model?.let {
                if (it.matchStatus == 3) {
                    DataServiceTracker.openIndexDetail(it.matchInfoId ?: 0L)
                    EloDetailPageFragment.launch(
                        mFragment?.activity,
                        mFragment?.getPageInfo()?.createLinkInfo("赛事详情页-模型-红彩指数", ""),
                        it.matchInfoId ?: 0L
                    )
                } else {
                    if (it.isLock == 1) {
                        // Login is checked at tap time rather than bind time, so a user who logs
                        // in after the row was drawn reaches onLockClick.
                        if (!UserUtil.isLoggedIn()) {
                            LoginActivity.LAUNCHER.launch(
                                mFragment?.activity,
                                mFragment?.getPageInfo()?.createLinkInfo("", "2")
                            )
                        } else {
                            mAdapter?.onLockClick()
                        }
                    } else {
                        DataServiceTracker.openIndexDetail(it.matchInfoId ?: 0L)
                        EloDetailPageFragment.launch(
                            mFragment?.activity,
                            mFragment?.getPageInfo()?.createLinkInfo("赛事详情页-模型-红彩指数", ""),
                            it.matchInfoId ?: 0L
                        )
                    }
                }
            }
        }
    }

    /**
     * Tap handling for the league list. It follows the same status-3 and unlocked paths as the
     * index list, but records the tap with openServiceMatchDetail instead of openIndexDetail.
     */
    constructor(
        mController: RelotteryIndexLeagueAdapter,
        mFragment: RelotteryIndexLeagueFragment?,
        view: View,
    ) : this(view) {
        // 点击事件监听
        itemView.setOnClickListener {
            model?.let {
                if (it.matchStatus == 3) {
                    DataServiceTracker.openServiceMatchDetail(it.matchInfoId ?: 0L)
                    EloDetailPageFragment.launch(
                        mFragment?.activity,
                        mFragment?.getPageInfo()?.createLinkInfo("赛事详情页-模型-红彩指数", ""),
                        it.matchInfoId ?: 0L
                    )
                } else {
                    if (it.isLock == 1) {
                    } else {
                        DataServiceTracker.openServiceMatchDetail(it.matchInfoId ?: 0L)
                        EloDetailPageFragment.launch(
                            mFragment?.activity,
                            mFragment?.getPageInfo()?.createLinkInfo("赛事详情页-模型-红彩指数", ""),
                            it.matchInfoId ?: 0L
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(model: RelotteryIndexListModel?) {
        try {
            this.model = model
            // Only isBetGoodTime == 1 selects the red filled heart and its label. Any other value,
            // including null, gives the grey unselected state.
            if (model?.isBetGoodTime == 1) {
                binding.betGoodTimeImg.setImageResource(R.mipmap.heart_select)
                binding.betGoodTimeImg.setColorFilter(context.getColor(R.color.red1))
                binding.betGoodTimeText.text = "适合投注"
                binding.betGoodTimeText.setTextColor(context.getColor(R.color.red1))
            } else {
                binding.betGoodTimeImg.setImageResource(R.mipmap.heart_unselect)
                binding.betGoodTimeImg.setColorFilter(context.getColor(R.color.text4))
                binding.betGoodTimeText.text = "时机未到"
                binding.betGoodTimeText.setTextColor(context.getColor(R.color.text4))
            }
            binding.matchDate.text = model?.matchTime


            binding.leagueName.text = model?.leagueMatch

            binding.homeName.text = model?.homeName
            // The league label is shown with brackets added when it is non-empty, e.g. "(A)",
            // and cleared otherwise.
            if (!TextUtils.isEmpty(model?.leagueMatchLable)) {
                binding.leagueLable.text = "(" + model?.leagueMatchLable + ")"
            } else {
                binding.leagueLable.text = ""
            }
            GlideUtil.loadCenterCropImageWithError(
                context, model?.homeIcon, binding.homeIcon, R.mipmap.competition_logo_114
            )
            binding.guestName.text = model?.guestName

            GlideUtil.loadCenterCropImageWithError(
                context, model?.guestIcon, binding.guestIcon, R.mipmap.competition_logo_114
            )
            // Status 1 shows "VS" and the star view. Status 2 shows the live score. Every other
            // value, including null, falls to the finished-style branch.
            when (model?.matchStatus) {
                1 -> {
                    binding.matchStatus.setTextColor(
                        binding.matchStatus.resources.getColor(R.color.text_blue)
                    )
                    binding.matchStatus.text = "未开始"
                    binding.score.text = "VS"
                    binding.macauStar.visibility = View.VISIBLE
                    // For upcoming matches, isLock == 0 hides the badge and isLock == 1 shows the
                    // lock drawable with empty text.
                    if (model?.isLock == 0) {
                        binding.isWinStatus.visibility = View.GONE
                    } else if (model?.isLock == 1) {
                        binding.isWinStatus.visibility = View.VISIBLE
                        binding.isWinStatus.text = ""
                        binding.isWinStatus.setBackgroundResource(R.drawable.macau_star_lock)
                    }
                }
                2 -> {
                    binding.matchStatus.setTextColor(
                        binding.matchStatus.resources.getColor(R.color.text_orange)
                    )
                    binding.matchStatus.text = "进行中"
                    val homeScore = model?.homeScore
                    val guestScore = model?.guestScore
                    // The scores are interpolated as they are, so 2 and 1 give "2-1", and a null
                    // score prints as "null".
                    binding.score.text = "$homeScore-$guestScore"
                    binding.macauStar.visibility = View.GONE
                    if (model?.isLock == 0) {
                        binding.isWinStatus.visibility = View.GONE
                    } else if (model?.isLock == 1) {
                        binding.isWinStatus.visibility = View.VISIBLE
                        binding.isWinStatus.text = ""
                        binding.isWinStatus.setBackgroundResource(R.drawable.macau_star_lock)
                    }
                }
                else -> {
                    // Statuses 3, 4 and 5 get their own labels. Any other value leaves the label
                    // text from the previous bind but still turns it grey.
                    if (model?.matchStatus == 3) {
                        binding.matchStatus.text = "已结束"
                    } else if (model?.matchStatus == 4) {
                        binding.matchStatus.text = "已延期"
                    } else if (model?.matchStatus == 5) {
                        binding.matchStatus.text = "已取消"
                    }
                    binding.matchStatus.setTextColor(
                        binding.matchStatus.resources.getColor(R.color.tag_text_grey)
                    )
                    val homeScore = model?.homeScore
                    val guestScore = model?.guestScore
                    binding.score.text = "$homeScore-$guestScore"
                    binding.macauStar.visibility = View.GONE
                    // In this branch the badge is always shown as a result, replacing any lock
                    // drawable set by an earlier bind.
                    binding.isWinStatus.visibility = View.VISIBLE
                    // Only isWin == 0 gives the grey "黑" badge. Any other value, including null,
                    // gives the red "红" badge.
                    if (model?.isWin == 0) {
                        binding.isWinStatus.text = "黑"
                        binding.isWinStatus.setBackgroundResource(R.drawable.shape_competition_project_status_gray)
                    } else {
                        binding.isWinStatus.text = "红"
                        binding.isWinStatus.setBackgroundResource(R.drawable.shape_competition_project_status_red)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Taps on the row go through the listeners set in the secondary constructors, not through this
     * override.
     */
    override fun onClick(v: View) {
    }

}
