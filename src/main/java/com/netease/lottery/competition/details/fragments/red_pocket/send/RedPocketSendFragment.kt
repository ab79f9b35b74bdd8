/*
 * Lets the user send a red pocket into a chat by choosing a preset or custom price and how many
 * pockets to split it into. start packs the chat id and a copy of the price list into the
 * arguments, and initPriceList appends those models to the view model's list, which the adapter
 * shares. Price-item taps and edits to the custom field write selectedPrice, whose observer runs
 * updateCountUi to derive selectedCount and the slider range. Slider drags then adjust
 * selectedCount within that range. The send button checks the network and the user's balance, then
 * shows a confirm or recharge dialog, and confirming calls sendRedPocket.
 */
package com.netease.lottery.competition.details.fragments.red_pocket.send

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.lottery.app.AppConfig
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.details.fragments.red_pocket.RedPocketVM
import com.netease.lottery.databinding.FragmentRedPocketSendBinding
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.dialog.FixNicknameDialog
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.RedPocketModel
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.network.websocket.livedata.SendChatMsgError
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import kotlin.math.ceil
import org.greenrobot.eventbus.EventBus

class RedPocketSendFragment : LazyLoadBaseFragment(), View.OnClickListener {
    companion object {
        /**
         * Returns without launching when any argument is null. The price list is copied into an
         * ArrayList so it can go into the Bundle through putSerializable.
         */
        fun start(context: Context?, chatId: Long?, priceList: List<RedPocketModel>?) {
            if (context == null) return
            if (chatId == null) return
            if (priceList == null) return

            val list = ArrayList<RedPocketModel>()
            list.addAll(priceList)
            val bundle = Bundle().apply {
                putLong("chat_id", chatId)
                putSerializable("red_pocket_price_list", list)
            }

            FragmentContainerActivity.startFragmentFromContext(
                context,
                RedPocketSendFragment::class.java.name,
                bundle
            )
        }
    }

    private lateinit var binding: FragmentRedPocketSendBinding
    /**
     * Number of pockets to send. updateCountUi sets it from the price, and the slider listener
     * sets it from a drag; sendRedPocket reads it.
     */
    private var selectedCount = 0
    /**
     * Index of the currently selected price item, so selectPrice can clear its isDefault flag on
     * the next tap.
     */
    private var selectedPosition = 0

