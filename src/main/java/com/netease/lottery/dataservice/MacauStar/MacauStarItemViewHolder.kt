/*
 * Binds one match row of the five-star index: teams, icons, stars, status, score, and either the
 * star view or a lock/result badge. The secondary constructor used decides what a tap does. The
 * main list constructor sends locked items to login or to the adapter's onLockedItemClick. The
 * league detail constructor ignores taps on locked items. In both, finished or unlocked matches
 * open MacauStarDetailNewFragment by matchInfoId. Taps read the model saved by bindData, so a
 * holder does nothing when tapped before its first bind.
 */
package com.netease.lottery.dataservice.MacauStar

import android.annotation.SuppressLint
import android.view.View
import com.netease.lottery.databinding.MacauStarItemBinding
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.dataservice.MacauStar.LeagueDetail.MacauStarLeagueDetailAdapter
import com.netease.lottery.dataservice.MacauStar.LeagueDetail.MacauStarLeagueFragment
import com.netease.lottery.dataservice.MacauStar.MacauStarDetailPage.MacauStarDetailNewFragment
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.MacauStarListModel
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

open class MacauStarItemViewHolder(view: View?) : BaseViewHolder<MacauStarListModel>(view), View.OnClickListener {

    /**
     * Used by the main list. The primary constructor runs first, so model and binding are
     * initialised before the listener is set.
     */
    constructor(mAdapter: MacauStarListAdapter?, mFragment: MacauStarFragment?, view: View?) : this(view) {
        itemView.setOnClickListener {
            if (model != null) {
                // matchStatus 3 is checked before isLock, so a finished match opens its detail
                // even when isLock is 1.
                if (model!!.matchStatus == 3) {
                    DataServiceTracker.openMacauStarDetail(model?.matchInfoId ?: 0)
                    MacauStarDetailNewFragment.launch(mFragment?.activity, mFragment?.pageInfo?.createLinkInfo("赛事详情页-模型-五星指数", ""), model?.matchInfoId ?: 0)
                } else if (model!!.isLock == 1) {
                    if (!UserUtil.isLoggedIn()) {
                        // Visitors who are not logged in go to login. Logged-in users hand the
                        // locked tap to the adapter.
                        LoginActivity.LAUNCHER.launch(mFragment?.activity, mFragment?.pageInfo?.createLinkInfo("", "1"))
                    } else {
                        mAdapter?.onLockedItemClick()
                    }
                } else {
                    DataServiceTracker.openMacauStarDetail(model?.matchInfoId ?: 0)
                    MacauStarDetailNewFragment.launch(mFragment?.activity, mFragment?.pageInfo?.createLinkInfo("赛事详情页-模型-五星指数", ""), model?.matchInfoId ?: 0)
                }
            }
        }
    }

    /**
     * Used on the league detail page. Detail opens are logged through openServiceMatchDetail
     * rather than openMacauStarDetail.
     */
    constructor(mController: MacauStarLeagueDetailAdapter?, mFragment: MacauStarLeagueFragment?, view: View?) : this(view) {
        itemView.setOnClickListener {
            if (model != null) {
                if (model!!.matchStatus == 3) {
                    DataServiceTracker.openServiceMatchDetail(model?.matchInfoId ?: 0)
                    MacauStarDetailNewFragment.launch(mFragment?.activity, mFragment?.pageInfo?.createLinkInfo("赛事详情页-模型-五星指数", ""), model?.matchInfoId ?: 0)
                } else if (model!!.isLock == 1) {
                    // 这里不做操作
                } else {
                    DataServiceTracker.openServiceMatchDetail(model?.matchInfoId ?: 0)
                    MacauStarDetailNewFragment.launch(mFragment?.activity, mFragment?.pageInfo?.createLinkInfo("赛事详情页-模型-五星指数", ""), model?.matchInfoId ?: 0)
                }
            }
        }
    }

    /**
     * Set only by bindData and read at tap time by the listeners from either constructor.
     */
    private var model: MacauStarListModel? = null
    private val binding by lazy { MacauStarItemBinding.bind(itemView) }
    @SuppressLint("SetTextI18n")
    override fun bindData(model: MacauStarListModel?) {
        // Any exception is printed and swallowed, so a failure partway through leaves the row
        // partly updated.
        try {
            this.model = model
            // A null model or null star gives a rating of 0.
            binding.ratingBar.rating = this.model?.star?.toFloat() ?: 0f
            binding.matchDate.text = this.model?.matchTime
            binding.leagueName.text = this.model?.leagueMatch
            binding.homeName.text = this.model?.homeName
            binding.leagueLabel.text = this.model?.leagueMatchLable
            GlideUtil.loadCenterCropImageWithError(context, this.model?.homeIcon, binding.homeIcon,
                    R.mipmap.competition_logo_114)
            binding.guestName.text = this.model?.guestName
            GlideUtil.loadCenterCropImageWithError(context, this.model?.guestIcon, binding.guestIcon,
                    R.mipmap.competition_logo_114)
            // Status 1 shows VS; status 2 shows the current home-guest score. In both, isLock 0
            // shows the star view and isLock 1 shows the lock badge with its text cleared.
            when (this.model?.matchStatus) {
                1 -> {
                    binding.matchStatus.setTextColor(binding.matchStatus.resources.getColor(R.color.text_blue))
                    binding.matchStatus.text = "未开始"
                    binding.score.text = "VS"
                    // An isLock other than 0 or 1 changes no visibility, so a recycled row keeps
                    // the previous match's state.
                    if (this.model?.isLock == 0) {
                        binding.macauStar.visibility = View.VISIBLE
                        binding.isWinStatus.visibility = View.GONE
                    } else if (this.model?.isLock == 1) {
                        binding.macauStar.visibility = View.GONE
                        binding.isWinStatus.visibility = View.VISIBLE
                        binding.isWinStatus.text = ""
                        binding.isWinStatus.setBackgroundResource(R.drawable.macau_star_lock)
                    }
                }
                2 -> {
                    binding.matchStatus.setTextColor(binding.matchStatus.resources.getColor(R.color.text_orange))
                    binding.matchStatus.text = "进行中"
                    binding.score.text = "${this.model?.homeScore}-${this.model?.guestScore}"
                    if (this.model?.isLock == 0) {
                        binding.macauStar.visibility = View.VISIBLE
                        binding.isWinStatus.visibility = View.GONE
                    } else if (this.model?.isLock == 1) {
                        binding.macauStar.visibility = View.GONE
                        binding.isWinStatus.visibility = View.VISIBLE
                        binding.isWinStatus.text = ""
                        binding.isWinStatus.setBackgroundResource(R.drawable.macau_star_lock)
                    }
                }
                else -> {
                    // Only 3, 4 and 5 set a status label. Any other value keeps the previous label
                    // text but still gets the grey colour and the result badge.
                    if (this.model?.matchStatus == 3) {
                        binding.matchStatus.text = "已结束"
                    } else if (this.model?.matchStatus == 4) {
                        binding.matchStatus.text = "已延期"
                    } else if (this.model?.matchStatus == 5) {
                        binding.matchStatus.text = "已取消"
                    }
                    binding.matchStatus.setTextColor(binding.matchStatus.resources.getColor(R.color.tag_text_grey))

                    binding.score.text = "${this.model?.homeScore}-${this.model?.guestScore}"
                    binding.macauStar.visibility = View.GONE
                    binding.isWinStatus.visibility = View.VISIBLE
                    // Only isWin 0 gives the grey badge. Every other value, null included, gives
                    // the red one.
                    if (this.model?.isWin == 0) {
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

    override fun onClick(v: View) {

    }
}
