/*
 * Shows a one-time permission screen inside FragmentContainerActivity and records that it was
 * shown. The stored flag defaults to true when absent, and show() writes false, so
 * shouldShowPermissions() stops reporting true after the first show. Tapping vKnow requests
 * phone-state and storage permissions. Any result carrying the matching request code relaunches
 * SplashActivity and closes the host activity.
 */
package com.netease.lottery

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.util.PreferencesUtil

//欢迎页权限
class PermissionsFragment : LazyLoadBaseFragment() {
    companion object {
        @JvmStatic
        fun show(activity: Activity?) {
            // A null activity returns before the flag is written, so the screen stays pending for
            // a later call.
            if (activity == null) {
                return
            }
            FragmentContainerActivity.start(activity, PermissionsFragment::class.java.name, null)
            PreferencesUtil.putBoolean("PERMISSIONS_FRAGMENT_SHOWED", false)
        }

        @JvmStatic
        fun shouldShowPermissions(): Boolean {
            // True when the key was never stored, so the screen is offered until show() has run
            // once.
            return PreferencesUtil.getBoolean("PERMISSIONS_FRAGMENT_SHOWED", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_permissions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initKnowButton()
    }

    private fun initKnowButton() {
        requireView()
            .findViewById<TextView>(R.id.vKnow).setOnClickListener {
                // The request code 163 must equal the one checked in onRequestPermissionsResult,
                // or the result is ignored here.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 163
                )
            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is not inspected, so the splash restarts whether the permissions were
        // granted or denied.
        if (requestCode == 163) {
            activity?.let { SplashActivity.start(it, true) }
            activity?.finish()
        }
    }

    fun isNeedVip(): Boolean = true
}
