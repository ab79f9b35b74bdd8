package com.netease.lottery.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.databinding.ActivityMain2Binding
import com.netease.lottery.event.MessageRedirectPageEvent
import com.netease.lottery.event.UpdateSwitchEvent
import com.netease.lottery.main.after.AfterMainFragment
import com.netease.lottery.main.before.BeforeMainFragment
import com.netease.lottery.manager.BuglyManager
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.privacy.PrivacyManager
import com.netease.lottery.manager.web.WebEngineManager
import com.netease.lottery.manager.yiDun.YiDunManager
import com.netease.lottery.push.NotifyBean
import com.netease.lottery.push.PushManager
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Main host. With privacy consent it shows the full mode (AfterMainFragment, five tabs), without it
 * the before-entry mode (BeforeMainFragment). Redirect events reach the tab fragments through
 * redirectLiveData; the splash-ad landing page, push and widget extras are routed on start and on
 * each new intent. The first host of a process starts the server switches and the web engine, and,
 * with consent, crash reporting, the risk-control SDK and push (once the switches allow it).
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMain2Binding

    val redirectLiveData = MutableLiveData<MessageRedirectPageEvent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMain2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!started) {
            started = true
            SwitchManager.fetchSwitches()
            WebEngineManager.initialize()
            if (PrivacyManager.isAgreed()) {
                startPush()
                BuglyManager.init()
                YiDunManager.instance.init(applicationContext)
            }
        }
        if (savedInstanceState == null) {
            val fragment = if (PrivacyManager.isAgreed()) AfterMainFragment() else BeforeMainFragment()
            supportFragmentManager.beginTransaction().replace(R.id.vMainFrameLayout, fragment).commit()
        }
        EventBus.getDefault().register(this)
        if (savedInstanceState == null) handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** OpenNativeActivityUtil posts the tab redirect types here when this host is on top. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageRedirectPageEvent(event: MessageRedirectPageEvent) {
        redirectLiveData.value = event
    }

    /** The server's switches (fetched above, or cached) decide whether the channel may have push. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSwitchEvent(event: UpdateSwitchEvent) {
        if (PrivacyManager.isAgreed()) startPush()
    }

    private fun startPush() {
        if (pushStarted || SwitchManager.isChannelBlocked) return
        pushStarted = true
        PushManager.start()
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return
        intent.getStringExtra(LANDING_PAGE)?.takeIf { it.isNotEmpty() }?.let {
            OpenNativeActivityUtil.openNativeActivity(this, 1, it)
        }
        (intent.getSerializableExtra("native_skip") as? MessageRedirectPageEvent)?.let {
            redirectLiveData.value = it
        }
        if (intent.action == "com.netease.push.action") {
            (intent.getSerializableExtra("push_value") as? NotifyBean)?.let {
                OpenNativeActivityUtil.openByTypeString(this, it.pushType ?: "", it.typeID ?: "")
            }
        }
    }

    companion object {
        private const val LANDING_PAGE = "ad_landing_page"
        private var started = false
        private var pushStarted = false

        @JvmStatic
        fun start(context: Context, landingUrl: String?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(LANDING_PAGE, landingUrl)
            context.startActivity(intent)
        }
    }
}
