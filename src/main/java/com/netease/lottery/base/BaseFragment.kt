/*
 * Provides a fragment shell with a title bar that holds a back button, a title and a row of action
 * buttons, and subclasses insert their own content view into it. The view fields stay null until
 * onCreateView inflates fragment_base, and the setters use safe calls, so calling them earlier
 * does nothing. applyTitleBar restyles the bar from a model and showLoading keeps at most one
 * loading dialog. onCreate builds the page info from the "LINK_INFO" argument, and getPageInfo
 * rebuilds it when it is missing.
 */
package com.netease.lottery.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.netease.lottery.model.WebViewToolBarModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lotterynews.R

/**
 * 顶部有toolbar的Fragment基类
 */
open class BaseFragment : Fragment() {
    @JvmField
    protected var rootLayout: RelativeLayout? = null
    private var titleBar: LinearLayout? = null
    private var titleLayout: RelativeLayout? = null
    @JvmField
    protected var titleView: TextView? = null
    @JvmField
    protected var backView: ImageView? = null
    private var actionContainer: LinearLayout? = null
    private var loadingDialog: LoadingDialogHelper? = null
    private var mPageInfo: PageInfo? = null
    @JvmField
    protected var loaded: Boolean = false
    /**
     * Cached in onAttach; getFragmentActivity prefers it over requireActivity.
     */
    private var activity: FragmentActivity? = null

    fun setBackIcon(res: Int) {
        backView?.setImageResource(res)
    }


    fun setTitleRes(title: Int) {
        titleView?.setText(title)
    }


    fun setTitle(title: String?) {
        titleView?.text = title
    }

    protected fun hideTitleBar() {
        titleBar?.visibility = View.GONE
    }


    /**
     * Does nothing for a null model. A color is applied only when its string is exactly 7
     * characters, the length of the "#RRGGBB" form; strings of other lengths are ignored rather
     * than parsed.
     */
    protected fun applyTitleBar(model: WebViewToolBarModel?) {
        LogUtil.debug("setTitleBarLayout", model.toString())
        if (model == null) return
        if (model.visible) {
            titleBar?.visibility = View.VISIBLE
        } else {
            titleBar?.visibility = View.GONE
        }
        titleView?.text = model.title
        if (model.titleColor?.length == 7) {
            titleView?.setTextColor(Color.parseColor(model.titleColor))
        }
        if (model.iconColor?.length == 7) {
            backView?.setColorFilter(Color.parseColor(model.iconColor))
        }
        val backgroundColor = model.backgroundColor
        if (backgroundColor != null) {
            // A comma-separated value becomes a left-to-right gradient, e.g. "#FF0000,#0000FF"
            // fades from red to blue. An entry that is not 7 characters long stays 0 in the array,
            // which is a fully transparent stop.
            if (backgroundColor.contains(",")) {
                val strColors = backgroundColor.split(",")
                val colors = IntArray(strColors.size)
                for ((index, value) in strColors.withIndex()) {
                    if (value.length == 7) {
                        colors[index] = Color.parseColor(value)
                    }
                }
                if (strColors.size >= 2) {
                    //渐变色直接写在这里
                    val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    titleBar?.background = gd
                }
            } else if (backgroundColor.length == 7) {
                titleBar?.setBackgroundColor(Color.parseColor(backgroundColor))
            }
        }
    }

    protected fun hideTitleLayout() {
        titleLayout?.visibility = View.GONE
    }


    /**
     * Always dismisses the current dialog first, so a second true replaces the dialog instead of
     * stacking one, and false only hides it.
     */
    open fun showLoading(show: Boolean) {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        if (show) {
            loadingDialog = LoadingDialogHelper(getActivity())
            loadingDialog?.show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activity = getActivity()

    }

    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPageInfo()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The as? casts leave a field null instead of throwing when a view is missing or of
        // another type; addContentView needs the root to be a RelativeLayout.
        val view = inflater.inflate(R.layout.fragment_base, container, false)
        rootLayout = view as? RelativeLayout
        titleBar = view.findViewById<View>(R.id.title_bar) as? LinearLayout
        titleLayout = view.findViewById<View>(R.id.title_layout) as? RelativeLayout
        titleView = view.findViewById<View>(R.id.title) as? TextView
        backView = view.findViewById<View>(R.id.back) as? ImageView
        actionContainer = view.findViewById<View>(R.id.action_container) as? LinearLayout

        // Back finishes the whole host activity, not just this fragment.
        backView?.setOnClickListener {
            getActivity()?.finish()
        }

        return view
    }


