/*
 * Shows the app's about screen: a version and channel line plus links to agreement pages,
 * open-source licences and the ICP filing system. Each click handler records an analytics event
 * through AboutAppReport and then opens the page in DefaultWebFragment. Agreement pages are built
 * from AppConfig.hostUrl, while the filing handlers use a fixed external address.
 */
package com.netease.lottery.my.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.databinding.AboutActivityBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.util.ChannelUtil

class AboutActivity : SwipeBackBaseActivity() {
    /**
     * The binding is inflated on first access, which happens in onCreate after super.onCreate,
     * once layoutInflater is usable.
     */
    private val bindingLazy = lazy { AboutActivityBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.back.setOnClickListener(this::onBackClick)
        binding.privacyText.setOnClickListener(this::onPrivacyClick)
        binding.codeOfConductText.setOnClickListener(this::onConductClick)
        binding.rewardAgreementText.setOnClickListener(this::onRewardClick)
        binding.communityPostAgreementText.setOnClickListener(this::onPostAgreementClick)
        binding.openSourceText.setOnClickListener(this::onOpenSourceClick)
        binding.icp.setOnClickListener(this::onIcpRecordClick)
        binding.icpImg.setOnClickListener(this::onBeianInfoClick)
        // The channel name from ChannelUtil goes on a second line; the SetTextI18n suppression
        // covers this concatenated text.
        binding.versionText.text = "version 15.3.0 build 1530\n" + ChannelUtil.getChannelName(this)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onPrivacyClick(view: View) {
        // Each agreement handler passes its own key, so the opens can be told apart in the report.
        AboutAppReport.trackAgreementOpen("privacy")
        DefaultWebFragment.launchWithoutLink(this@AboutActivity, "星辰隐私政策", AppConfig.hostUrl + "html/privacypolicy.html")
    }

    private fun onConductClick(view: View) {
        AboutAppReport.trackAgreementOpen("conduct")
        DefaultWebFragment.launchWithoutLink(this@AboutActivity, "云帆星辰互动行为规范", AppConfig.hostUrl + "html/codeofconduct.html")
    }

    private fun onRewardClick(view: View) {
        AboutAppReport.trackAgreementOpen("reward")
        DefaultWebFragment.launchWithoutLink(this@AboutActivity, "云帆星辰社区打赏规则", AppConfig.hostUrl + "html/rewardagreement.html")
    }

    private fun onPostAgreementClick(view: View) {
        AboutAppReport.trackAgreementOpen("post")
        // Unlike the other agreement pages, this one is loaded from the offline path with a
        // from=about query parameter.
        DefaultWebFragment.launchWithoutLink(this@AboutActivity, "云帆星辰社区贴发布协议", AppConfig.hostUrl + "offline/communitypostagreement.html?from=about")
    }

    private fun onOpenSourceClick(view: View) {
        AboutAppReport.trackAgreementOpen("open_source")
        DefaultWebFragment.launchWithoutLink(this@AboutActivity, "开源组件许可", AppConfig.hostUrl + "html/openlibraries.html")
    }

    private fun onIcpRecordClick(view: View) {
        // The ICP text and its image open the same page and report the same event.
        AboutAppReport.trackIcpOpen()
        DefaultWebFragment.launchWithoutLink(this@AboutActivity, "ICP/IP地址/域名信息备案管理系统", "https://beian.miit.gov.cn/")
    }

    private fun onBeianInfoClick(view: View) {
        AboutAppReport.trackIcpOpen()
        DefaultWebFragment.launchWithoutLink(this@AboutActivity, "ICP/IP地址/域名信息备案管理系统", "https://beian.miit.gov.cn/")
    }
}
