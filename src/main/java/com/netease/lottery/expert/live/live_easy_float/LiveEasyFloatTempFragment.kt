/*
 * Opens inside a FragmentContainerActivity through launch, then finishes that host activity as
 * soon as the fragment is created, so the screen closes right away; launch does nothing when given
 * a null context.
 */
package com.netease.lottery.expert.live.live_easy_float

import android.content.Context
import android.os.Bundle
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity

class LiveEasyFloatTempFragment : BaseFragment() {

    companion object {
        fun launch(context: Context?) {
            context ?: return
            FragmentContainerActivity.startFragmentFromContext(
                context,
                LiveEasyFloatTempFragment::class.java.name,
                null
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.finish()
    }
}
