/*
 * Hosts one AI expert's scheme list: it reads the expert id and scheme type from its arguments,
 * gets a view model built for those two values, and renders the list and page state that view
 * model publishes. The page state decides whether the list or the error view shows, and for an
 * empty result the message and any action depend on the scheme type, login status and the
 * free-trial data of an enclosing AiExpInfoFragment. newInstance sets the arguments; without them
 * both values default to 0.
 */
package com.netease.lottery.expert.ai_exp_info.scheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.FragmentAiSchemeListBinding
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.ai_exp_info.AiExpInfoFragment
import com.netease.lottery.expert.ai_exp_info.dialog.AiChooseCompetitionDialog
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.updateUIStarted
import com.netease.lotterynews.R

/**
 * ai方案列表页
 */
class AiSchemeListFragment : BaseFragment() {

    private val expId by lazy { arguments?.getLong("ai_expId") ?: 0L }
    val schemeType: Int by lazy { arguments?.getInt("ai_scheme_type") ?: 0 }

    /**
     * Lazy, so it is first created in observeData during onViewCreated, after arguments exist;
     * ViewModelProvider keyed to this fragment returns the same instance when the fragment is
     * recreated with its owner's store kept.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            AiSchemeListVMFactory(expId, schemeType),
        )[AiSchemeListVM::class.java]
    }

    companion object {
        fun newInstance(expId: Long, type: Int): AiSchemeListFragment {
            val fragment = AiSchemeListFragment()
            val bundle = Bundle()
            bundle.putLong("ai_expId", expId)
            bundle.putInt("ai_scheme_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    val adapter by lazy { AiSchemeListAdapter(this) }

    lateinit var binding: FragmentAiSchemeListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflating through a ContextThemeWrapper applies the Scheme_Ai style to this layout
        // alone.
        binding = FragmentAiSchemeListBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(context, R.style.Scheme_Ai)),
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupList runs first so the RecyclerView already has its adapter when the first list is
        // delivered.
        setupList()
        observeData()
    }

    private fun observeData() {
        viewModel.pageState.updateUIStarted(viewLifecycleOwner) {
            when (it) {
                // State 1 shows the error view in its mode 0 with a retry action that calls
                // loadData again.
                1 -> {
                    binding.vRecyclerView.visibility = View.GONE
                    binding.vError.setErrorState(
                        0,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        "",
                        null,
                    ) {
                        viewModel.loadData()
                    }
                }

                2 -> {
                    binding.vRecyclerView.visibility = View.GONE
                    // Scheme type 1 only gets a fixed empty message with an action that does
                    // nothing; other types go on to check the free-trial data.
                    if (schemeType == 1) {
                        binding.vError.setErrorState(
                            1,
                            R.mipmap.network_error,
                            R.mipmap.no_data,
                            "暂无方案",
                            null,
                        ) {}
                    } else {
                        val aiExpInfoFragment = parentFragment as? AiExpInfoFragment
                        // True only when the parent is an AiExpInfoFragment with expert info
                        // loaded, freeTrail is true and freeTrailCount is above 0; a null count is
                        // read as 0, so it gives false.
                        val freeTrail =
                            aiExpInfoFragment?.planModel?.aiExpertInfoVo?.let { aiExpertInfoVo ->
                                aiExpertInfoVo.freeTrail == true && (aiExpertInfoVo.freeTrailCount
                                    ?: 0) > 0
                            } == true
                        if (freeTrail) {
                            // 开启试用模式，且还有试用次数
                            binding.vError.setErrorState(
                                1,
                                R.mipmap.network_error,
                                R.mipmap.no_data,
                                "暂无定制方案",
                                "免费生成",
                            ) {
                                // The click is reported before the competition dialog opens;
                                // create may return null, in which case no dialog shows.
                                ExpertEventReporter.clickFreeTrial(expId)
                                // 选择赛事
                                AiChooseCompetitionDialog.create(
                                    this,
                                    expId = expId,
                                    avatar = (parentFragment as? AiExpInfoFragment)?.planModel?.expertDetail?.avatar,
                                )?.show()
                            }
                        } else {
                            // With no trial available, logged-out users are told to log in and
                            // logged-in users that there are no custom schemes.
                            binding.vError.setErrorState(
                                1,
                                R.mipmap.network_error,
                                R.mipmap.no_data,
                                if (UserUtil.isLogin()) "暂无定制方案" else "登录后查看方案",
                                null,
                            ) {}
                        }
                    }
                }

                3 -> {
                    binding.vRecyclerView.visibility = View.GONE
                    binding.vError.showErrorLayout(true)
                }

                // States 1 to 3 hide the list, only state 5 shows it and hides the error view, and
                // any other code leaves both views as they were.
                5 -> {
                    binding.vRecyclerView.visibility = View.VISIBLE
                    binding.vError.visibility = View.GONE
                }

                else -> {
                }
            }
        }

        // Each emitted list goes to submitList, which diffs it against the rows already shown.
        viewModel.dataList.updateUIStarted(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }
    }

    private fun setupList() {
        binding.vRecyclerView.adapter = adapter
    }
}
