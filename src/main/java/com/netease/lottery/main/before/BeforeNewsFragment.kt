/*
 * Shows one news category chosen by an integer "type" argument. onCreate reads the type.
 * onViewCreated sets the heading and adds a NewsPageFragment with the same type into vFragment.
 * Hidden-state changes are passed to updateUserVisible, which folds in isHidden.
 */
package com.netease.lottery.main.before

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.databinding.FragmentBeforeNewsBinding
import com.netease.lottery.news.NewsPageFragment
import com.netease.lotterynews.R

class BeforeNewsFragment : ListBaseFragment() {

    /**
     * Stays -1 when there are no arguments. Bundle.getInt returns 0 for a missing key. In both
     * cases loadNewsPage matches no branch and adds nothing.
     */
    private var type: Int = -1

    private lateinit var binding: FragmentBeforeNewsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            type = getInt("type")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBeforeNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is already inflated here, so loadNewsPage can set titleText.
        loadNewsPage(type)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Being hidden means not visible: hidden = true reports false.
        updateUserVisible(!hidden)
    }

    /**
     * Type 1 is football and type 2 is basketball, matching the values BeforeMainAdapter puts in
     * the arguments. Any other type leaves the title and container empty.
     */
    fun loadNewsPage(type: Int) {
        when (type) {
            1 -> {
                binding.titleText.text = "足球资讯"
                val fragment = NewsPageFragment().apply {
                    this.arguments = Bundle().apply {
                        putInt("type", 1)
                    }
                }
                // If the child manager already holds a fragment in vFragment, such as one restored
                // after recreation, no second copy is added.
                if (childFragmentManager.findFragmentById(R.id.vFragment) == null) {
                    childFragmentManager.beginTransaction().add(R.id.vFragment, fragment).commit()
                }
            }
            2 -> {
                binding.titleText.text = "篮球资讯"
                val fragment = NewsPageFragment().apply {
                    this.arguments = Bundle().apply {
                        putInt("type", 2)
                    }
                }
                if (childFragmentManager.findFragmentById(R.id.vFragment) == null) {
                    childFragmentManager.beginTransaction().add(R.id.vFragment, fragment).commit()
                }
            }
        }
    }

    override fun updateUserVisible(visible: Boolean) {
        // Even a call with true reports false while the fragment is hidden.
        super.updateUserVisible(visible && !isHidden)
    }
}
