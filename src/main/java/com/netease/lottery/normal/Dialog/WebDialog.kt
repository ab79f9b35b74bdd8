/*
 * Shows a frameless, translucent dialog that hosts a WebDialogFragment in the vWebLayout container
 * and loads a URL passed under "web_view_key". newInstance builds the dialog through the private
 * constructor, which calls showDialog, and then attaches the URL as arguments. The child web
 * fragment is created lazily on the first onResume, and its userVisibleHint follows the dialog's
 * pause and resume.
 */
package com.netease.lottery.normal.Dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.netease.lottery.manager.popup.dialog.BaseDialogFragment
import com.netease.lotterynews.R

class WebDialog() : BaseDialogFragment() {

    companion object factory {
        fun newInstance(manager: FragmentManager, tag: String, url: String): WebDialog {
            return WebDialog(manager, tag).also { it.arguments = Bundle().also{b->b.putString("web_view_key",url)} }
        }
    }

    /**
     * Empty string when there are no arguments or no key. It is read lazily, so it sees the
     * arguments that newInstance sets after the constructor has already called showDialog.
     */
    private val url: String by lazy { arguments?.getString("web_view_key") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.dialog_web, container, false)

    /**
     * Created and added to vWebLayout on first access, in onResume, unless one was restored there.
     * Later accesses reuse the same instance.
     */
    private val webFragment by lazy {
        val restored = childFragmentManager.findFragmentById(R.id.vWebLayout) as? WebDialogFragment
        // Reusing a WebDialogFragment already in vWebLayout, such as one the child FragmentManager
        // restored, keeps a second web fragment from being added to the same container.
        if (restored != null) return@lazy restored
        val fragment = WebDialogFragment()
        fragment.arguments = Bundle().also {
            it.putString("web_view_key", url)
        }
        if (!fragment.isAdded) {
            childFragmentManager.beginTransaction().add(R.id.vWebLayout, fragment).commit()
        }
        fragment
    }

    private constructor(manager: FragmentManager, tag: String) : this() {
        showDialog(manager, tag)
    }

    override fun onPause() {
        super.onPause()
        webFragment.userVisibleHint = false
    }

    override fun onResume() {
        super.onResume()
        webFragment.userVisibleHint = true
    }
}
