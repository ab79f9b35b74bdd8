/*
 * Draws one World Cup match card with team logos, names and either scores or a VS marker, and
 * opens the match details page when tapped. bindData keeps the last match model in matchInfo,
 * which both the click handler and refresh read. refresh re-runs bindData on that stored model so
 * its current fields are shown again.
 */
package com.netease.lottery.homepager.worldcup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.main_tab2.page_2.Refreshable
import com.netease.lottery.databinding.ItemWorldCupMatchBinding
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.util.ImageLoader
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker

class WorldCupMatchVH(mFragment: BaseFragment, itemView: View) :
    BaseViewHolder<BaseListModel>(itemView), Refreshable {
    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup): WorldCupMatchVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_world_cup_match, parent, false)
            return WorldCupMatchVH(mFragment, view)
        }
    }

    private val bindingLazy = lazy {
        ItemWorldCupMatchBinding.bind(itemView)
    }

    private val binding by bindingLazy
    private var matchInfo: AppMatchInfoModel? = null

    init {
        //点击卡片
        binding.container.setOnClickListener {
            GalaxyTracker.logEvent("activity", "2022世界杯腰封-卡片")
            // The event is logged on every tap, but navigation happens only once a match model has
            // been bound.
            if (matchInfo != null) {
                //跳转赛事详情页
                CompetitionMainFragment.start(
                    mFragment.activity,
                    mFragment.getPageInfo().createLinkInfo(pm, ""),
                    matchInfo?.matchInfoId, 0
                )
            }
        }
    }

    override fun refresh() {
        // Does nothing before the first successful bind.
        val model = matchInfo ?: return
        bindData(model)
    }

    override fun bindData(model: BaseListModel?) {
        if (model !is AppMatchInfoModel) {
            return
        }
        // A logo reloads only when there was no previous icon or the URL differs, e.g. a refresh
        // with the same model skips both loads; this compares against the old matchInfo, so it
        // must run before matchInfo is replaced below.
        if (matchInfo?.homeTeam?.teamIcon == null || matchInfo?.homeTeam?.teamIcon != model.homeTeam?.teamIcon) {
            ImageLoader.loadImage(
                context,
                model.homeTeam?.teamIcon,
                binding.vLeftLogo,
                R.mipmap.competition_logo_114
            )
        }

        if (matchInfo?.guestTeam?.teamIcon == null || matchInfo?.guestTeam?.teamIcon != model.guestTeam?.teamIcon) {
            ImageLoader.loadImage(
                context,
                model.guestTeam?.teamIcon,
                binding.vRightLogo,
                R.mipmap.competition_logo_114
            )
        }
        matchInfo = model
        // Statuses 2 and 3 show scores, with a null score drawn as a space; every other status,
        // including null, shows VS and clears both scores so a reused card drops earlier scores.
        when (model.matchStatus) {
            2, 3 -> {
                binding.apply {
                    vScore.text = " - "
                    vLeftScore.text =
                        model.footballLiveScore?.homeScore?.toString() ?: " "
                    vRightScore.text =
                        model.footballLiveScore?.guestScore?.toString() ?: " "
                }
            }
            else -> {
                binding.apply {
                    vScore.text = "VS"
                    vLeftScore.text = ""
                    vRightScore.text = ""
                }
            }
        }
        binding.apply {
            // Empty fallbacks keep a reused card from showing the previous match's team names.
            vLeftName.text = model.homeTeam?.teamName ?: ""
            vRightName.text = model.guestTeam?.teamName ?: ""
        }
    }
}