    /**
     * Each call appends a 37x48 dp icon with a 3 dp right margin to the action row, after any
     * buttons added earlier.
     */
    fun addIconButton(imgResId: Int, listener: View.OnClickListener?): ImageView {
        val imageView = ImageView(getActivity())
        imageView.setImageResource(imgResId)
        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.setOnClickListener(listener)
        val itemW = DeviceUtil.dpToPx(getActivity(), 37F)
        val itemH = DeviceUtil.dpToPx(getActivity(), 48F)
        val layoutParam = LinearLayout.LayoutParams(itemW, itemH)
        layoutParam.rightMargin = DeviceUtil.dpToPx(getActivity(), 3F)
        actionContainer?.addView(imageView, layoutParam)
        return imageView
    }

    protected fun addContentView(contentView: View, belowActionBar: Boolean) {
        val layoutParam = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        if (belowActionBar) {
            layoutParam.addRule(RelativeLayout.BELOW, R.id.title_bar)
        }
        // Inserting at index 0 draws the content beneath the title bar; when it is not placed
        // below the bar, the content fills the root and the bar overlaps its top.
        rootLayout?.addView(contentView, 0, layoutParam)
    }

    /** Same as [addContentView]. */
    protected fun setContentView(contentView: View, belowActionBar: Boolean) = addContentView(contentView, belowActionBar)

    /**
     * Text buttons are 48 dp high and as wide as their text. This one takes the caller's color and
     * 3 dp side padding, while addTextButton uses the text1 color and 13 dp.
     */
    fun addColoredTextButton(text: String, color: Int, listener: View.OnClickListener?): TextView {
        val textView = TextView(getActivity())
        val p = DeviceUtil.dpToPx(context, 3F)
        textView.setPadding(p, 0, p, 0)
        textView.text = text
        textView.setTextColor(color)
        textView.textSize = 14F
        textView.maxLines = 1
        textView.gravity = Gravity.CENTER
        textView.setOnClickListener(listener)
        val h = DeviceUtil.dpToPx(getActivity(), 48F)
        actionContainer?.addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, h))
        return textView
    }

    fun addTextButton(text: String, listener: View.OnClickListener?): TextView {
        val textView = TextView(getActivity())
        val p = DeviceUtil.dpToPx(context, 13F)
        textView.setPadding(p, 0, p, 0)
        textView.text = text
        textView.setTextColor(textView.context.getColor(R.color.text1))
        textView.textSize = 14F
        textView.maxLines = 1
        textView.gravity = Gravity.CENTER
        textView.setOnClickListener(listener)
        val h = DeviceUtil.dpToPx(getActivity(), 48F)
        actionContainer?.addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, h))
        return textView
    }

    /**
     * Creates a fresh PageInfo and extends it with the LinkInfo stored under "LINK_INFO"; if that
     * value is missing or is not a LinkInfo, null is passed.
     */
    open fun initPageInfo() {
        mPageInfo = PageInfo()
        if (arguments != null && mPageInfo != null) {
            mPageInfo?.extendsLinkInfo(arguments?.getSerializable("LINK_INFO") as? LinkInfo)
        }
    }

    fun getFragmentActivity(): FragmentActivity {
        return activity ?: requireActivity()
    }

    open fun getLinkInfo(): LinkInfo? {
        return getPageInfo().linkInfo
    }

    open fun getPageInfo(): PageInfo {
        // If no page info exists yet, runs initPageInfo and returns its result. If an override
        // still leaves it null, a new unsaved PageInfo is returned, so each such call gives a
        // different object.
        return mPageInfo ?: apply {
            initPageInfo()
        }.mPageInfo ?: PageInfo()
    }

    /** Same as getPageInfo(), as a property for Kotlin callers. */
    @get:JvmName("pageInfo")
    val pageInfo: PageInfo
        get() = getPageInfo()

    open fun onRefresh(refresh: Boolean) {

    }

    /** Loads the page data; subclasses fill it in. */
    open fun loadData(isRefresh: Boolean) {}
}
