/*
 * Web page fragment that shares the host activity's lottery countdown with the page. It adds a
 * status protocol and a callback protocol that hides the lottery view. `pushCanLottery` sends the
 * count to the page unprompted. Every count read goes through `getLotteryCount`, so the page sees
 * 0 whenever that value is unavailable.
 */
package com.netease.lottery.competition.details.fragments.web_fragment

import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.competition.details.CompetitionMainActivity
import com.netease.lottery.competition.details.CompetitionMainVM
import com.netease.lottery.competition.details.CompetitionMainVMFactory
import com.netease.lottery.competition.details.fragments.web_fragment.protocol.LotteryStatusProtocol
import com.netease.lottery.manager.web.fragment.TransparentWebFragment
import com.netease.lottery.manager.web.protocol.WebProtocol
import com.netease.lottery.util.LiveDataUtil

class LotteryWebFragment : TransparentWebFragment() {

    /**
     * Read once. Missing arguments or a missing key give 0L, which is then passed to the
     * view-model factory.
     */
    private val matchId by lazy { arguments?.getLong("match_id", 0L) ?: 0L }

    private fun addProtocol(protocol: WebProtocol<*>) = registerProtocol(protocol)

    private val fragmentActivity @JvmName("hostActivity") get() = getFragmentActivity()

    override fun registerProtocols() {
        super.registerProtocols()
        addProtocol(LotteryStatusProtocol(this))
        // When the page calls back, setLotteryVisible(false) hides the lottery view.
        addProtocol(com.netease.lottery.manager.web.protocol.CallbackProtocol(this){
            (getFragmentActivity() as? CompetitionMainActivity)
                ?.setLotteryVisible(false)
        })
    }

    /**
     * Scoped to the host activity, so anything using that activity's provider gets the same
     * instance. Being lazy, the first access needs an attached activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            fragmentActivity, CompetitionMainVMFactory(matchId)
        ).get(CompetitionMainVM::class.java)
    }

    fun pushCanLottery(){
        // Sends the raw count under "canLottery", not the 0/1 flag.
        binding.vDefaultWebView.sendMessage("canLottery",getLotteryCount())
    }
    fun getCanLotteryFlag():Int{
        // For example, a count of 3 gives 1, while a count of 0 or a negative count gives 0.
        return if (getLotteryCount() > 0) 1 else 0
    }
    /**
     * Falls back to 0 when the host is not `CompetitionMainActivity`, or `countdown` or its value
     * is null.
     */
    fun getLotteryCount() = (getFragmentActivity() as? CompetitionMainActivity)?.countdown?.value ?: 0
}
