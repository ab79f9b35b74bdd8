package com.netease.lottery.manager.privacy

import com.netease.lottery.util.SpUtil

/**
 * The user's consent to the privacy policy, kept in SP so it holds across launches. Until it is
 * given the app runs in its basic mode (splash asks, main host shows the before-consent tabs).
 * The server switch "collect data" can turn data collection off even after consent.
 */
object PrivacyManager {
    private const val KEY_AGREED = "privacy_agreed"

    @JvmField
    val instance: PrivacyManager = this

    private var agreed: Boolean? = null
    private var collectDataOff = false

    @JvmStatic
    fun isAgreed(): Boolean = agreed ?: SpUtil.getBoolean(KEY_AGREED, false).also { agreed = it }

    @JvmStatic
    fun isPrivacyAgreed(): Boolean = isAgreed()

    @JvmStatic
    fun setAgreed(agree: Boolean) {
        agreed = agree
        SpUtil.putBoolean(KEY_AGREED, agree)
    }

    @JvmStatic
    fun setPrivacyAgreed(agree: Boolean) = setAgreed(agree)

    /** From the server switches: true when data may not be collected. */
    @JvmStatic
    fun setCollectDataOff(off: Boolean) {
        collectDataOff = off
    }

    /** Re-reads the stored consent as each screen opens. */
    fun onActivityCreated() {
        agreed = SpUtil.getBoolean(KEY_AGREED, false)
    }

    /** Whether data collection is accepted: consent given and not switched off by the server. */
    object PrivacyState {
        @JvmStatic
        fun isAccepted(): Boolean = isAgreed() && !collectDataOff

        @JvmStatic
        fun setAgreed(agree: Boolean) = PrivacyManager.setAgreed(agree)
    }
}
