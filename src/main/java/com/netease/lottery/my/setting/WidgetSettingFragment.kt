/*
 * Shows a settings page with two buttons that ask the launcher to pin a home-screen widget, one
 * for OneMatchAppWidget and one for ThreeMatchesAppWidget. The view binding is inflated in
 * onCreateView and its click listeners are attached in onViewCreated, so the binding must exist
 * before listeners are bound. Each click logs two analytics events, then, on Android O and later,
 * checks whether the provider already has placed instances and either shows a toast or sends a pin
 * request.
 */
package com.netease.lottery.my.setting

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.appwidget.OneMatchAppWidget
import com.netease.lottery.appwidget.ThreeMatchesAppWidget
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.databinding.FragmentWidgetSettingBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.my.MyPageTracker
import app.analytics2.GalaxyTracker

class WidgetSettingFragment : BaseFragment() {

    companion object {

        fun start(activity: Activity?) {
            // A null activity makes the call a no-op.
            activity ?: return
            FragmentContainerActivity.startFragment(
                activity,
                WidgetSettingFragment::class.java.name, null
            )
        }

        // 添加 2*2 小组件
        private fun addOneMatchWidget(v: View) {
            GalaxyTracker.logEvent("Personal", "添加小组件")
            MyPageTracker.trackAddWidget("2x2")
            // requestPinAppWidget exists only from API 26, so on older devices the click records
            // the analytics events and does nothing else.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mAppWidgetManager =
                    v.context.getSystemService(AppWidgetManager::class.java)!!
                val myProvider = ComponentName(v.context, OneMatchAppWidget::class.java)
                // A non-empty id array means this widget is already on the home screen, so the
                // user gets a toast instead of a second pin request.
                val ids = mAppWidgetManager.getAppWidgetIds(myProvider)
                if (ids.isNotEmpty()) {
                    ToastHelper.showToast("已添加过小组件")
                    return
                }
                // With no success callback and no extras, the app is not notified whether the user
                // accepted the pin dialog.
                val successCallback: PendingIntent? = null
                mAppWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
            }
        }

        // 添加 2*4 小组件
        private fun addThreeMatchesWidget(v: View) {
            GalaxyTracker.logEvent("Personal", "添加小组件")
            MyPageTracker.trackAddWidget("2x4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mAppWidgetManager =
                    v.context.getSystemService(AppWidgetManager::class.java)!!
                val myProvider = ComponentName(v.context, ThreeMatchesAppWidget::class.java)
                val ids = mAppWidgetManager.getAppWidgetIds(myProvider)
                if (ids.isNotEmpty()) {
                    ToastHelper.showToast("已添加过小组件")
                    return
                }
                val successCallback: PendingIntent? = null
                mAppWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
            }
        }
    }

    /**
     * Assigned in onCreateView and read in onViewCreated; touching it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWidgetSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base fragment's view is what gets returned; the widget layout is placed inside it
        // rather than replacing it.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false, so rootLayout only supplies layout params. The view is attached
        // through addContentView.
        binding = FragmentWidgetSettingBinding.inflate(inflater, rootLayout, false)
        addContentView(binding.root, true)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("添加小组件")
        bindClickListeners()
    }

    /**
     * 绑定点击监听器
     */
    private fun bindClickListeners() {
        // 绑定添加 2*2 小组件点击事件
        binding.vAdd22Widget.setOnClickListener { v ->
            addOneMatchWidget(v)
        }
        // 绑定添加 2*4 小组件点击事件
        binding.vAdd24Widget.setOnClickListener { v ->
            addThreeMatchesWidget(v)
        }
    }
}
