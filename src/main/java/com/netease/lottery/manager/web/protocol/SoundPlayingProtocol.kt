/*
 * Lets a web page set LiveRemindManager.soundMuted while this fragment's view is shown. The page's
 * last choice is kept in enabled. The view-lifecycle observer sets the flag to false on pause and
 * restores enabled on resume. The protocol must be built after the fragment has a view, because
 * viewLifecycleOwner throws otherwise.
 */
package com.netease.lottery.manager.web.protocol

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.manager.web.fragment.BaseNEWebFragment
import com.netease.lottery.model.BaseModel
import app.protocol.ProtocolCallback

/**
 * 控制声音播放协议
 * enable:true 开启，false 关闭
 * @param mFragment BaseNEWebFragment
 */
class SoundPlayingProtocol(private val mFragment: BaseNEWebFragment) : WebProtocol<SoundPlayingProtocol.Param> {

    /**
     * Starts from the manager's flag at construction time, so the flag is not changed on resume
     * until the page sends a value.
     */
    private var enabled = LiveRemindManager.soundMuted

    private val mObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            // Every pause sets the shared flag to false, whatever the page chose.
            LiveRemindManager.soundMuted = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            LiveRemindManager.soundMuted = enabled
        }
    }

    init {
        // Bound to the view lifecycle, so the observer stops receiving events once the view is
        // destroyed.
        mFragment.viewLifecycleOwner.lifecycle.addObserver(mObserver)
    }

    override fun getValueClass(): Class<Param> {
        return Param::class.java
    }

    override fun handle(param: Param?, callback: ProtocolCallback?) {
        if (param != null) {
            // An explicit null enable is ignored and leaves both the stored and the shared value
            // unchanged.
            param.enable?.let {
                enabled=it
                LiveRemindManager.soundMuted = it
            }
        }
    }


    override fun getKey(): String = "setSoundPlaying"

    data class Param(var enable: Boolean? = false) : BaseModel()

}
