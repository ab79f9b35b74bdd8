/*
 * Follow toggle whose icon is a LoadingLevelDrawable built from followed and unfollowed images
 * plus two spinner drawables. A click passes a one-second debounce and then, for logged-in users
 * only, calls updateFollowState with the opposite state. updateFollowState records the state,
 * disables followText and sets the drawable level to 3 when followed and to 4 when not.
 */
package com.netease.lottery.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.netease.lottery.databinding.ViewFollowBinding
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

class FollowView : LinearLayout {
    private var lastClickTime: Long = 0
    var mContext: Context? = null
    private var isFollowed = false
    private val followDrawable: LoadingLevelDrawable
    /**
     * Property initialisers run before the constructor body, so the layout is already inflated
     * when the constructor binds it.
     */
    private val inflatedRoot: View = LayoutInflater.from(context).inflate(R.layout.view_follow, this, true)
    private val binding by lazy { ViewFollowBinding.bind(inflatedRoot) }
    constructor(context: Context?) : super(context) {
        mContext = context
        followDrawable = LoadingLevelDrawable(
            mContext, ContextCompat.getDrawable(
                this.context,
                R.mipmap.exp_person_follow_true
            ), ContextCompat.getDrawable(
                this.context,
                R.mipmap.exp_person_follow_false
            ),
            LoadingLevelDrawable.createSpinnerDrawable(
                mContext,
                R.color.color_text_shape_exp_head_follow_true
            ), LoadingLevelDrawable.createSpinnerDrawable(
                mContext,
                R.color.color_text_shape_exp_head_follow_false
            )
        )
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first; here
        // they are 30 by 30 px.
        followDrawable.setBounds(0, 0, 30, 30)
        binding.followText.setCompoundDrawables(followDrawable, null, null, null)
        setOnClickListener { view ->
            // clicks within one second of the previous click are ignored
            val currentTimeMills = System.currentTimeMillis()
            val elapsed = currentTimeMills - lastClickTime
            // The time is updated even for ignored clicks, so rapid repeated taps stay ignored
            // until there is a pause of one second.
            lastClickTime = currentTimeMills
            if (elapsed < 1000) {
                return@setOnClickListener
            }

            if (UserUtil.isLoggedIn()) {
                updateFollowState(!isFollowed)
            }
        }
    }

    fun updateFollowState(followed: Boolean) {
        isFollowed = followed
        binding.followText.isEnabled = false
        if (followed) {
            followDrawable.setLevel(3)
        } else {
            followDrawable.setLevel(4)
        }
    }
}
