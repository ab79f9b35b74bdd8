/*
 * Hosts the Compose theme settings screen inside FragmentContainerActivity. When the user picks a
 * mode in ThemeSettingCompose, the fragment saves it through ThemeHelper, applies it app-wide with
 * AppCompatDelegate and logs the resulting night state; the back action finishes the activity. The
 * remaining overrides only log configuration changes and lifecycle steps.
 */
package com.netease.lottery.my.setting.theme_setting

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.compose.ComposeContainerFragment
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lottery.util.LogUtil

class ThemeSettingFragment : ComposeContainerFragment() {

    companion object {
        /**
         * 启动主题设置页面
         */
        fun start(context: Context?) {
            FragmentContainerActivity.startFragmentFromContext(
                context,
                ThemeSettingFragment::class.java.name,
                null
            )
        }
    }

    @Composable
    override fun MainComposeUI() {
        // The mode value goes unchanged to both ThemeHelper and setDefaultNightMode, so it must be
        // one of AppCompatDelegate's MODE_NIGHT_* constants; setDefaultNightMode may recreate
        // started activities when the effective mode changes.
        ThemeSettingCompose(
            context = getContext(),
            onClick = { mode ->
                ThemeHelper.setUserTheme(mode)
                AppCompatDelegate.setDefaultNightMode(mode)
                val isDarkMode = ThemeHelper.isNightMode(getContext())
                LogUtil.log("isDarkMode", "isDarkMode : $isDarkMode")
            },
            onBackClick = { activity?.finish() }
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Masking uiMode keeps only the night bits, so the log shows UI_MODE_NIGHT_YES,
        // UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED instead of the full combined value.
        val currentNightMode = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        LogUtil.d("MainActivity", "onConfigurationChanged $currentNightMode")
    }

    // 生命周期回调
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.d("ThemeSettingFragment", "onCreate called")
    }

    override fun onStart() {
        super.onStart()
        LogUtil.d("ThemeSettingFragment", "onStart called")
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("ThemeSettingFragment", "onResume called")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.d("ThemeSettingFragment", "onPause called")
    }

    override fun onStop() {
        super.onStop()
        LogUtil.d("ThemeSettingFragment", "onStop called")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("ThemeSettingFragment", "onDestroy called")
    }
}
