/*
 * A LinearLayout that inflates a status row into itself and redraws that row from the fields of
 * params each time updateStatus runs. Callers fill params and then call updateStatus; changing
 * params alone changes nothing on screen. The status field picks the branch: 0 hides the whole
 * view, while 1 and 2 show the title and let mark choose which badges, price views and description
 * are shown. After that branch, the view-count line and the footer are set from viewCount, type
 * and footer for every status, including 0 and values that match no branch.
 */
package com.netease.lottery.normal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.netease.lottery.databinding.ViewArticleStatusBinding
import com.netease.lottery.model.AppGrouponVo
import com.netease.lottery.model.UserLiveRoom
import com.netease.lotterynews.R

class ArticleStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Values that updateStatus reads, all nullable and mutable. One instance lives as long as the
     * view, so a value left from an earlier call stays until it is overwritten.
     */
    class Params {
        var type: Int? = 0
        var status: Int? = 0
        var title: String? = null
        var label: String? = null
        var subtitle: String? = null
        var footer: String? = null
        var subType: Int? = 0
        var desc: String? = null
        var amount: Int? = 0
        var price: Int? = null // discount price, shown only when there is no groupon
        var quantity: Int? = 0
        var flag: Int? = 0
        var mark: Int? = 0
        var extra: Int? = null
        var extraCode: Int? = 0
        var viewCount: Long? = 0
        var matchTime: Long? = 0
        var groupon: AppGrouponVo? = null
        var liveRoom: UserLiveRoom? = null
        var activity: Activity? = null
    }

    /**
     * With attachToRoot true, inflate adds the layout's views as children of this view and returns
     * the root it was given, so view is this layout itself.
     */
    val view: View = LayoutInflater.from(context).inflate(R.layout.view_article_status, this, true)

    /**
     * Created on first access, which in this file is the first updateStatus call.
     */
    val binding: ViewArticleStatusBinding by lazy {
        ViewArticleStatusBinding.bind(view)
    }

    val params = Params()

    /**
     * Builds the discount line: a three-character fixed prefix, the price digits, then the red_dot
     * string, with only the digits enlarged 1.2 times and bold. For price 25 both spans cover
     * indices 3 to 5, end exclusive.
     */
    private fun buildDiscountText(price: Int): SpannableStringBuilder {
        val priceString = price.toString()
        val dotString = resources.getString(R.string.red_dot)
        val spannableString = SpannableStringBuilder("折扣价" + priceString + dotString)
        // 3 is the length of the fixed prefix, so the spans begin at the first digit; a different
        // prefix needs a different start.
        val start = 3
        val end = start + priceString.length
        spannableString.setSpan(RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    @SuppressLint("SetTextI18n")
    fun updateStatus() {
        // Each branch sets only the views it names, and any view it leaves out keeps the state an
        // earlier call gave it. A null status, or any value other than 0, 1 or 2, matches no
        // branch.
        when (params.status) {
            1 -> {
                visibility = VISIBLE
                binding.titleText.text = params.title
                // The flag view shows only when flag is exactly 2 and type is not 7; a null flag
                // hides it.
                binding.flagView.visibility = if (params.flag == 2 && params.type != 7) VISIBLE else GONE
                when (params.mark) {
                    1 -> {
                        binding.priceIcon.visibility = GONE
                        binding.priceLayout.visibility = GONE
                        binding.markTwoView.visibility = GONE
                        binding.markFiveView.visibility = GONE
                        binding.markElevenView.visibility = GONE
                        binding.descText.visibility = GONE
                        binding.aiLabel.visibility = GONE
                        binding.lookText.visibility = VISIBLE
                        binding.markNineView.visibility = GONE
                        // A subType of 1 appends a fixed bracketed suffix to the look string, and
                        // any other value, null included, appends nothing. A positive viewCount
                        // hides lookText again further down.
                        binding.lookText.text = resources.getString(R.string.look) + if (params.subType == 1) {
                            "（复盘）"
                        } else {
                            ""
                        }
                    }

                    2 -> {
                        binding.priceIcon.visibility = GONE
                        binding.priceLayout.visibility = GONE
                        binding.markTwoView.visibility = VISIBLE
                        binding.markFiveView.visibility = GONE
                        binding.markElevenView.visibility = GONE
                        binding.descText.visibility = GONE
                        binding.aiLabel.visibility = GONE
                        binding.lookText.visibility = GONE
                        binding.markNineView.visibility = GONE
                    }

                    9 -> {
                        binding.priceIcon.visibility = GONE
                        binding.priceLayout.visibility = GONE
                        binding.markTwoView.visibility = GONE
                        binding.markFiveView.visibility = GONE
                        binding.markElevenView.visibility = GONE
                        binding.descText.visibility = GONE
                        binding.aiLabel.visibility = GONE
                        binding.lookText.visibility = GONE
                        binding.markNineView.visibility = VISIBLE
                    }

                    3 -> {
                        binding.priceIcon.visibility = VISIBLE
                        binding.markTwoView.visibility = GONE
                        binding.markFiveView.visibility = GONE
                        binding.markElevenView.visibility = GONE
                        binding.descText.visibility = if (params.desc.isNullOrEmpty()) GONE else VISIBLE
                        binding.aiLabel.visibility = GONE
                        binding.lookText.visibility = GONE
                        binding.markNineView.visibility = GONE

                        // The discount line is skipped when a groupon is set, or when price is
                        // null or negative; a price of 0 still shows it. Kotlin cannot smart-cast
                        // the mutable price property after the null check, hence the !! here and
                        // below.
                        if (params.groupon != null || params.price == null || params.price!! < 0) {
                            binding.discountText.visibility = GONE
                            // amount is converted with toString, so a null amount shows as the
                            // letters null before the red_dot string.
                            binding.priceText.text = params.amount.toString() + resources.getString(R.string.red_dot)
                            // Without a discount line, the price row shows only when desc has
                            // text, so an empty desc hides the amount even though priceIcon is
                            // visible.
                            binding.priceLayout.visibility = if (params.desc.isNullOrEmpty()) GONE else VISIBLE
                        } else {
                            binding.discountText.visibility = VISIBLE
                            // For price 25 and amount 30, this shows the prefix and an enlarged
                            // bold 25 with red_dot, and priceText reads 30 followed by red_dot.
                            binding.discountText.text = buildDiscountText(params.price!!)
                            binding.priceText.text = params.amount.toString() + resources.getString(R.string.red_dot)
                            binding.priceLayout.visibility = VISIBLE
                        }

                        binding.descText.text = params.desc
                    }

                    5 -> {
                        binding.priceIcon.visibility = VISIBLE
                        binding.markTwoView.visibility = GONE
                        binding.markFiveView.visibility = VISIBLE
                        binding.markElevenView.visibility = GONE
                        binding.descText.visibility = GONE
                        binding.aiLabel.visibility = GONE
                        binding.lookText.visibility = GONE
                        binding.markNineView.visibility = GONE
                        // Unlike mark 3, marks 5, 8 and 11 always hide the discount line and
                        // always show the price row with amount.
                        binding.discountText.visibility = GONE
                        binding.priceText.text = params.amount.toString() + resources.getString(R.string.red_dot)
                        binding.priceLayout.visibility = VISIBLE
                    }

                    8 -> {
                        binding.priceIcon.visibility = VISIBLE
                        binding.markTwoView.visibility = GONE
                        binding.markFiveView.visibility = GONE
                        binding.markElevenView.visibility = GONE
                        binding.descText.visibility = GONE
                        binding.aiLabel.visibility = VISIBLE
                        binding.lookText.visibility = GONE
                        binding.priceLayout.visibility = VISIBLE
                        binding.markNineView.visibility = GONE
                        binding.discountText.visibility = GONE
                        binding.aiLabel.text = "AI定制获得"
                        binding.priceText.text = params.amount.toString() + resources.getString(R.string.red_dot)
                    }

                    11 -> {
                        binding.priceIcon.visibility = VISIBLE
                        binding.markTwoView.visibility = GONE
                        binding.markFiveView.visibility = GONE
                        binding.markElevenView.visibility = VISIBLE
                        binding.descText.visibility = GONE
                        binding.aiLabel.visibility = GONE
                        binding.lookText.visibility = GONE
                        binding.markNineView.visibility = GONE
                        binding.discountText.visibility = GONE
                        binding.priceText.text = params.amount.toString() + resources.getString(R.string.red_dot)
                        binding.priceLayout.visibility = VISIBLE
                    }

                    else -> {
                        // Any other mark, null included, hides every badge, the description and
                        // the price row.
                        binding.priceIcon.visibility = GONE
                        binding.markTwoView.visibility = GONE
                        binding.markFiveView.visibility = GONE
                        binding.markElevenView.visibility = GONE
                        binding.descText.visibility = GONE
                        binding.aiLabel.visibility = GONE
                        binding.lookText.visibility = GONE
                        binding.priceLayout.visibility = GONE
                        binding.markNineView.visibility = GONE
                    }
                }
            }

            0 -> {
                // Only this view is hidden; the view-count and footer steps below still run.
                visibility = GONE
            }

            2 -> {
                visibility = VISIBLE
                binding.titleText.text = params.title
                binding.flagView.visibility = if (params.flag == 2 && params.type != 7) VISIBLE else GONE

                when (params.mark) {
                    9 -> {
                        binding.priceIcon.visibility = GONE
                        binding.priceLayout.visibility = GONE
                        // Status 2 branches are the only places that set priceText's own
                        // visibility; status 1 branches set only its text.
                        binding.priceText.visibility = GONE
                        binding.markTwoView.visibility = GONE
                        binding.markFiveView.visibility = GONE
                        binding.markElevenView.visibility = GONE
                        binding.descText.visibility = GONE
                        binding.aiLabel.visibility = GONE
                        binding.lookText.visibility = GONE
                        binding.markNineView.visibility = VISIBLE
                    }

                    else -> {
                        binding.priceIcon.visibility = VISIBLE
                        binding.priceLayout.visibility = VISIBLE
                        binding.priceText.visibility = VISIBLE
                        binding.markTwoView.visibility = VISIBLE
                        binding.markFiveView.visibility = GONE
                        binding.markElevenView.visibility = GONE
                        binding.descText.visibility = GONE
                        binding.aiLabel.visibility = GONE
                        binding.lookText.visibility = GONE
                        binding.markNineView.visibility = GONE
                        binding.discountText.visibility = GONE
                        // For every mark except 9, the price row shows quantity rather than
                        // amount, next to the mark-2 badge.
                        binding.priceText.text = params.quantity.toString() + resources.getString(R.string.red_dot)
                    }
                }
            }
        }

        // A null viewCount counts as zero. For type 7, or for no views, the line becomes INVISIBLE
        // rather than GONE, so it keeps its space.
        if ((params.viewCount ?: 0) > 0) {
            if (params.type != 7) {
                binding.lookText.visibility = GONE
                binding.viewCountText.visibility = VISIBLE
                binding.viewCountText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_eye, 0, 0, 0)
                // A non-breaking space, then the count and a fixed character inside a colour tag,
                // then another space and a fixed word; for viewCount 120 the coloured part starts
                // with 120.
                binding.viewCountText.text =
                    Html.fromHtml("&nbsp;<font color=\"#FE4144\">" + params.viewCount + "人</font>&nbsp;查看")
            } else {
                binding.viewCountText.visibility = INVISIBLE
            }
        } else {
            binding.viewCountText.visibility = INVISIBLE
        }

        // A null or empty footer hides the footer text.
        if (!params.footer.isNullOrEmpty()) {
            binding.footerText.visibility = VISIBLE
            binding.footerText.text = params.footer
        } else {
            binding.footerText.visibility = GONE
        }
    }
}
