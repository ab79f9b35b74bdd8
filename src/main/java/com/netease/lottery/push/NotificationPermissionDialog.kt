/*
 * Shows a dialog that asks the user to turn on notifications. A positive click sends the user to
 * the system notification settings or starts a runtime POST_NOTIFICATIONS request. onCreate
 * inflates the binding before it calls setupButtons, which reads that binding. When the dialog is
 * shown from the main activity and notifications are already on, the buttons and divider are
 * hidden and the dialog closes itself after 3000 ms; otherwise both buttons are wired to handlers.
 */
package com.netease.lottery.push

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.netease.lottery.databinding.NotificationPermissionDialogBinding
import com.netease.lotterynews.R

class NotificationPermissionDialog(
    private val hostActivity: Activity,
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val isMainActivity: Boolean,
    private val onGotoSettings: () -> Unit,
) : Dialog(hostActivity, R.style.NormalDialog) {

    private fun setupButtons() {
        // Both conditions must hold for the auto-closing variant; any other caller, or a disabled
        // state, gets the interactive buttons.
        if (isMainActivity && PushManager.isNotificationEnabled()) {
            binding.buttonLayout.visibility = View.GONE
            binding.divLine.visibility = View.GONE
            // The delay is in milliseconds and runs on the root view's handler.
            binding.root.postDelayed({ dismissAfterDelay() }, 3000)
        } else {
            binding.negativeButton.setOnClickListener {
                onCancelClick(it)
            }
            binding.positiveButton.setOnClickListener {
                onSettingsClick(it)
            }
        }
    }

    private fun dismissAfterDelay() {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * The dialog is dismissed first in every case, so any following request or settings screen
     * opens without it. If the permission is already granted (API 33+), or notifications are
     * already enabled (below 33), nothing else happens.
     */
    private fun onSettingsClick(view: View) {
        dismiss()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                // With the permission denied and no rationale reported, the launcher is not used
                // and the user goes to settings instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        hostActivity,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    // 无需展示权限说明时，跳转到系统通知设置页面
                    onGotoSettings.invoke()
                    PushManager.openNotificationSettings(hostActivity)
                } else {
                    // 需要展示权限说明时，直接请求通知权限
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // Android 12 及以下版本，通知未开启时前往系统设置页面
            if (!NotificationManagerCompat.from(hostActivity).areNotificationsEnabled()) {
                onGotoSettings.invoke()
                PushManager.openNotificationSettings(hostActivity)
            }
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: NotificationPermissionDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationPermissionDialogBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setupButtons()
    }

    companion object {
        /**
         * Builds and shows the dialog in one call, passing the arguments straight to the
         * constructor.
         */
        fun show(
            activity: Activity,
            permissionLauncher: ActivityResultLauncher<String>,
            isMainActivity: Boolean,
            onGotoSettings: () -> Unit
        ) {
            val dialog = NotificationPermissionDialog(activity, permissionLauncher, isMainActivity, onGotoSettings)
            dialog.show()
        }
    }
}
