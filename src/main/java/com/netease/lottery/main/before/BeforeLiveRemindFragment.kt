/*
 * Displays and edits the ss and bb live-match reminder settings held in the shared
 * LiveRemindManager.remindLiveData. The screen is redrawn only by liveRemindObserver, so views
 * change only when that LiveData emits a LiveRemindModel. Each click handler first requires login,
 * then takes copy() of the current model, changes one field and passes the result to
 * LiveRemindVM.submitLiveRemind. The handlers never touch the views themselves. The view model's
 * loading LiveData drives the page's loading indicator.
 */
package com.netease.lottery.main.before

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.LiveRemind.LiveRemindDialog
import com.netease.lottery.competition.LiveRemind.LiveRemindVM
import com.netease.lottery.databinding.BeforeLiveRemindFragmentBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.LiveRemindModel
import com.netease.lottery.util.ActivityUtils
import com.netease.lotterynews.R

class BeforeLiveRemindFragment : LazyLoadBaseFragment() {
    /**
     * Inflated once per fragment instance on first access; onViewCreated hands its root to
     * addContentView.
     */
    private val binding by lazy { BeforeLiveRemindFragmentBinding.inflate(layoutInflater) }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment rather than to the hosting
     * activity.
     */
    private val viewModel: LiveRemindVM by lazy {
        ViewModelProvider(this).get(LiveRemindVM::class.java)
    }

