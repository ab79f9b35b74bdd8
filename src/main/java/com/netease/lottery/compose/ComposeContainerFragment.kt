/*
 * Base fragment that inflates a layout holding a ComposeView and fills it with whatever
 * MainComposeUI draws; subclasses override MainComposeUI to supply the screen content.
 */
package com.netease.lottery.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.FragmentComposeContainerBinding

open class ComposeContainerFragment : BaseFragment() {
    protected lateinit var binding: FragmentComposeContainerBinding

    @Composable
    open fun MainComposeUI() {
        //需要重写
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentComposeContainerBinding.inflate(inflater, container, false)
        binding.composeView.setContent {
            MainComposeUI()
        }
        return binding.root
    }
}
