/*
 * Shows one expert's card from the Params held by the view: avatar, name, trend animation, slogan,
 * follow and private-service buttons, and statistics and tag rows that depend on the category.
 * Callers fill the fields of params and then call refresh(). refresh() writes the basic fields,
 * then branches on lotteryCategoryId to run updateWinningStats, the label and red-result lists,
 * and updateTags. Each of those clears or resets its own views first, so repeated refreshes do not
 * stack children. The click handlers set up in init read the same params when the click happens,
 * not when the view is built.
 */
package com.netease.lottery.normal

import app.analytics.EventReporter
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.ItemRedwinBinding
import com.netease.lottery.databinding.ViewExpertInfoBinding
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.ExpDetailModel
import com.netease.lottery.model.RecentThreadWinModel
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import follow.FollowManager

class ExpertInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot true adds the layout's children to this view and returns this
     * view itself, so the binding below looks up those children under it.
     */
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_expert_info, this, true)

    /**
     * The binding is created on first access. Property initializers and init run in declaration
     * order, so the first access, in init, comes after rootView has been inflated.
     */
    private val bindingDelegate = lazy { ViewExpertInfoBinding.bind(rootView) }
    private val binding by bindingDelegate

    //专家数据
    var params = Params()
        /**
         * Callers cannot replace the Params object, but they can change its var fields. Those
         * changes take effect on the next refresh(), or at the next click for the handlers.
         */
        private set

    /**
     * Optional hooks supplied through params. When set, onFollowRequest replaces the built-in
     * follow flow entirely, while onExpertProfile is only called after the built-in profile page
     * has been launched.
     */
    interface ExpertInfoClickListener {
        //关注按钮点击后自己去执行请求之类的
        fun onFollowRequest()

        //点击专家头像、名字等之后的回调，比如可以做一些跳转之类的
        fun onExpertProfile()
    }

    /**
     * The handlers are registered once, here, and read params only when clicked. A params change
     * made after construction is therefore still seen by them.
     */
    init {
        //关注操作
        binding.follow.setOnClickListener { onFollowClicked(context, it) }
        //点击私人服务
        binding.privateText.setOnClickListener { onPackServiceClicked(context, it) }
        //跳到个人主页
        setOnClickListener { onProfileClicked(context, it) }
    }

    /**
     * inPackService is nullable. refresh() treats null the same as false and shows the order
     * style, not the in-service style.
     */
    data class Params(
        //用于获取pageInfo
        var fragment: BaseFragment? = null,
        //当前详情页球类型
        var lotteryCategoryId: Int = 0,
        //专家信息
        var expert: ExpDetailModel? = null,
        //用于标记专家是否在私人服务中
        var inPackService: Boolean? = null,
        //galaxy埋点用
        private val galaxyPage: String? = null,
        var iExpertInfoClick: ExpertInfoClickListener? = null,
        val linkInfo: LinkInfo? = null,
    )

    /**
     * Runs only when refresh() has already found threadIsWinList non-empty. The null and empty
     * returns leave the existing children unchanged.
     */
    private fun showThreadWinList() {
        val expert = params.expert ?: return
        val threadIsWinList = expert.threadIsWinList
        if (threadIsWinList.isNullOrEmpty()) {
            return
        }
        /**
         * The list is cleared before adding, so calling refresh() again replaces the result chips
         * instead of appending a second set.
         */
        binding.redList.removeAllViews()
        for (winModel in threadIsWinList) {
            val w: View = createRedWinItem(binding.vMaxRed, winModel)
            binding.redList.addView(w)
        }
        binding.vMaxRed.visibility = VISIBLE
    }

    /**
     * Clears labelList once and then appends the week-rank labels before the league labels, so the
     * week-rank labels always come first. Each block makes the list visible when its source list
     * is non-null, even if it is empty.
     */
    private fun showWeekRankAndLeagueTags() {
        binding.labelList.removeAllViews()
        //周排名
        params.expert?.weekRankHits?.let { hits ->
            for (hit in hits) {
                val tv = TextView(context)
                tv.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val lp = tv.layoutParams as LinearLayout.LayoutParams
                // Margins and padding here are raw pixel values. The plain textSize setter uses
                // sp, so the label text scales with the user's font size.
                lp.setMargins(0, 0, 10, 10)
                tv.layoutParams = lp
                tv.text = hit
                tv.setPadding(6, 2, 6, 2)
                tv.textSize = 10f


                // Labels with that word after the first character get the first theme colour and
                // background. Every other week-rank label gets the second one.
                if (hit.indexOf("盈利", 0, false) > 0) {
                    tv.setTextColor(ThemeHelper.getAttrData(context, R.attr.scheme_expert_label_text_1))
                    tv.background = ContextCompat.getDrawable(context, R.drawable.ad_btn_bg_2)
                } else {
                    tv.setTextColor(ThemeHelper.getAttrData(context, R.attr.scheme_expert_label_text_2))
                    tv.background = ContextCompat.getDrawable(context, R.drawable.ad_btn_bg_15)
                }

                binding.labelList.addView(tv)
            }
            binding.labelList.visibility = VISIBLE
        }

        //杯赛专长
        params.expert?.leagueMatchStats?.let { m ->
            for (matchEachWinExpertModel in m) {
                val tv = TextView(context)
                tv.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val lp = tv.layoutParams as LinearLayout.LayoutParams
                lp.setMargins(0, 0, 10, 10)
                tv.layoutParams = lp
                tv.text = matchEachWinExpertModel.leagueMatchName
                tv.setPadding(6, 2, 6, 2)
                tv.textSize = 10f

                tv.setTextColor(ContextCompat.getColor(context, R.color._666666))
                tv.background = ContextCompat.getDrawable(context, R.drawable.ad_btn_bg_16)

                binding.labelList.addView(tv)
            }
            binding.labelList.visibility = VISIBLE
        }
    }

    /**
     * Adds one single-line chip to the labels row. textColor is a colour resource id, resolved
     * here, and bg is a drawable resource id.
     */
    private fun addTag(
        text: String,
        textColor: Int,
        bg: Int
    ) {
        val tv = TextView(context)
        tv.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val lp = tv.layoutParams as LinearLayout.LayoutParams
        // The first chip in the row gets no margin. Each later chip gets a 20 px left gap and a 10
        // px bottom gap.
        if (binding.labels.childCount > 0) {
            lp.setMargins(20, 0, 0, 10)
        }
        tv.maxLines = 1
        tv.layoutParams = lp
        tv.setPadding(6, 2, 6, 2)
        tv.textSize = 10f
        tv.setTextColor(resources.getColor(textColor))
        tv.setBackgroundResource(bg)
        tv.text = text
        binding.labels.addView(tv, lp)
    }


    /**
     * Inflates one result chip using the given parent for its layout params but does not attach
     * it. The caller adds the returned view to redList.
     */
    private fun createRedWinItem(parent: LinearLayout, winModel: RecentThreadWinModel.ThreadIsWinDtoModel): View {
        val itemRedWinBinding = ItemRedwinBinding.inflate(LayoutInflater.from(context), parent, false)
        // A non-empty hitRate takes precedence and is shown as text on an orange circle. Only when
        // it is empty does isWin decide between red and black.
        if (TextUtils.isEmpty(winModel.hitRate)) {
            // Only isWin equal to 1 counts as a win. Any other value, including 0 or an unexpected
            // code, shows the black chip.
            if (winModel.isWin == 1) {
                itemRedWinBinding.winResult.text = "红"
                itemRedWinBinding.winResult.setBackgroundResource(R.drawable.bg_text_circle_red)
            } else {
                itemRedWinBinding.winResult.text = "黑"
                itemRedWinBinding.winResult.setBackgroundResource(R.drawable.bg_text_circle_black)
            }
        } else {
            itemRedWinBinding.winResult.text = winModel.hitRate
            itemRedWinBinding.winResult.setBackgroundResource(R.drawable.bg_text_circle_orange)
        }
        val root = itemRedWinBinding.root
        return root
    }

    /**
     * 数字+标记+内容
     * 如：6 + 个 + 盈利 或 66 + % + 收益
     */
    private fun updateWinningStats() {
        val attrData = ThemeHelper.getAttrData(context, R.attr.scheme_text_number)
        // The texts, colours and visibility are reset first, so values from a previous refresh
        // disappear when the new data matches no branch below.
        binding.shot.text = ""
        binding.shotSymbol.text = ""
        binding.shotName.text = ""
        binding.shot.setTextColor(attrData)
        binding.shotSymbol.setTextColor(attrData)
        binding.shotName.setTextColor(attrData)
        binding.shotNameIcon.visibility = GONE
        binding.shotLayout.visibility = GONE
        // Categories outside 1, 2, 5, 6, 3 and 4 match no branch, so the stats block simply stays
        // hidden after the reset.
        when(params.lotteryCategoryId){
            1, 2, 5, 6 -> {
                // The earnings display wins when both the label text and a positive rate are
                // present. The return then skips the hit-rate display and keeps the orange
                // colours.
                params.expert?.let { e ->
                    if (!TextUtils.isEmpty(e.maxEarningStr) && e.maxMatchesEarningRate > 0) {
                        binding.shotName.text = e.maxEarningStr
                        binding.shotSymbol.text = "%"
                        binding.shotLayout.visibility = VISIBLE
                        // The rate is a fraction shown as a whole percent, truncated rather than
                        // rounded. For example, 0.356 becomes 35.6 and then "35".
                        binding.shot.text = (e.maxMatchesEarningRate * 100).toInt().toString()

                        binding.shot.setTextColor(ContextCompat.getColor(context, R.color.orange))
                        binding.shotSymbol.setTextColor(ContextCompat.getColor(context, R.color.orange))
                        binding.shotName.setTextColor(ContextCompat.getColor(context, R.color.orange))
                        return
                    }
                }
                // This is the fallback when earnings are absent. With showHitRate false or no
                // expert, the block stays hidden. Otherwise a hitRate of 0.6 shows as "60" with
                // "%".
                val showHitRate = params.expert?.showHitRate?:false
                if (showHitRate) {
                    binding.shotName.text = params.expert?.bAllRate?:""
                    // The icon beside the name is shown only when bAllRate has text. An empty rate
                    // label shows no icon.
                    if (params.expert?.bAllRate != null && params.expert?.bAllRate?.isNotEmpty() == true) {
                        binding.shotNameIcon.visibility = VISIBLE
                    }
                    binding.shotSymbol.text = "%"
                    binding.shotLayout.visibility = VISIBLE

                    params.expert?.let {
                        binding.shot.text = (it.hitRate * 100).toInt().toString()
                    }
                }
            }
            // The money check comes first, so a large total prize hides the multiplier. If no
            // condition holds, the block stays hidden from the reset.
            3, 4 ->{
                if (params.expert?.winningColours != null) {
                    val wColours = params.expert?.winningColours!!
                    // The test is inclusive, so exactly 100000 uses the ten-thousands unit and
                    // shows the amount divided by 10000.
                    if (wColours.returnMoney >= 100000) {
                        binding.shotSymbol.text = "万"
                        binding.shot.text = (wColours.returnMoney / 10000).toString()
                        binding.shotLayout.visibility = VISIBLE
                        binding.shotName.text = "总奖金"
                    } else if (wColours.returnMultiply > 10000) {
                        binding.shotSymbol.text = "万倍"
                        binding.shot.text = (wColours.returnMultiply / 10000).toString()
                        binding.shotLayout.visibility = VISIBLE
                        binding.shotName.text = "平均回报"
                    } else if (wColours.returnMultiply > 0) {
                        binding.shotSymbol.text = "倍"
                        binding.shot.text = wColours.returnMultiply.toString()
                        binding.shotLayout.visibility = VISIBLE
                        binding.shotName.text = "平均回报"
                    }
                }
            }
        }
    }

    /**
     * Only the background changes. A missing expert or a null flag shows the not-followed style.
     */
    private fun updateFollowState() {
        val hasFollowed = params.expert?.hasFollowed ?: false
        binding.follow.setBackgroundResource(ThemeHelper.getAttrResourceId(context, if (hasFollowed) R.attr.scheme_expert_follow_true else R.attr.scheme_expert_follow_false))
    }

    /**
     * The row is cleared first, so categories 1, 2, 5 and 6, which add nothing, end up with an
     * empty labels row.
     */
    private fun updateTags() {
        binding.labels.removeAllViews()
        when(params.lotteryCategoryId){
            3, 4 ->{
                val wColours = params.expert?.winningColours
                if (wColours != null) {
                    val num = wColours.winningColoursNum
                    val optionalNine = wColours.optionalNineNum
                    val desc = wColours.bAllRate
                    // At most two chips are added. When the winning count is positive, the
                    // optionalNine chip takes priority over desc. For example, num 3 with
                    // optionalNine 2 gives two count chips and drops desc, while num 3 with
                    // optionalNine 0 gives a count chip plus desc.
                    if (num > 0) {
                        addTag(
                            "胜负彩中$num" + "期",
                            R.color.tag_text_orange,
                            R.drawable.orange_text_bg
                        )
                        if (optionalNine > 0) {
                            addTag(
                                "任九中$optionalNine" + "期",
                                R.color.tag_text_red,
                                R.drawable.red_text_bg
                            )
                        } else if (desc != null && desc.isNotEmpty()) {
                            addTag(desc, R.color.tag_text_blue, R.drawable.blue_text_bg)
                        }
                    } else {
                        // With no winning count, the optionalNine chip and desc can both appear.
                        // If optionalNine is 0, desc is shown alone.
                        if (optionalNine > 0) {
                            addTag(
                                "任九中$optionalNine" + "期",
                                R.color.tag_text_red,
                                R.drawable.red_text_bg
                            )
                            if (desc != null && desc.isNotEmpty()) {
                                addTag(desc, R.color.tag_text_blue, R.drawable.blue_text_bg)
                            }
                        } else if (desc != null && desc.isNotEmpty()) {
                            addTag(desc, R.color.tag_text_blue, R.drawable.blue_text_bg)
                        }
                    }
                }
            }
            1, 2, 5, 6 -> {}
            else -> {
                // For every other category, the rate label is added only when showHitRate is true
                // and the text is non-empty.
                if (params.expert?.showHitRate == true) {
                    val bAllRate = params.expert?.bAllRate
                    if (bAllRate != null && bAllRate.isNotEmpty()) {
                        addTag(
                            bAllRate,
                            R.color.tag_text_blue,
                            R.drawable.blue_text_bg
                        )
                    }
                }
                val maxWinCount = params.expert?.maxWin?:0
                // A streak is shown only from 2 upward. For example, maxWin 1 or a missing expert
                // adds nothing, while maxWin 4 adds "4连红".
                if (maxWinCount >= 2) {
                    addTag(
                        "" + maxWinCount + "连红",
                        R.color.tag_text_red,
                        R.drawable.red_text_bg
                    )
                }
            }
        }
    }

    private fun onFollowClicked(context: Context, view: View) {
        //由外部自己定义关注操作以及相关处理
        if (params.iExpertInfoClick != null) {
            // When an outside listener is set, it alone handles the click. No login check, no self
            // check and no button disabling happen here.
            params.iExpertInfoClick?.onFollowRequest()
            return
        }

        // A user who is not logged in is sent to login with a toast. After logging in, the follow
        // has to be tapped again.
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.launch(params.fragment?.activity, params.linkInfo)
            ToastHelper.showToast("登录后关注")
            return
        } else {
            //不能关注自己
            params.expert?.let {
                // This compares the logged-in user id with the expert's. A match stops the flow
                // before any request is made.
                if (UserUtil.getUserId() == it.userId) {
                    ToastHelper.showToast("不能关注自己")
                    return
                }
            }
        }
        // The button stays disabled until the follow callback arrives, which prevents a second
        // request while one is in flight.
        binding.follow.isEnabled = false
        // The cast requires the view's context to be an Activity. The current hasFollowed value is
        // passed so that FollowManager can toggle the state.
        FollowManager.follow(context as Activity,params.expert?.hasFollowed,params.expert?.userId, object : FollowManager.FollowListener {
            override fun onFollowEvent(event: FollowEvent) {
                // The callback re-enables the button, stores the returned state into the shared
                // expert model, and then redraws only the follow background.
                binding.follow.isEnabled = true
                params.expert?.hasFollowed = event.hasFollow
                updateFollowState()
            }
        })
    }

    /**
     * Both tracking calls run before the login check, so a tap is recorded whether or not the user
     * is logged in.
     */
    private fun onPackServiceClicked(context: Context, view: View) {
        EventReporter.sendEntryEvent(
            params.fragment?.pageInfo,
            "私享服务",
            "私享服务"
        )

        ThreadDetailTracker.trackClickPrivateService(params.expert?.userId)

        // If the user is logged in, the private-service web page is opened with the expert's
        // userId appended as the id query parameter.
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.launch(context, null)
        } else { //跳转私享服务页面
            val url =
                AppConfig.webBaseUrl + "offline/monthlyexpert.html?navhidden=1&id=" + params.expert?.userId
            DefaultWebFragment.launch(
                context,
                params.fragment?.getLinkInfo(),
                null,
                url
            )
        }
    }

    /**
     * Does nothing without an expert. The listener is notified after the profile page has been
     * launched, not instead of launching it.
     */
    private fun onProfileClicked(context: Context, view: View) {
        params.expert?.let {
            ExpInfoProfileFragment.launch(
                context,
                params.linkInfo,
                it.userId,
                accountType = params.expert?.accountType
            )
            params.iExpertInfoClick?.onExpertProfile()
        }
    }

    fun refresh() {
        // Returns without touching any view when no expert is set, so the previous content stays
        // on screen.
        if (params.expert == null) {
            return
        }
        GlideUtil.loadImageWithPlaceholder(params.fragment?.context, this.params.expert?.avatar, binding.vAvatar, R.mipmap.default_avatar_150)

        // A trend of 0 hides the animation. Any other value selects an animation file by number,
        // for example trend 2 loads lottie/lottie_trend_2.json.
        if (params.expert?.trend==0){
            binding.expTrendGif.visibility = GONE
        }else {
            binding.expTrendGif.visibility = VISIBLE
            val res = params.expert?.trend
            binding.expTrendGif.setAnimation("lottie/lottie_trend_${res}.json") //指定Json资源
            binding.expTrendGif.playAnimation() //开始播放
        }

        binding.vName.text = params.expert?.nickname
        binding.vPackService.visibility =if (params.expert?.packService == 1) VISIBLE else GONE
        binding.privateText.visibility = if (params.expert?.packService == 1) VISIBLE else GONE
        binding.voteIcon.visibility = if (params.expert?.voteLabel == true) VISIBLE else GONE
        //显示放飞客xx月
        val months = params.expert?.trustLabel?:0
        // This check must come after the voteIcon line above. A positive month count shows the
        // months label and hides the icon that voteLabel may have just shown.
        if (months > 0) {
            binding.vote.visibility = VISIBLE
            binding.tvReturningCustomer.text = months.toString() + "月"
            binding.voteIcon.visibility = GONE
        } else {
            binding.vote.visibility = GONE
        }

        // Only the text and styling change here. Whether the button is visible was already decided
        // by packService above.
        if (params.inPackService == true) {
            binding.privateText.text = "私享服务中"
            binding.privateText.setTextColor(ContextCompat.getColor(context, R.color.text_orange2))
            binding.privateText.setBackgroundResource(R.drawable.ad_btn_bg_pack_serving)
        } else {
            binding.privateText.text = "私享订购"
            binding.privateText.setTextColor(Color.parseColor("#453018"))
            binding.privateText.setBackgroundResource(R.drawable.ad_btn_bg_pack_service_book)
        }
        binding.des.text = params.expert?.slogan
        // The slogan is coloured differently only when eType is 1 and eStatus is 0. Every other
        // combination uses grey.
        val isSportForecast = (params.expert?.eType == 1 && params.expert?.eStatus == 0)
        binding.des.setTextColor(ContextCompat.getColor(binding.des.context, if (isSportForecast) R.color._FF65AFFF else R.color._999999))
        updateFollowState()

        // Only categories 1, 2, 5 and 6 update the label list and red list; 3 and 4 update the
        // stats and the tag row; other categories update only the tag row.
        when(params.lotteryCategoryId){
            1, 2, 5, 6 ->{
                updateWinningStats()

                // The label list is shown if either source list has items. It is hidden only when
                // both are null or empty.
                if (params.expert?.weekRankHits == null || params.expert?.weekRankHits!!.isEmpty()) {
                    if (params.expert?.leagueMatchStats == null || params.expert?.leagueMatchStats!!.isEmpty()) {
                        binding.labelList.visibility = GONE
                    } else {
                        binding.labelList.visibility = VISIBLE
                        showWeekRankAndLeagueTags()
                    }
                } else {
                    binding.labelList.visibility = VISIBLE
                    showWeekRankAndLeagueTags()
                }

                // The result section is filled only when there is at least one result, so
                // showThreadWinList's early returns never leave it visible with stale chips.
                if (params.expert?.threadIsWinList == null || params.expert?.threadIsWinList!!.isEmpty()) {
                    binding.vMaxRed.visibility = GONE
                } else {
                    binding.vMaxRed.visibility = VISIBLE
                    showThreadWinList()
                }
                updateTags()
            }
            3, 4 ->{
                updateWinningStats()
                updateTags()
            }
            else ->{
                updateTags()
            }
        }
    }

}
