/*
 * Shows the league ranking table with three sortable columns: total recommendations, overall hit
 * rate and recent hit rate. initViews builds the header, wires each column's click, places the
 * list view below vLayoutTop and loads it. A click flips that column's own direction flag and sets
 * sortType to the matching code. It then gives the clicked header an up or down arrow, resets the
 * other two to the neutral icon, reports to DataServiceTracker and reloads. getSortType exposes
 * the current code to callers.
 */
package com.netease.lottery.dataservice.RelotteryIndex.LeagueList

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.databinding.FragmentLeagueListLayoutBinding
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lotterynews.R

class RelotteryIndexLeagueListFragment : BaseFragment() {

    companion object {
        /**
         * Opens the fragment in FragmentContainerActivity with no arguments; a null context does
         * nothing.
         */
        fun launch(context: Context?) {
            if (context == null) {
                return
            }
            FragmentContainerActivity.startFragmentFromContext(context,
                    RelotteryIndexLeagueListFragment::class.java.name,
                    null)
        }
    }

    /**
     * Assigned in initViews; the toggle methods read it, so they must not run before
     * onViewCreated.
     */
    private lateinit var binding: FragmentLeagueListLayoutBinding
    private val adapter by lazy {
        RelotteryIndexLeagueListAdapter(this)
    }

    private fun initViews(view: View) {
        binding = FragmentLeagueListLayoutBinding.inflate(layoutInflater)
        binding.vLegName.text = "联赛"
        binding.vLegCount.text = "总推荐数"
        binding.vLegHit.text = "总命中率"
        binding.vRecentLegHit.text = "近期命中率"
        //联赛总方案比较
        binding.vLegCount.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_match_sort),
                null)
        binding.vLegHit.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_match_sort),
                null)
        // Recent hit rate starts with the downward arrow, matching the starting sortType 5 and
        // recentHitAsc false.
        binding.vRecentLegHit.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_high_to_low),
                null)
        // Clicks are taken on the containers vLeagueCount, vHit and vRecentHit, while the arrows
        // are drawn on the vLegCount, vLegHit and vRecentLegHit text views.
        binding.vLeagueCount.setOnClickListener(::onRecommendClick)

        binding.vHit.setOnClickListener(::onHitRateClick)
        binding.vRecentHit.setOnClickListener(::onRecentHitClick)

        // 创建联赛列表视图，并添加到 root 中 vLayoutTop 的下方
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT).apply {
            addRule(RelativeLayout.BELOW, R.id.vLayoutTop)
        }
        // The list view is created with the root as parent, then added at match-parent size below
        // vLayoutTop.
        val masterView = adapter.createView(LayoutInflater.from(activity), binding.root)
        adapter.errorView.setBackgroundColor(binding.root.context.getColor(R.color.bg0))
        binding.root.addView(masterView, layoutParams)

        addContentView(binding.root, true)
        adapter.reload()
    }

    private var sortType = 5 //1、命中率降序 2、命中率升序 3、总方案降序 4、总方案升序  5、近期命中率降序  6、近期命中率升序

    /**
     * The three flags are independent, and each keeps its value when another column is clicked.
     * Hit rate and total start true, so their first clicks give the descending codes 1 and 3.
     */
    private var hitRateAsc: Boolean = true //命中率比较状态
    private var recommendAsc: Boolean = true //总方案比较状态
    private var recentHitAsc: Boolean = false //近期命中率

    private fun onRecommendClick(view: View) {
        toggleRecommendSort()
        // The last argument is true when the new code is ascending, which is 4 here.
        DataServiceTracker.clickSort("relottery_index_rank",
                "recommend",
                sortType == 4)
        adapter.reload()
    }

    private fun onHitRateClick(view: View) {
        toggleHitRateSort()
        DataServiceTracker.clickSort("relottery_index_rank",
                "hit_rate",
                sortType == 2)
        adapter.reload()
    }


    private fun onRecentHitClick(view: View) {
        toggleRecentHitSort()
        DataServiceTracker.clickSort("relottery_index_rank",
                "recent_hit",
                sortType == 6)
        adapter.reload()
    }

    private fun toggleHitRateSort() {
        // Example: after a hit rate click and then a total click, sortType is 3. A second hit rate
        // click flips hitRateAsc back to true, giving ascending code 2 even though its icon showed
        // the neutral arrow.
        hitRateAsc = !hitRateAsc
        val icon: Drawable?
        if (hitRateAsc) {
            // 升序
            sortType = 2
            icon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_low_to_high)
        } else {
            sortType = 1
            icon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_high_to_low)
        }
        //替换图标
        binding.vLegHit.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        // The other two columns go back to the neutral ic_match_sort icon, so only the clicked
        // column shows a direction.
        val icon2 = ContextCompat.getDrawable(binding.root.context,
                R.drawable.ic_match_sort)
        binding.vLegCount.setCompoundDrawablesWithIntrinsicBounds(null, null, icon2, null)
        val icon3 = ContextCompat.getDrawable(binding.root.context,
                R.drawable.ic_match_sort)
        binding.vRecentLegHit.setCompoundDrawablesWithIntrinsicBounds(null, null, icon3, null)
    }

    private fun toggleRecommendSort() {
        // The first click turns the true start value to false, so it sorts by total descending,
        // code 3.
        recommendAsc = !recommendAsc
        val icon: Drawable?
        if (recommendAsc) {
            sortType = 4
            // 升序
            icon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_low_to_high)
        } else {
            sortType = 3
            // 降序
            icon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_high_to_low)
        }
        //替换图标
        binding.vLegCount.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        val icon2 = ContextCompat.getDrawable(binding.root.context,
                R.drawable.ic_match_sort)
        binding.vLegHit.setCompoundDrawablesWithIntrinsicBounds(null, null, icon2, null)
        val icon3 = ContextCompat.getDrawable(binding.root.context,
                R.drawable.ic_match_sort)
        binding.vRecentLegHit.setCompoundDrawablesWithIntrinsicBounds(null, null, icon3, null)
    }

    private fun toggleRecentHitSort() {
        // Starts false, so the first click goes to ascending code 6, the opposite of the default 5
        // already shown.
        recentHitAsc = !recentHitAsc
        val icon: Drawable?
        // 升序
        if (recentHitAsc){
            sortType = 6
            icon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_low_to_high)
        }
        else {
            sortType = 5
            icon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_high_to_low)
        }
        //替换图标
        binding.vRecentLegHit.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        val icon2 = ContextCompat.getDrawable(binding.root.context,
                R.drawable.ic_match_sort)
        binding.vLegCount.setCompoundDrawablesWithIntrinsicBounds(null, null, icon2, null)
        val icon3 = ContextCompat.getDrawable(binding.root.context,
                R.drawable.ic_match_sort)
        binding.vLegHit.setCompoundDrawablesWithIntrinsicBounds(null, null, icon3, null)
    }


    /**
     * Returns the code last set by a click, or 5 before any click.
     */
    fun getSortType(): Int {
        return sortType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The title is set before initViews, which adds the content and triggers the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("红彩指数联赛分布")
        initViews(view)
    }
}