    private val viewModel by lazy { RedPocketVM() }
    private val priceAdapter by lazy { RedPocketSendAdapter() }
    private val chatId by lazy { arguments?.getLong("chat_id") }
    private val selectedPrice by lazy { MutableLiveData(0) }
    private val loadingDialog by lazy { LoadingDialogHelper(activity) }
    /**
     * Reads the serialized list back from the arguments and keeps only RedPocketModel elements; a
     * missing or mistyped extra gives an empty list.
     */
    private val priceList by lazy {
        val list = arrayListOf<RedPocketModel>()
        (arguments?.getSerializable("red_pocket_price_list") as? ArrayList<*>)?.let {
            for (e in it) {
                if (e is RedPocketModel) {
                    list.add(e)
                }
            }
        }
        list
    }
    private val minCount = 3
    private val maxPrice = 500
    private val divisor = 2
    /**
     * Evaluates to 2 (ceil of 3 / 2). It is the lowest pocket count and the offset between slider
     * progress and count.
     */
    private val minSliderValue = ceil(minCount.toDouble() / 2).toInt()
    private val maxSliderValue = 99

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRedPocketSendBinding.inflate(layoutInflater).also {
            addContentView(it.root, true)
        }
        // Uses pan mode so the keyboard shifts the window up rather than resizing it while the
        // custom amount is typed.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initTitleBar()
        initViews()
        observeData()
        initPriceList()
        EventBus.getDefault().post(UserInfoEvent())
    }

    private fun initTitleBar() {
        setTitle("")
        setBackIcon(R.mipmap.ic_close)
        addColoredTextButton(
            "",
            binding.root.context.getColor(R.color.text4)
        ) {
            onRuleClick(it)
        }
    }

    private fun initViews() {
        viewModel.redPocketList.value?.let {
            // The adapter keeps the view model's list itself (setList would copy it while still
            // empty), so the prices initPriceList adds show.
            priceAdapter.setNewInstance(it)
        }
        binding.recyclerView.adapter = priceAdapter
        priceAdapter.setOnItemClickListener { adapter, view, position ->
            onPriceItemClick(adapter, view, position)
        }
        binding.countSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                // Progress counts up from the minimum, so progress 0 means 2 pockets and progress
                // 97 means 99 pockets. Programmatic progress changes from updateCountUi are
                // ignored because fromUser is false.
                selectedCount = progress + minSliderValue
                binding.redCount.text = selectedCount.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                RedPocketSendTracker.trackAdjustCount(selectedCount)
            }
        })
        binding.vRedCountEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // An empty field sets the price to -999, which updateCountUi handles in its negative
            // branch and disables sending. Text that does not parse as an Int, such as too many
            // digits, is caught and leaves the previous price unchanged.
            override fun afterTextChanged(s: Editable?) {
                // Strip a leading zero from multi-digit input
                if (s.toString().length >= 2 && s.toString().startsWith("0")) {
                    val text = s.toString().substring(1)
                    // setText re-enters this watcher with the shortened text, for example "05"
                    // becoming "5". The caret then goes to the end of that shorter text.
                    binding.vRedCountEdit.setText(text)
                    binding.vRedCountEdit.setSelection(s.toString().length - 1)
                    try {
                        selectedPrice.value = if (s.isNullOrEmpty()) -999 else s.toString().toInt()
                    } catch (e: NumberFormatException) {
                        e.localizedMessage
                    }

                    return
                }

                try {
                    selectedPrice.value = if (s.isNullOrEmpty()) -999 else s.toString().toInt()
                } catch (e: NumberFormatException) {
                    e.localizedMessage
                }
            }

        })
        binding.container.setOnClickListener { onRedCountFocusClick(it) }
        binding.vRedSend.setOnClickListener(this)
        binding.vAgreement.setOnClickListener(this)
    }

    private fun observeData() {
        viewModel.redPocketList.observe(viewLifecycleOwner) {
            // The adapter holds the same list instance, so a full refresh is enough to show
            // appended items or changed isDefault flags.
            priceAdapter.notifyDataSetChanged()
        }
        selectedPrice.observe(viewLifecycleOwner) {
            updateCountUi(it)
        }
    }

    private fun initPriceList() {
        // Appends each passed model to the view model's list. If several are marked default, the
        // last one wins the selected position and price. If none is, the price stays 0, which
        // updateCountUi treats as below the minimum, so sending starts disabled.
        viewModel.redPocketList.value?.let { currentList ->
            priceList.forEachIndexed { index, any ->
                val model = any as RedPocketModel
                if (model.isDefault) {
                    selectedPosition = index
                    selectedPrice.value = model.price
                }
                currentList.add(model)
            }
            // Reassigning the same list fires the redPocketList observer so the adapter redraws.
            viewModel.redPocketList.value = currentList
        }
    }

    private fun onPriceItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectPrice(selectedPosition, position)
    }

    private fun selectPrice(oldPosition: Int, currentPosition: Int) {
        // Clears the old flag before setting the new one, so tapping the already selected item
        // leaves it selected.
        viewModel.redPocketList.value?.getOrNull(oldPosition)?.isDefault = false
        viewModel.redPocketList.value?.getOrNull(currentPosition)?.let {
            it.isDefault = true
            it.price?.toInt()?.let { price ->
                if (price < 0) {
                    binding.redPriceCustomView.visibility = View.VISIBLE
                    binding.vRedCountEdit.requestFocus()
                    showKeyboard(binding.vRedCountEdit)
                } else {
                    binding.redPriceCustomView.visibility = View.GONE
                    // Clearing the field fires the text watcher, which sets the price to -999. The
                    // assignment below runs afterwards and overrides it with the tapped preset.
                    binding.vRedCountEdit.setText(null)
                }
                selectedPrice.value = price
            }
        }
        priceAdapter.notifyDataSetChanged()
        selectedPosition = currentPosition
    }

    private fun showKeyboard(et: EditText) {
        et.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        imm?.showSoftInput(et, 1)
    }

    private fun onRedCountFocusClick(view: View) {
        // Makes the container focusable and gives it focus, which takes focus away from the
        // custom-amount field.
        binding.container.isFocusable = true
        binding.container.isFocusableInTouchMode = true
        binding.container.requestFocus()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.vRedSend -> {
                val price = selectedPrice.value
                val count = selectedCount
                LogUtil.log("send red pocket", "price: $price, counts: $count")
                // Tracks the click before any checks. Nothing further happens if the price or the
                // current user is null. The Int price is compared with the user's Float balance to
                // choose between the confirm dialog and the recharge dialog.
                selectedPrice.value?.let { price ->
                    RedPocketSendTracker.trackSendClick(
                        price, selectedCount
                    )
                    if (!DeviceUtil.isNetworkAvailable(context)) {
                        ToastHelper.showToast("")
                        return
                    }
                    UserUtil.currentUser()?.let {
                        it.redCurrency.let { currency ->
                            if (price <= currency) {
                                showSendConfirmDialog(price, currency)
                            } else {
                                showInsufficientBalanceDialog(currency)
                            }
                        }
                    }
                }
            }
            R.id.vAgreement -> {
                RedPocketSendTracker.trackAgreementClick(false)
                activity?.let {
                    RedPocketAgreementDialog(it).show()
                }
            }
        }
    }

    private fun showSendConfirmDialog(price: Int, currency: Float) {
        val context = binding.root.context
        // The title is assembled as HTML so the price can be drawn in the theme's text_red1
        // colour.
        val title = Html.fromHtml("" + ThemeHelper.getColorHex(context, "text_red1") + "'>" + price + "")
        NormalDialog.NormalDialogBuilder(activity)
            .setTitleSpanned(title)
            .setMessage("${UserUtil.formatRedCurrency(currency)})").setPositiveButton("") {
                sendRedPocket(price, it)
            }.setNegativeButton("") {
                onSendCancel(it)
            }.build().show()
        RedPocketSendTracker.trackSendConfirmExposure()
    }

    private fun sendRedPocket(price: Int, view: View) {
        RedPocketSendTracker.trackSendConfirm(true)
        chatId?.let {
            // Disables the dialog button and shows the loading dialog until the result arrives, so
            // repeated taps cannot start a second send. Nothing is sent when chatId is null.
            view.isEnabled = false
            loadingDialog.show()
            viewModel.sendRedPocket(
                it,
                price,
                selectedCount
            ).observe(viewLifecycleOwner) {
                view.isEnabled = true
                loadingDialog.dismiss()
                RedPocketSendTracker.trackSendResult(
                    if (it == null) false else it.code == ErrorCodes.successCode
                )
                when (it?.code) {
                    ErrorCodes.successCode -> {
                        // Posts the same UserInfoEvent as onViewCreated, then closes the screen.
                        EventBus.getDefault().post(UserInfoEvent())
                        activity?.finish()
                    }

                    SendChatMsgError.CHAT_MSG_SEND_NICKNAME_ERROR.id -> {
                        FixNicknameDialog.show(activity)
                    }

                    ErrorCodes.failCode -> {
                        ToastHelper.showToastById(R.string.default_network_error)
                    }

                    else -> {
                        ToastHelper.showToast(it?.message)
                    }
                }
            }
        }
    }

    private fun onSendCancel(view: View) {
        RedPocketSendTracker.trackSendConfirm(false)
    }

    @SuppressLint("")
    private fun updateCountUi(price: Int) {
        // Prices 0 to 2 are too small to split. The tip shows only while the custom field is
        // visible. The slider is pinned at 2 and disabled, and sending is disabled; selectedCount
        // itself is not changed here.
        if (price in 0..<minCount) {
            binding.tips.visibility = binding.redPriceCustomView.visibility
            binding.tips.text = "*红豆数量最少不小于$minCount"
            binding.redPrice.text = price.toString()
            binding.redCount.text = minSliderValue.toString()
            binding.redCount.setTextColor(binding.root.context.getColor(R.color.text4))
            binding.countSeekBar.isEnabled = false
            binding.countSeekBar.max = minSliderValue
            binding.countSeekBar.progress = minSliderValue
            binding.vRedSend.isEnabled = false
        } else if (price < 0) {
            binding.tips.visibility = View.GONE
            binding.redPrice.text = "0"
            binding.redCount.text = minSliderValue.toString()
            binding.redCount.setTextColor(binding.root.context.getColor(R.color.text4))
            binding.countSeekBar.isEnabled = false
            binding.countSeekBar.max = minSliderValue
            binding.countSeekBar.progress = minSliderValue
            binding.vRedSend.isEnabled = false
        } else if (price > maxPrice) {
            binding.tips.visibility = binding.redPriceCustomView.visibility
            binding.tips.text = "*红豆数量不可超过$maxPrice"
            binding.redPrice.text = price.toString()
            binding.redCount.text = maxSliderValue.toString()
            binding.redCount.setTextColor(binding.root.context.getColor(R.color.text4))
            binding.countSeekBar.isEnabled = false
            binding.countSeekBar.max = maxSliderValue
            binding.countSeekBar.progress = maxSliderValue
            binding.vRedSend.isEnabled = false
        } else {
            // The default count is ceil(price / 2), capped at 99, and max is how far that exceeds
            // 2. For price 3 or 4, ceil gives 2, max is 0, and the slider is locked at 2 pockets.
            // For price 5, the count is 3 and the slider gets max 1, allowing 2 to 3 pockets. For
            // price 500, the count is 99 and the slider max is 97.
            val max = ceil(price / divisor.toDouble()) - minSliderValue
            if (max <= 0) {
                binding.tips.visibility = View.GONE
                binding.redPrice.text = price.toString()
                selectedCount =
                    if (ceil(price / divisor.toDouble()).toInt() > maxSliderValue) maxSliderValue else ceil(
                        price / divisor.toDouble()
                    ).toInt()
                binding.redCount.text = selectedCount.toString()
                binding.redCount.setTextColor(binding.root.context.getColor(R.color.text1))
                binding.redCount.text = selectedCount.toString()
                binding.countSeekBar.isEnabled = false
                binding.countSeekBar.max = minSliderValue
                binding.countSeekBar.progress = minSliderValue
                binding.vRedSend.isEnabled = true
            } else {
                binding.tips.visibility = View.GONE
                binding.redPrice.text = price.toString()
                selectedCount =
                    if (ceil(price / divisor.toDouble()).toInt() > maxSliderValue) maxSliderValue else ceil(
                        price / divisor.toDouble()
                    ).toInt()
                binding.redCount.text = selectedCount.toString()
                binding.redCount.setTextColor(binding.root.context.getColor(R.color.text1))
                binding.redCount.text = selectedCount.toString()
                binding.countSeekBar.isEnabled = true
                // The max is set before the progress so the new progress is not clamped to a
                // smaller max left from an earlier price. Progress starts at the top, so the
                // default count is the largest allowed.
                binding.countSeekBar.max =
                    if (selectedCount > minSliderValue) selectedCount - minSliderValue else minSliderValue
                binding.countSeekBar.progress =
                    if (selectedCount > minSliderValue) selectedCount - minSliderValue else minSliderValue
                binding.vRedSend.isEnabled = true
            }
        }
    }

    private fun showInsufficientBalanceDialog(currency: Float) {
        NormalDialog.NormalDialogBuilder(activity)
            .setTitle("当前红豆余额不足")
            .setMessage("${UserUtil.formatRedCurrency(currency)})").setPositiveButton("") {
                onRechargeConfirm(currency, it)
            }.setNegativeButton("") {
                onRechargeCancel(it)
            }.build().show()
        RedPocketSendTracker.trackRechargeAlertExposure()
    }

    private fun onRechargeConfirm(currency: Float, view: View) {
        RedPocketSendTracker.trackRechargeAlertClick(true)
        // Opens the pay screen with getLinkInfo() and the current balance.
        MyPayActivity.start(activity, getLinkInfo(), currency)
    }

    private fun onRechargeCancel(view: View) {
        RedPocketSendTracker.trackRechargeAlertClick(false)
    }

    private fun onRuleClick(view: View) {
        RedPocketSendTracker.trackBeanRuleClick()
        // Opens the rules page under AppConfig.hostUrl; the navhidden=1 query parameter is part of
        // that URL.
        DefaultWebFragment.open(
            context, null, "${AppConfig.hostUrl}offline/currencybagrecord.html?navhidden=1"
        )
    }
}
