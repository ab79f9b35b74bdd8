/*
 * Supplies a ViewPager with a match-info page, plus a data page unless the analysis data type is
 * 0. Views are built once at construction and reattached on demand.
 */
package com.netease.lottery.new_scheme.viewholder.datapages

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.netease.lottery.model.MatchModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment

class DataPagesAdapter(private val mFragment: NewSchemeDetailFragment, private val matchModel: MatchModel?,private val schemeType: Int) : PagerAdapter() {
	private lateinit var views: MutableList<View>

	init {
		initViews()
	}

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		return attachView(container, position)
	}

	private fun initViews() {
		views = ArrayList()

		val view = NewSchemeMatchInfoView(mFragment.activity, matchModel, mFragment, mFragment.requireContext(), null)
		views.add(view)

		//数据类型为0时不添加数据页
		if (matchModel?.matchAnalyData?.dataType == 0) {
			return
		}

        // A null matchModel or null analysis data makes the check above false, so this page is
        // still added.
        var dataView = NewSchemeDataView(mFragment, matchModel, mFragment.requireContext())
        views.add(dataView)

    }

	override fun getCount(): Int {
		return views.size
	}

	fun attachView(container: ViewGroup, position: Int): View {
		val v = views[position]
		// Detach from any earlier parent first, since addView throws if the view already has one.
		if (v.parent != null) {
			(v.parent as ViewGroup).removeView(v)
		}
		container.addView(v)
		return v
	}

	override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
		// The view stays in views, so attachView can reuse it later.
		container.removeView(o as View)
	}

	override fun isViewFromObject(view: View, o: Any): Boolean {
		return view === o
	}



}