    override fun initPageInfo() {
        super.initPageInfo()
        // This page tag feeds getPageInfo(), whose createLinkInfo() is passed to LoginActivity
        // when a logged-out user taps a setting.
        getPageInfo()._pt = "赛事提醒页"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("提醒")
        addContentView(binding.root, true)
        bindClickListeners()
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            // A null loading value is treated as not loading.
            showLoading(it ?: false)
        })

        // Bound to viewLifecycleOwner so the observer is removed with the view. If remindLiveData
        // already holds a value, LiveData delivers it at once and the screen fills in immediately.
        LiveRemindManager.remindLiveData.observe(viewLifecycleOwner, liveRemindObserver)
    }

    private fun bindClickListeners() {
        binding.ssGoalSound.setOnClickListener(toggleClickListener)
        binding.ssGoalVibration.setOnClickListener(toggleClickListener)
        binding.ssRedCardSound.setOnClickListener(toggleClickListener)
        binding.ssRedCardVibration.setOnClickListener(toggleClickListener)
        binding.bbGoalSound.setOnClickListener(toggleClickListener)
        binding.bbGoalVibration.setOnClickListener(toggleClickListener)

        binding.ssRemindRangeType.setOnClickListener(pickerClickListener)
        binding.ssHomeSoundType.setOnClickListener(pickerClickListener)
        binding.ssGuestSoundType.setOnClickListener(pickerClickListener)
        binding.bbRemindRangeType.setOnClickListener(pickerClickListener)
    }


    /**
     * Shared by the six toggle views. The `when` on the clicked view picks which field to flip.
     */
    private val toggleClickListener = View.OnClickListener {
        if (!ActivityUtils.isLogin()) {
            LoginActivity.start(activity, getPageInfo().createLinkInfo())
            return@OnClickListener
        }
        // Edits go to the result of copy(), not to the LiveData's own value. If remindLiveData has
        // no value yet, bean is null and nothing is submitted.
        val bean = LiveRemindManager.remindLiveData.value?.copy()
        when (it) {
            // Each toggle maps 0 to 1 and any non-zero value to 0. For example, ssGoalSound of 1
            // or 2 becomes 0, and 0 becomes 1.
            binding.ssGoalSound -> {
                bean?.let { b ->
                    b.ssGoalSound = if (b.ssGoalSound != 0) 0 else 1
                }
            }
            binding.ssGoalVibration -> {
                bean?.let { b ->
                    b.ssGoalVibration = if (b.ssGoalVibration != 0) 0 else 1
                }
            }
            binding.ssRedCardSound -> {
                bean?.let { b ->
                    b.ssRedCardSound = if (b.ssRedCardSound != 0) 0 else 1
                }
            }
            binding.ssRedCardVibration -> {
                bean?.let { b ->
                    b.ssRedCardVibration = if (b.ssRedCardVibration != 0) 0 else 1
                }
            }
            binding.bbGoalSound -> {
                bean?.let { b ->
                    b.bbGoalSound = if (b.bbGoalSound != 0) 0 else 1
                }
            }
            binding.bbGoalVibration -> {
                bean?.let { b ->
                    b.bbGoalVibration = if (b.bbGoalVibration != 0) 0 else 1
                }
            }
        }
        bean?.let { model -> viewModel.submitLiveRemind(model) }
    }

    /**
     * Toggles show turn_on only for exactly 1, so a value such as 2 draws as off. Each picker
     * label shows its first option for 0 and its second for any other value.
     */
    private val liveRemindObserver = Observer<LiveRemindModel> {
        binding.ssRemindRangeType.text = if (it.ssRemindRangeType == 0) getString(R.string.live_football_all) else getString(
                    R.string.live_follow)
        binding.ssGoalSound.setImageResource(if (it.ssGoalSound == 1) R.mipmap.turn_on else R.mipmap.turn_off)
        binding.ssGoalVibration.setImageResource(if (it.ssGoalVibration == 1) R.mipmap.turn_on else R.mipmap.turn_off)
        binding.ssHomeSoundType.text = if (it.ssHomeSoundType == 0) getString(R.string.live_sound_1) else getString(
                    R.string.live_sound_2)
        binding.ssGuestSoundType.text = if (it.ssGuestSoundType == 0) getString(R.string.live_sound_1) else getString(
                    R.string.live_sound_2)
        binding.ssRedCardSound.setImageResource(if (it.ssRedCardSound == 1) R.mipmap.turn_on else R.mipmap.turn_off)
        binding.ssRedCardVibration.setImageResource(if (it.ssRedCardVibration == 1) R.mipmap.turn_on else R.mipmap.turn_off)
        binding.bbRemindRangeType.text = if (it.bbRemindRangeType == 0) getString(R.string.live_basketball_all) else getString(
                    R.string.live_follow)
        binding.bbGoalSound.setImageResource(if (it.bbGoalSound == 1) R.mipmap.turn_on else R.mipmap.turn_off)
        binding.bbGoalVibration.setImageResource(if (it.bbGoalVibration == 1) R.mipmap.turn_on else R.mipmap.turn_off)
    }

    /**
     * Each list puts options in the same order the observer reads them, so dialog position 0 or 1
     * is stored directly as the field's value. For example, choosing live_sound_2 for
     * ssHomeSoundType stores 1.
     */
    private val pickerClickListener = View.OnClickListener {
        if (!ActivityUtils.isLogin()) {
            LoginActivity.start(activity, getPageInfo().createLinkInfo())
            return@OnClickListener
        }
        val list = when (it) {
            binding.ssRemindRangeType -> {
                mutableListOf(getString(R.string.live_football_all), getString(R.string.live_follow))
            }
            binding.ssHomeSoundType -> {
                mutableListOf(getString(R.string.live_sound_1), getString(R.string.live_sound_2))
            }
            binding.ssGuestSoundType -> {
                mutableListOf(getString(R.string.live_sound_1), getString(R.string.live_sound_2))
            }
            binding.bbRemindRangeType -> {
                mutableListOf(getString(R.string.live_basketball_all), getString(R.string.live_follow))
            }
            else -> {
                // Only the four picker views get this listener in bindClickListeners, so this
                // branch is not reached from there.
                null
            }
        }

        // The callback re-reads remindLiveData when an option is chosen, not when the dialog
        // opened. That way it builds on any value emitted while the dialog was showing.
        val dialog = LiveRemindDialog(activity, it, list) { view, postion ->
            val bean = LiveRemindManager.remindLiveData.value?.copy()
            when (view) {
                binding.ssRemindRangeType -> {
                    bean?.let { b -> b.ssRemindRangeType = postion }
                }
                binding.ssHomeSoundType -> {
                    bean?.let { b -> b.ssHomeSoundType = postion }
                }
                binding.ssGuestSoundType -> {
                    bean?.let { b -> b.ssGuestSoundType = postion }
                }
                binding.bbRemindRangeType -> {
                    bean?.let { b -> b.bbRemindRangeType = postion }
                }
            }
            // As with toggles, nothing is sent when remindLiveData held no value at selection
            // time.
            bean?.let { model -> viewModel.submitLiveRemind(model) }
        }
        dialog.show()
    }

    companion object
}
