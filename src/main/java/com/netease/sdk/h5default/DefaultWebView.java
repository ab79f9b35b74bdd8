/*
 * Hosts a WebViewContainer under a native navigation bar and mirrors the page's state into that
 * bar, an error view, a progress bar and a fullscreen video layer. There are two bar modes.
 * Default mode shows one toolbar. Lite mode stacks a base action bar and an alternate "T" bar, and
 * cross-fades between them as the page scrolls past a threshold. Initial bar styling comes from
 * URL query parameters in applyTheme. A later "setNavBar" call from the page replaces that styling
 * through updateNavBar, and the last payload is replayed on theme or title changes. Back and close
 * taps can be routed through the page with "handlePageBack" once the page enables
 * "pageBackConfirm". The constructor must inflate the container stub before binding views, sizing
 * bars and registering handlers.
 */
package com.netease.sdk.h5default;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.hc_h5_sdk.R;
import com.netease.sdk.event.weview.NEPageBackConfirm;
import com.netease.sdk.h5default.bean.SetNavBar;
import com.netease.sdk.h5default.bean.UrlParam;
import com.netease.sdk.view.H5ViewPager;
import com.netease.sdk.view.WebViewContainer;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

import app.handler.ValueHandler;
import app.handler.Validator;
import app.webcore.WebCoreManager;

import com.netease.lottery.util.LogUtil;
import com.netease.lottery.util.DeviceUtil;
import app.webview.util.WebViewDebugUtils;

import app.bridge.JsBridge;
import app.protocol.ProtocolCallback;
import bridge.ResultCallback;

import app.webview.api.ContainerWebView;
import app.webview.api.ScrollChangeListener;

import webview.protocol.CachingProtocolHandler;

import com.netease.lottery.util.DimensionUtils;
import com.netease.lottery.util.NetworkUtil2;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class DefaultWebView extends FrameLayout implements WebViewContainer.UIUpdater, View.OnClickListener {

    private static final String TAG = "DefaultWebView";
    /**
     * 布局标志位, 支持暗黑模式
     */
    private static final String FILT_MODEL_DARK = "d";
    /**
     * Name of the query parameter whose value is an underscore-joined list of feature tokens. For
     * example "?__sf=d_x" declares the tokens "d" and "x", and isWebSitSupportFeature matches them
     * exactly.
     */
    private static final String FILT_MODEL_SUPPORT_FUTURE = "__sf";

    /**
     * Default scroll distance, in dp, at which lite mode switches to the T bar. The constructor
     * converts it to pixels, and an alignment height sent by setNavBar can replace it.
     */
    public static final float LITE_BAR_CHANGE_HEIGHT_DP = 60f;

    private BackPressedListener mBackpressedListener;

    public FinishWebViewListener mFinishWebViewListener;

    /**
     * Black, full-size layer added after the inflated layout. It holds the page's fullscreen
     * custom view (video) while one is shown.
     */
    private FrameLayout mWebCustomViewLayout;
    /**
     * True when the last setNavBar payload carried a buttons block. Only then does updateButton
     * style the back, close and right-hand buttons from that block.
     */
    private boolean mCustomButton; // 自定义的导航栏

    /**
     * True from onUIShowCustomView until onUIHideCustomView; while set, backPressed swallows the
     * back key.
     */
    private boolean mIsFullScreen;

    /**
     * View currently placed in the fullscreen layer. A non-null value means a view is showing, and
     * a second show request is turned away.
     */
    private View mWebCustomView;

    private WebViewContainer mContainer;

    private RelativeLayout mToolBar;
    private ImageView mToolBarLeftLImageView;
    private ImageView mToolBarLeftRImageView;
    private TextView mToolBarTitleTextView;

    private ImageView mToolBarGraphicTitle;

    private ImageView mToolBarRightLImageView;
    private ImageView mToolBarRightRImageView;
    private RelativeLayout mToolBarRightLCustomView;
    /**
     * Outer default-mode toolbar whose visibility and background are switched. The inner mToolBar
     * is the part that receives the status-bar padding in init.
     */
    private View mToolBarContainer;

    /**
     * Overlay over the web content, shown only at night when the URL does not declare the "d"
     * feature.
     */
    private View mNightCoverWebView;
    private View mToolBarGraphicTitleContainer;

    /**
     * Lite-mode base bar. In lite mode it stays visible underneath the T bar, and only the alpha
     * values of the two bars decide which one the user sees.
     */
    private RelativeLayout mActionBar;
    private ImageView mActionBarLeftLImageView;
    private ImageView mActionBarLeftRImageView;
    private ImageView mActionBarRightLImageView;
    private ImageView mActionBarRightRImageView;
    private RelativeLayout mActionBarRightLCustomView;

    private ImageView mActionBarGraphicTitle;
    private View mActionBarGraphicTitleContainer;

    /**
     * Lite-mode alternate bar. It starts fully transparent and fades in once the page scrolls past
     * mLiteBarChangeHeight, when a theme is active.
     */
    private View mActionBarT;
    private ImageView mActionBarLeftTLImageView;
    private ImageView mActionBarLeftTRImageView;
    private ImageView mActionBarRightTLImageView;
    private ImageView mActionBarRightTRImageView;
    private RelativeLayout mActionBarRightTLCustomView;
    private ImageView mActionBarTGraphicTitle;
    private View mActionBarTGraphicTitleContainer;
    private TextView mActionBarTitleT;

    private View mError;
    private ImageView mErrorImage;
    private TextView mErrorMessage;
    private TextView mRetryText;
    /**
     * Overlay on the toolbar area, shown only for themed night pages that do not declare the "d"
     * feature.
     */
    private RelativeLayout mNightCoverToolbarView;

    /**
     * Set by setWebViewTransparent. From then on updateError paints this view's background with 0
     * (fully transparent) instead of the white palette.
     */
    private boolean mTransparent;
    /**
     * Mirrors setTitleShow(false). Every code path that makes a title visible picks GONE while
     * this is set.
     */
    private boolean mUnShowTitle;
    /**
     * True when the URL parameters, or later the setNavBar payload, carry a theme. In lite mode it
     * enables the scroll-linked T bar.
     */
    private boolean mHasTheme;
    // 当前页面为错误页面标志
    private boolean mIsCurrentPageError = false;
    /**
     * Last canGoBack value reported for the top page (canBackNumb 0). A back tap uses it to choose
     * between history back and finishing the Activity.
     */
    private boolean cangoback = false;
    /**
     * Drawable ids for the default toolbar's right-hand presets. applyTheme swaps them between day
     * and night variants using the night flag alone, and setToolBarMenuImage can override them
     * until the next applyTheme.
     */
    private int mToolBarMoreImgRes = R.drawable.neweb_sdk_toolbar_more;
    private int mToolBarShareImgRes = R.drawable.neweb_sdk_toolbar_share;
    private int mToolBarSearchImgRes = R.drawable.neweb_sdk_toolbar_search;
    private int mToolBarRefreshImgRes = R.drawable.neweb_sdk_toolbar_refresh;
    /**
     * Drawable ids for the lite bars' right-hand presets. They switch to the night variants only
     * when it is night and the URL declares the "d" feature.
     */
    private int mActionBarMoreImgRes = R.drawable.neweb_sdk_toolbar_more;
    private int mActionBarShareImgRes = R.drawable.neweb_sdk_toolbar_share;
    private int mActionBarSearchImgRes = R.drawable.neweb_sdk_toolbar_search;
    private int mActionBarRefreshImgRes = R.drawable.neweb_sdk_toolbar_refresh;
    private int mActionBarTMoreImgRes = R.drawable.neweb_sdk_toolbar_more;
    private int mActionBarTShareImgRes = R.drawable.neweb_sdk_toolbar_share;
    private int mActionBarTSearchImgRes = R.drawable.neweb_sdk_toolbar_search;
    private int mActionBarTRefreshImgRes = R.drawable.neweb_sdk_toolbar_refresh;

    private ProgressBar pb;

    private WebViewUpdater mUpdater;

    private boolean mNavBarDayNight = true;
    private boolean mIsNight = false;
    /**
     * Status-bar icon darkness for the base bar and for the T bar. Both come from the URL
     * parameters or the setNavBar statusBar block, and default to dark.
     */
    private boolean mStatusBarFrontColorDark = true;
    private boolean mStatusBarFrontColorDarkT = true;
    /**
     * Colours read once from resources at construction. They act as the day and night fallbacks
     * whenever a theme gives no usable colour.
     */
    private int mToolBarNavBarBackgroundColor = getResources().getColor(R.color.neweb_sdk_toolbar_color);
    private int mToolBarNavBarBackgroundNightColor = getResources().getColor(R.color.neweb_sdk_night_toolbar_color);
    private int mToolBarTitleTextColor = getResources().getColor(R.color.neweb_sdk_title_text_color);
    private int mToolBarTitleTextNightColor = getResources().getColor(R.color.neweb_sdk_night_title_text_color);
    private int mTitleDefaultColor = getResources().getColor(R.color.neweb_sdk_title_text_color);
    private int mTitleDefaultNightColor = getResources().getColor(R.color.neweb_sdk_night_title_text_color);
    private int mToolbarBackgroundDefaultColor = getResources().getColor(R.color.neweb_sdk_toolbar_color);
    private int mToolbarBackgroundDefaultNightColor = getResources().getColor(R.color.neweb_sdk_night_toolbar_color);
    /**
     * Back, close and menu drawable ids for the three bars. applyTheme recomputes them, and
     * updateNavBar and updateButton fall back to them.
     */
    private int mToolBarLeftLImageRes = R.drawable.neweb_sdk_toolbar_back;
    private int mToolBarLeftRImageRes = R.drawable.neweb_sdk_toolbar_close;
    private int mToolBarRightRImageRes = R.drawable.neweb_sdk_toolbar_more;
    private int mActionBarTLeftLImageRes = R.drawable.neweb_sdk_toolbar_back;
    private int mActionBarTLeftRImageRes = R.drawable.neweb_sdk_toolbar_close;
    private int mActionBarTRightRImageRes = R.drawable.neweb_sdk_toolbar_more;
    private int mActionBarLeftLImageRes = R.drawable.neweb_sdk_toolbar_back;
    private int mActionBarLeftRImageRes = R.drawable.neweb_sdk_toolbar_close;
    private int mActionBarRightRImageRes = R.drawable.neweb_sdk_toolbar_more;

    private String mTitle;
    private String mUrl;
    /**
     * Event for the rightmost button. "preset-menu" does nothing in doToolBarRightEvent,
     * "preset-refresh" reloads the page, and any other non-empty value is sent to the page as a
     * handleNavButtonTap action.
     */
    private String mRightREvent = "preset-menu";

    /**
     * Custom icon URLs remembered when a setNavBar optional button uses a non-preset icon.
     * setRightShareAction and setRightFreshAction then reuse these images rather than the preset
     * drawables.
     */
    private String mToolBarReFreshIconUrl;
    private String mActionBarReFreshIconUrl;

    private String mActionBarTReFreshIconUrl;
    /**
     * Event for the second right-hand button. An empty value makes that button's tap do nothing.
     */
    private String mRightLEvent = "";

    /**
     * Saved in onUIShowCustomView so that onUIHideCustomView can tell the web engine the
     * fullscreen view was dismissed.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Cleared by hideBackAndCloseView, so that onUpdateBackForward no longer re-shows the close
     * buttons.
     */
    private boolean mIsShowBackAndCloseViewShow = true;
    /**
     * Cleared by hideProgressBar. setProgressVisibility then keeps the bar hidden whatever
     * visibility the container asks for.
     */
    private boolean mIsShowPB = true;
    /**
     * Cleared by hideNaviBar. applyTheme and updateNavBar read it when they set bar visibility.
     */
    private boolean mIsShowNaviBar = true;
    private CachingProtocolHandler decorator;
    /**
     * Lite mode flag, parsed from the URL in applyTheme. It is true only when parameters exist and
     * they do not select the default nav-bar mode.
     */
    private boolean mIsLite;
    /**
     * Last vertical scroll offset in pixels reported by the container. onScrollToTop resets it to
     * 0.
     */
    private float mScrollY = 0;
    /**
     * Current alpha values of the base bar and the T bar. The animator only ever moves each value
     * further toward its target, as the update listener in init shows.
     */
    private float mActionBarAlpha = 1f;
    private float mActionBarTAlpha = 0f;
    /**
     * Target state of the cross-fade: true means the T bar should end up opaque and the base bar
     * transparent.
     */
    private boolean mShowT = false;
    private float mLiteBarChangeHeight;
    /**
     * True only in lite mode with a theme. Only then do scroll events switch between the bars.
     */
    private boolean mScroll;
    /**
     * Whether the current URL declares the "d" feature. When it does, the night overlays stay
     * hidden and the night palette is used for the error view and the lite-bar icons.
     */
    private boolean mFitDark = false;
    /**
     * Fraction animator that runs from 0 to 1 over 200 ms and drives the cross-fade between the
     * base bar and the T bar.
     */
    private ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Last setNavBar payload from the page. applyTheme(isNight) and setTitleShow replay it, and a
     * reload through loadUrl(url, night) clears it.
     */
    private SetNavBar mSetNavBar;

    private boolean mRightGestureBeforeFullScreen;

    /**
     * Handler for the page's "setNavBar" call, built in init before initHandleJs registers it.
     */
    private ValueHandler updateButtonProtocol;

    /**
     * Status-bar and nav-bar heights in pixels. init sets them, and they feed the bar sizes, the
     * "getTopBarHeight" reply and the alignment-height threshold.
     */
    private int mStatusBarHeight;

    private int mNavBarHeight;

    /**
     * Caller-supplied view for the right-hand custom slot. In lite mode it is moved between the
     * base bar slot and the T bar slot.
     */
    private View mCustomView;

    private Context mContext;


    /**
     * Returns true when the page has enabled pageBackConfirm. It then asks the page through
     * "handlePageBack" and acts later in the callback, so the caller must do nothing more. Returns
     * false otherwise, and the caller handles back or close itself.
     */
    private boolean onInterceptBackAndClose(boolean isClose) {
        if (mInterceptBackPress) {
            sendMessage("handlePageBack", "", new ResultCallback<Map>() {
                @Override
                public void onSuccess(Map result) {
                    // A null reply, or a reply without "allow", counts as allowed; only an
                    // explicit allow=false leaves the page open. A close goes straight to
                    // finishWebView, while a back steps through history when possible or else
                    // finishes.
                    if (result == null || result.get("allow") == null
                            || (boolean) result.get("allow")) {
                        if (isClose) {
                            finishWebView();
                        } else {
                            if (cangoback) {
                                // The history step is posted to the view's queue, so it runs on
                                // the UI thread whichever thread delivers the reply.
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mContainer.handleBackPressed();
                                    }
                                });

                            } else {
                                finishWebView();
                            }
                        }
                    }
                }

                @Override
                public void onError(String errCode) {
                    // When the page fails to answer, the same back or close action runs as if it
                    // had been allowed.
                    LogUtil.error(TAG, "handlePageBackcallback onError " + errCode);
                    if (isClose) {
                        finishWebView();
                    } else {
                        if (cangoback) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    mContainer.handleBackPressed();
                                }
                            });
                        } else {
                            finishWebView();
                        }
                    }
                }
            });

            return true;
        }
        return false;
    }

    /**
     * Cancels the container's pending web work at once, then finishes the hosting Activity from
     * the UI queue. When the context is not an Activity, only the cancel happens.
     */
    private void finishWebView() {
        LogUtil.info(TAG, "close webview");
        mContainer.cancelWebViewTask();
        post(new Runnable() {
            @Override
            public void run() {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * Enabled by the page's "pageBackConfirm" call and cleared by onReceivedError, so back on an
     * error page bypasses the page and goes to the container.
     */
    boolean mInterceptBackPress = false;

    public DefaultWebView(Context context) {
        this(context, null);
    }


    /**
     * Forwards a named boolean state to the container; before the container is bound the call is
     * ignored.
     */
    public void updateWebViewState(String name, boolean state) {
        if (mContainer != null) {
            mContainer.updateWebViewState(name, state);
        }
    }

    /**
     * 是否使用预初始化的容器布局，子类可覆写，默认 false。
     *
     * @return true 时加载预初始化的容器，否则加载普通容器
     */
    protected boolean usePreInit() {
        return false;
    }

    public DefaultWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Goes through updateTitle, so a page title that is just an http or https URL leaves the
     * current title in place.
     */
    @Override
    public void onReceivedTitle(String title) {
        updateTitle(title);
    }

    /**
     * Replaces the web content with the error view and hides the progress bar. The code, message
     * and URL are not shown; the error view keeps its own text.
     */
    @Override
    public void onReceivedError(int code, String msg, String failingUrl) {
        mIsCurrentPageError = true;
        mError.setVisibility(VISIBLE);
        mContainer.setVisibility(GONE);
        pb.setVisibility(GONE);
        mInterceptBackPress = false;
    }

    /**
     * Recomputes mFitDark for each navigation, so the error view and progress bar colours follow
     * the new URL's "__sf" flags.
     */
    @Override
    public void onPageStarted(ContainerWebView view, String url) {
        mFitDark = isWebSitSupportFeature(url, FILT_MODEL_DARK);
        updateError();
    }

    /**
     * Only a successful load brings the container back. After a failure the error view set by
     * onReceivedError stays up.
     */
    @Override
    public void onPageFinished(ContainerWebView view, String url, boolean success) {
        if (success) {
            mContainer.setVisibility(VISIBLE);
            mError.setVisibility(GONE);
        }
    }

    @Override
    public void onReady(ContainerWebView view) {
    }

    /**
     * Only the top-level report (canBackNumb 0) is used. It records canGoBack and shows the close
     * buttons of all three bars once history exists, unless hideBackAndCloseView ran. This method
     * never hides them again.
     */
    @Override
    public void onUpdateBackForward(int canBackNumb, boolean canGoBack) {
        if (canBackNumb == 0) {
            this.cangoback = canGoBack;
            if (canGoBack && mIsShowBackAndCloseViewShow) {
                mToolBarLeftRImageView.setVisibility(VISIBLE);
                mActionBarLeftRImageView.setVisibility(VISIBLE);
                mActionBarLeftTRImageView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onReceivedRightGestureEnable(boolean rightGestureEnable) {
    }

    public interface FinishWebViewListener {
    }

    public interface WebViewUpdater {
    }

    public interface BackPressedListener {
    }

    /**
     * Installs a JS bridge object on the container under the given name.
     */
    public void addJavascriptInterface(JsBridge jsBridge, String objectName) {
        if (mContainer != null) {
            mContainer.setJsCallback(jsBridge, objectName);
        }
    }

    public WebViewContainer getWebVeiwContainer() {
        return mContainer;
    }

    public View getToolBarContainer() {
        return mToolBarContainer;
    }

    /**
     * Returns true when the back key was consumed. In fullscreen video it is swallowed without
     * leaving fullscreen. When the page intercepts back, true is returned at once and the page's
     * answer acts later. Otherwise the container's own answer is returned, and false lets the host
     * handle back.
     */
    public boolean backPressed() {
        if (mIsFullScreen) {
            LogUtil.info(TAG, "全屏视频下返回");
            return true;
        } else if (!onInterceptBackAndClose(false)) {
            LogUtil.info(TAG, "执行回退操作");
            return mContainer.handleBackPressed();
        } else {
            return true;
        }
    }

    private static boolean isWebSitSupportFeature(String url, @NonNull String feature) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(feature)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return false;
        }
        String on = uri.getQueryParameter(FILT_MODEL_SUPPORT_FUTURE);
        if (TextUtils.isEmpty(on)) {
            return false;
        }
        String[] strings = on.split("_");
        for (String string : strings) {
            if (feature.equals(string)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param url   url
     * @param night true for night model, otherwise is day model
     */
    public void loadUrl(String url, boolean night) {
        mIsNight = night;
        loadUrl(url);
        applyTheme(mIsNight, true);
    }

    /**
     * Keeps mUrl for reTryUrl even when nothing is loaded. Without a network connection no request
     * is made: the error view and a fixed title are shown, and the container is told the URL
     * failed.
     */
    public void loadUrl(String url) {
        mUrl = url;
        if (!NetworkUtil2.isNetworkAvailable()) {
            onReceivedError(HttpURLConnection.HTTP_NOT_FOUND, "无网络", url);
            updateTitle("网页无法打开");
            mContainer.markLoadFailed(url);
        } else {
            mContainer.loadUrl(url);
        }
    }

    /**
     * Runs script in the page; a null or empty script is ignored.
     */
    public void loadJs(String jsCode) {
        if (mContainer != null && !TextUtils.isEmpty(jsCode)) {
            mContainer.evaluateJavascript(jsCode);
        }
    }

    /**
     * Tells the container the new mode, then restyles without reparsing the URL. The last
     * setNavBar payload, if any, is replayed on top.
     */
    public void applyTheme(boolean isNight) {
        if (mContainer != null) {
            mContainer.setNight(isNight);
        }
        applyTheme(isNight, false);
    }

    /**
     * Nothing happens before a URL has been loaded, not even storing the night flag. Toolbar icons
     * follow the night flag alone. The lite-bar icons use night variants only when the URL also
     * declares "d".
     */
    private void applyTheme(boolean isNight, boolean loadNavData) {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        mFitDark = isWebSitSupportFeature(mUrl, FILT_MODEL_DARK);
        mIsNight = isNight;
        updateError();

        mToolBarMoreImgRes = isNight ? R.drawable.neweb_sdk_toolbar_more_night : R.drawable.neweb_sdk_toolbar_more;
        mToolBarShareImgRes = isNight ? R.drawable.neweb_sdk_toolbar_share_night : R.drawable.neweb_sdk_toolbar_share;
        mToolBarSearchImgRes = isNight ? R.drawable.neweb_sdk_toolbar_search_night : R.drawable.neweb_sdk_toolbar_search;
        mToolBarRefreshImgRes = isNight ? R.drawable.neweb_sdk_toolbar_refresh_night : R.drawable.neweb_sdk_toolbar_refresh;
        mActionBarMoreImgRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_more_night : R.drawable.neweb_sdk_toolbar_more;
        mActionBarShareImgRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_share_night : R.drawable.neweb_sdk_toolbar_share;
        mActionBarSearchImgRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_search_night : R.drawable.neweb_sdk_toolbar_search;
        mActionBarRefreshImgRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_refresh_night : R.drawable.neweb_sdk_toolbar_refresh;
        mActionBarTMoreImgRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_more_night : R.drawable.neweb_sdk_toolbar_more;
        mActionBarTShareImgRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_share_night : R.drawable.neweb_sdk_toolbar_share;
        mActionBarTSearchImgRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_search_night : R.drawable.neweb_sdk_toolbar_search;
        mActionBarTRefreshImgRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_refresh_night : R.drawable.neweb_sdk_toolbar_refresh;

        mToolBarLeftLImageRes = isNight ? R.drawable.neweb_sdk_toolbar_back_night : R.drawable.neweb_sdk_toolbar_back;
        mToolBarLeftRImageRes = isNight ? R.drawable.neweb_sdk_toolbar_close_night : R.drawable.neweb_sdk_toolbar_close;
        mToolBarRightRImageRes = isNight ? R.drawable.neweb_sdk_toolbar_more_night : R.drawable.neweb_sdk_toolbar_more;
        mActionBarTLeftLImageRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_back_night : R.drawable.neweb_sdk_toolbar_back;
        mActionBarTLeftRImageRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_close_night : R.drawable.neweb_sdk_toolbar_close;
        mActionBarTRightRImageRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_more_night : R.drawable.neweb_sdk_toolbar_more;
        mActionBarLeftLImageRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_back_night : R.drawable.neweb_sdk_toolbar_back;
        mActionBarLeftRImageRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_close_night : R.drawable.neweb_sdk_toolbar_close;
        mActionBarRightRImageRes = (isNight && mFitDark) ? R.drawable.neweb_sdk_toolbar_more_night : R.drawable.neweb_sdk_toolbar_more;

        // Rebuilds the bars from the URL parameters on a new load, or when the page has sent no
        // setNavBar yet. Otherwise the stored payload is replayed, so the page's choices override
        // the URL defaults.
        if (loadNavData || mSetNavBar == null) {
            // 重新加载URL的时候，将会重新setNavBar
            mSetNavBar = null;
            UrlParam urlParam = WebViewDebugUtils.parseUrlParam(mUrl);
            // With no parsable parameters the bar is unthemed and not lite, and both status-bar
            // flags default to dark.
            mHasTheme = urlParam != null && !urlParam.isLiteOnly();
            mIsLite = urlParam != null && !urlParam.isNavDefBarMode();
            // Scroll-linked switching needs both lite mode and a theme. Lite mode without a theme
            // only ever shows the base bar.
            mScroll = mIsLite && mHasTheme;
            // 判定tab的默认状态是否为黑色，若获取不到，默认为true
            mStatusBarFrontColorDark = urlParam == null || urlParam.isStatusBarFrontDark();
            mStatusBarFrontColorDarkT = urlParam == null || urlParam.isStatusBarFrontDarkT();


            // Lite mode hides the default toolbar and shows both stacked action bars, unless
            // hideNaviBar ran. Their alpha values decide which bar is seen.
            if (mIsLite) {
                //联动策略
                mToolBarContainer.setVisibility(GONE);
                mActionBar.setVisibility(mIsShowNaviBar ? VISIBLE : GONE);
                mActionBarT.setVisibility(mIsShowNaviBar ? VISIBLE : GONE);
            } else {
                mToolBarContainer.setVisibility(mIsShowNaviBar ? VISIBLE : GONE);
                //默认模式
                mActionBar.setVisibility(GONE);
                mActionBarT.setVisibility(GONE);
            }

            // Themed URLs hide the text title unless the parameters explicitly make it visible.
            // Unthemed ones follow setTitleShow.
            if (mHasTheme && (urlParam == null || !urlParam.isTitleVisible())) {
                mToolBarTitleTextView.setVisibility(GONE);
                mActionBarTitleT.setVisibility(GONE);
            } else {
                mToolBarTitleTextView.setVisibility(mUnShowTitle ? GONE : VISIBLE);
                mActionBarTitleT.setVisibility(mUnShowTitle ? GONE : VISIBLE);
            }

            // The toolbar overlay is only considered for themed pages in default mode at night.
            updateNightCoverTheme(mIsNight, mIsNight && !mIsLite && mHasTheme);

            if (mIsLite && mHasTheme) {
                // Parameter colours are given without "#", so one is prepended. The default colour
                // is passed as the fallback argument.
                mActionBarT.setBackgroundColor(WebViewDebugUtils.parseColor("#" + urlParam.getBackgroundColor(), mToolbarBackgroundDefaultColor));
                mActionBarTitleT.setTextColor(WebViewDebugUtils.parseColor("#" + urlParam.getTitleColor(), mTitleDefaultColor));
            }

            if (mHasTheme && !mIsLite) {
                mToolBarContainer.setBackgroundColor(WebViewDebugUtils.parseColor("#" + urlParam.getBackgroundColor(), (isNight ? mToolBarNavBarBackgroundNightColor : mToolBarNavBarBackgroundColor)));
                mToolBarTitleTextView.setTextColor(WebViewDebugUtils.parseColor("#" + urlParam.getTitleColor(), (isNight ? mToolBarTitleTextNightColor : mToolBarTitleTextColor)));
            } else {
                mToolBarContainer.setBackgroundColor((isNight ? mToolBarNavBarBackgroundNightColor : mToolBarNavBarBackgroundColor));
                mToolBarTitleTextView.setTextColor((isNight ? mToolBarTitleTextNightColor : mToolBarTitleTextColor));
            }

            // Pushes the freshly chosen back, close and menu drawables to all three bars,
            // whichever mode is active.
            mToolBarLeftLImageView.setImageResource(mToolBarLeftLImageRes);
            mToolBarLeftRImageView.setImageResource(mToolBarLeftRImageRes);
            mToolBarRightRImageView.setImageResource(mToolBarRightRImageRes);

            mActionBarLeftTLImageView.setImageResource(mActionBarTLeftLImageRes);
            mActionBarLeftTRImageView.setImageResource(mActionBarTLeftRImageRes);
            mActionBarRightTRImageView.setImageResource(mActionBarTRightRImageRes);

            mActionBarLeftLImageView.setImageResource(mActionBarLeftLImageRes);
            mActionBarLeftRImageView.setImageResource(mActionBarLeftRImageRes);
            mActionBarRightRImageView.setImageResource(mActionBarRightRImageRes);

            applyProgressBar();
        } else {
            if (mSetNavBar != null) {
                updateNavBar(mSetNavBar, null);
            }
        }

    }

    /**
     * In lite mode the bars overlay the page, so the progress bar is pushed down by the status-bar
     * height. When that dimension is missing the margin becomes -1. In default mode the layout is
     * left untouched.
     */
    private void applyProgressBar() {
        if (mIsLite) {
            // Lite 模式下进度条放在状态栏下方
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pb.getLayoutParams();
            layoutParams.topMargin =  getStatusBarHeight();
            pb.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reads the platform dimension "status_bar_height" in pixels, and returns -1 when the resource
     * is not found.
     */
    private int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : -1;

    }


    /**
     * Neither overlay shows when the URL declares "d". The toolbar overlay additionally needs the
     * hasTheme argument.
     */
    private void updateNightCoverTheme(boolean isNight, boolean hasTheme) {
        mNightCoverWebView.setVisibility((isNight && !mFitDark) ? VISIBLE : GONE);
        mNightCoverToolbarView.setVisibility((hasTheme && !mFitDark) ? VISIBLE : GONE);
    }

    /**
     * The night palette for the error page, retry button and progress drawable is used only when
     * it is night and the URL declares "d". Otherwise the day palette stays even at night, and the
     * web overlay is shown instead.
     */
    private void updateError() {
        boolean fatDark = mIsNight && mFitDark;
        if (mError != null) {
            mError.setBackgroundColor(getResources().getColor(fatDark ? R.color.neweb_sdk_night_white : R.color.neweb_sdk_white));
        }
        if (mErrorImage != null) {
            mErrorImage.setImageResource(fatDark ? R.drawable.neweb_sdk_night_news_base_empty_error_net_img : R.drawable.neweb_sdk_empty_error_net_img);
        }
        if (mErrorMessage != null) {
            mErrorMessage.setTextColor(getResources().getColor(fatDark ? R.color.neweb_sdk_night_error_message_text_color : R.color.neweb_sdk_error_message_text_color));
        }
        if (mRetryText != null) {
            mRetryText.setTextColor(getResources().getColor(fatDark ? R.color.neweb_sdk_night_retry_text_color : R.color.neweb_sdk_retry_text_color));
            mRetryText.setBackgroundResource(fatDark ? R.drawable.neweb_sdk_night_btn_white_selector : R.drawable.neweb_sdk_btn_white_selector);
        }
        if (pb != null) {
            pb.setProgressDrawable(getResources().getDrawable(fatDark ? R.drawable.neweb_sdk_night_webview_progress_default_bg : R.drawable.neweb_sdk_webview_progress_default_bg));
        }

        // A transparent view keeps a background of 0 whatever the theme.
        setBackgroundColor(mTransparent ? 0 : getResources().getColor(fatDark ? R.color.neweb_sdk_night_white : R.color.neweb_sdk_white));
        updateNightCoverTheme(mIsNight, mIsNight && !mIsLite && mHasTheme);
    }

    /**
     * Subclasses may supply another layout. It must provide every id looked up in initView plus
     * the two ViewStubs container_preinit and container_normal.
     */
    protected int getLayoutId() {
        return R.layout.neweb_sdk_default_webview;
    }

    /**
     * Must run after initView. Each bar gets the nav-bar height plus the status-bar height, with
     * the status-bar height as top padding, so the buttons sit below the status bar. For example,
     * a 144 px nav bar and a 72 px status bar give 216 px bars padded 72 px at the top.
     */
    private void init() {
        // 各种高度都基于Status bar的高度
        mNavBarHeight = getContext()
                .getResources().getDimensionPixelSize(R.dimen.neweb_sdk_view_toolbar_height);
        mStatusBarHeight = getStatusBarHeight();

        ViewGroup.LayoutParams layoutParams = mToolBar.getLayoutParams();
        layoutParams.height = mNavBarHeight + mStatusBarHeight;
        mToolBar.setPadding(0, mStatusBarHeight, 0, 0);
        mToolBar.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParamsAction = mActionBar.getLayoutParams();
        layoutParamsAction.height = mNavBarHeight + mStatusBarHeight;
        mActionBar.setPadding(0, mStatusBarHeight, 0, 0);
        mActionBar.setLayoutParams(layoutParamsAction);

        ViewGroup.LayoutParams layoutParamsT = mActionBarT.getLayoutParams();
        layoutParamsT.height = mNavBarHeight + mStatusBarHeight;
        mActionBarT.setPadding(0, mStatusBarHeight, 0, 0);
        mActionBarT.setLayoutParams(layoutParamsT);

        // Bars switch only when two consecutive events straddle the threshold. Example: at 60dp
        // and density 3 the threshold is 180px, so 170 then 190 shows the T bar, and 190 then 170
        // hides it. onScrollToTop resets mScrollY to 0, so the next event past the threshold
        // triggers a show again even if the T bar is already up.
        mContainer.setScrollChange(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(int t, int l) {
                if (mScroll) {
                    if (t >= mLiteBarChangeHeight && mScrollY < mLiteBarChangeHeight) {
                        updateLiteNavBarShow(true);

                    }

                    if (t <= mLiteBarChangeHeight && mScrollY > mLiteBarChangeHeight) {
                        updateLiteNavBarShow(false);
                    }

                }
                mScrollY = t;
            }

            @Override
            public void onScrollToBottom(int t, int l) {
            }

            @Override
            public void onScrollToTop(int t, int l) {
                mScrollY = 0;
            }
        });
        // Registers this view as the container's UI updater, so title, progress, error,
        // back/forward and fullscreen callbacks arrive here.
        mContainer.setUIUpdate(this);

        // The payload is stored at once, so replays see it even before the posted UI update runs.
        // The bar itself is restyled on the UI thread.
        updateButtonProtocol = new ValueHandler<SetNavBar>() {
            @Override
            public void handle(SetNavBar value, final ProtocolCallback callback) {
                mSetNavBar = value;

                post(new Runnable() {
                    @Override
                    public void run() {
                        updateNavBar(mSetNavBar, callback);
                    }
                });

            }

            @Override
            public Class<SetNavBar> getValueClass() {
                return SetNavBar.class;
            }
        };

        // Must follow the creation of updateButtonProtocol; otherwise a null handler would be
        // registered for "setNavBar".
        initHandleJs();

        animator.setDuration(200);

        // Each bar's alpha only moves toward its target. The fading bar drops to 1 minus the
        // fraction, and the appearing bar rises to the fraction, each only when that moves it
        // further. Example: a show stopped at fraction 0.4 leaves the base bar at 0.6 and the T
        // bar at 0.4. A hide that joins the same run changes neither bar until the fraction passes
        // 0.6.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = animation.getAnimatedFraction();
                if (mShowT) {
                    if (1.0f - percent < mActionBarAlpha) {
                        mActionBarAlpha = 1.0f - percent;
                        mActionBar.setAlpha(mActionBarAlpha);
                    }

                    if (percent > mActionBarTAlpha) {
                        mActionBarTAlpha = percent;
                        mActionBarT.setAlpha(mActionBarTAlpha);
                    }
                } else {
                    if (1.0f - percent < mActionBarTAlpha) {
                        mActionBarTAlpha = 1.0f - percent;
                        mActionBarT.setAlpha(mActionBarTAlpha);
                    }

                    if (percent > mActionBarAlpha) {
                        mActionBarAlpha = percent;
                        mActionBar.setAlpha(mActionBarAlpha);
                    }
                }

            }
        });
    }

    /**
     * Registers two page calls under the empty namespace. "getTopBarHeight" replies with the
     * status-bar and nav-bar heights converted to dp. "pageBackConfirm" turns back interception on
     * or off.
     */
    private void initDefaultViewProtocol() {
        mContainer.registerCallback("getTopBarHeight", "", new ValueHandler() {

            @Override
            public void handle(Object value, ProtocolCallback callback) {
                Map<String, Object> result = new HashMap<>();
                result.put("statusBarHeight", DeviceUtil.pxToDp(getContext(), mStatusBarHeight));
                result.put("navBarHeight", DeviceUtil.pxToDp(getContext(), mNavBarHeight));
                callback.onResult(result);
            }

            // A null value class means the payload of "getTopBarHeight" is not parsed; the handler
            // ignores it anyway.
            @Override
            public Class getValueClass() {
                return null;
            }
        });

        mContainer.registerCallback("pageBackConfirm", "", new ValueHandler<NEPageBackConfirm>() {
            @Override
            public Class getValueClass() {
                return NEPageBackConfirm.class;
            }

            @Override
            public void handle(NEPageBackConfirm value, ProtocolCallback callback) {
                // A null payload, or enable=false, turns interception off.
                mInterceptBackPress = value != null && value.isEnable();
            }
        });

    }

    private void initHandleJs() {
        registerHandleTransfer("setNavBar", "common", updateButtonProtocol);
    }

    /**
     * The back, close, both right buttons and the custom slot of each of the three bars, plus the
     * retry text, all report to onClick. onClick tells them apart by view id.
     */
    private void initEvent() {
        mToolBarLeftLImageView.setOnClickListener(this);
        mToolBarLeftRImageView.setOnClickListener(this);
        mToolBarRightLCustomView.setOnClickListener(this);
        mToolBarRightRImageView.setOnClickListener(this);
        mToolBarRightLImageView.setOnClickListener(this);

        mActionBarLeftLImageView.setOnClickListener(this);
        mActionBarLeftRImageView.setOnClickListener(this);
        mActionBarRightLCustomView.setOnClickListener(this);
        mActionBarRightRImageView.setOnClickListener(this);
        mActionBarRightLImageView.setOnClickListener(this);

        mActionBarLeftTLImageView.setOnClickListener(this);
        mActionBarLeftTRImageView.setOnClickListener(this);
        mActionBarRightTLCustomView.setOnClickListener(this);
        mActionBarRightTRImageView.setOnClickListener(this);
        mActionBarRightTLImageView.setOnClickListener(this);

        mRetryText.setOnClickListener(this);
    }

    /**
     * Order matters here. The fullscreen layer is added after inflation, so it is the last child.
     * The chosen ViewStub is inflated before initView looks up R.id.container. init then sizes the
     * bars and needs the bound views. Handlers registered in init and initDefaultViewProtocol need
     * mContainer.
     */
    public DefaultWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mLiteBarChangeHeight = DimensionUtils.dp2px(LITE_BAR_CHANGE_HEIGHT_DP);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);

        mWebCustomViewLayout = new FrameLayout(context);
        mWebCustomViewLayout.setBackgroundColor(Color.BLACK);
        mWebCustomViewLayout.setVisibility(View.GONE);
        addView(mWebCustomViewLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Subclasses choose between the pre-initialised and the normal container stub through
        // usePreInit.
        if (usePreInit()) {
            ((ViewStub) findViewById(R.id.container_preinit)).inflate();
        } else {
            ((ViewStub) findViewById(R.id.container_normal)).inflate();
        }

        initView(context);
        init();
        initEvent();
        initDefaultViewProtocol();
    }

    /**
     * The casts must match the view types in the layout; a mismatch fails at construction with a
     * ClassCastException.
     */
    private void initView(Context context) {
        mContainer = (WebViewContainer) findViewById(R.id.container);

        mToolBar = (RelativeLayout) findViewById(R.id.tool_bar);
        mToolBarLeftLImageView = (ImageView) findViewById(R.id.left_l);
        mToolBarLeftRImageView = (ImageView) findViewById(R.id.left_r);
        mToolBarTitleTextView = (TextView) findViewById(R.id.text_title);
        mToolBarRightLImageView = (ImageView) findViewById(R.id.right_l);
        mToolBarRightLCustomView = (RelativeLayout) findViewById(R.id.right_custom);
        mToolBarRightRImageView = (ImageView) findViewById(R.id.right_r);
        mToolBarContainer = (View) findViewById(R.id.tool_bar_container);
        mNightCoverWebView = (View) findViewById(R.id.night_cover_web_view);
        mToolBarGraphicTitle = (ImageView) findViewById(R.id.tool_graphic_title);
        mToolBarGraphicTitleContainer = (View) findViewById(R.id.tool_graphic_title_container);

        mActionBar = (RelativeLayout) findViewById(R.id.action_tool_bar);
        mActionBarLeftLImageView = (ImageView) findViewById(R.id.action_left_l);
        mActionBarLeftRImageView = (ImageView) findViewById(R.id.action_left_r);
        mActionBarRightLCustomView = (RelativeLayout) findViewById(R.id.action_right_custom);
        mActionBarRightRImageView = (ImageView) findViewById(R.id.action_right_r);
        mActionBarRightLImageView = (ImageView) findViewById(R.id.action_right_l);
        mActionBarGraphicTitle = (ImageView) findViewById(R.id.action_graphic_title);
        mActionBarGraphicTitleContainer = (View) findViewById(R.id.action_graphic_title_container);

        mActionBarT = (View) findViewById(R.id.action_tool_bar_t);
        mActionBarLeftTLImageView = (ImageView) findViewById(R.id.action_left_t_l);
        mActionBarLeftTRImageView = (ImageView) findViewById(R.id.action_left_t_r);
        mActionBarRightTLCustomView = (RelativeLayout) findViewById(R.id.action_right_t_custom);
        mActionBarRightTRImageView = (ImageView) findViewById(R.id.action_right_t_r);
        mActionBarRightTLImageView = (ImageView) findViewById(R.id.action_right_t_l);
        mActionBarTGraphicTitle = (ImageView) findViewById(R.id.action_graphic_title_t);
        mActionBarTGraphicTitleContainer = (View) findViewById(R.id.action_graphic_title_t_container);
        mActionBarTitleT = (TextView) findViewById(R.id.action_title_t);

        mError = findViewById(R.id.error);
        mErrorImage = (ImageView) findViewById(R.id.error_image);
        mErrorMessage = (TextView) findViewById(R.id.error_message);
        mRetryText = (TextView) findViewById(R.id.text_retry);

        mNightCoverToolbarView = (RelativeLayout) findViewById(R.id.night_cover_toolbar_view);

        pb = (ProgressBar) findViewById(R.id.pb);
    }

    @Override
    public void setProgress(int newProgress) {
        if (pb != null) {
            pb.setProgress(newProgress);
        }
    }

    /**
     * The container may request any visibility, but after hideProgressBar the bar is forced to
     * stay GONE.
     */
    @Override
    public void setProgressVisibility(int visibility) {
        if (pb != null) {
            if (!mIsShowPB) {
                pb.setVisibility(GONE);
            } else {
                pb.setVisibility(visibility);
            }
        }
    }

    @Override
    public void setProgressAlpha(float alpha) {
        if (pb != null) {
            pb.setAlpha(alpha);
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * The listener is also installed on the container, so touches on the web content reach it too.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l);
        if (mContainer != null) {
            getWebVeiwContainer().setOnTouchListener(l);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Destroys the container's web view, then empties whichever slot currently holds the custom
     * view. removeAllViews clears every child of that slot, not only the custom view.
     */
    public void destroy() {
        if (mContainer != null) {
            mContainer.destroyWebView();
        }

        if (mCustomView != null && mCustomView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mCustomView.getParent()).removeAllViews();
            mCustomView = null;
        }
    }

    public void onResume() {
        if (mContainer != null) {
            mContainer.resumeWebView();
        }
    }

    public void onPause() {
        if (mContainer != null) {
            mContainer.pauseWebView();
        }
    }

    /**
     * Registers a validator for the named event on the container.
     */
    public void registerHandle(String event, Validator callback) {
        mContainer.registerHandler(event, callback);
    }

    /**
     * Unregisters the given validator from the container.
     */
    public void registerHandleOther(Validator callback) {
        mContainer.unregisterHandler(callback);
    }

    /**
     * Registers a typed page call under an event name and namespace, for example "setNavBar" in
     * "common".
     */
    public void registerHandleTransfer(String event, String namespace, ValueHandler callback) {
        mContainer.registerCallback(event, namespace, callback);
    }

    /**
     * 向 H5 发送消息，并且设置应答回调，如果不需要回调，使用 {@link #sendMessageOnly(String, Object)}
     *
     * @param event    消息事件名
     * @param obj      发送给 H5 的数据
     * @param callback 应答回调
     * @param <T>      obj 的数据类型
     * @param <C>      callback 的数据类型
     */
    public <T, C> void sendMessage(String event, T obj, ResultCallback<C> callback) {
        mContainer.sendMessageWithCallback(event, obj, callback);
    }

    /**
     * 向 H5 发送消息，不设置应答回调。
     *
     * @param event 消息事件名
     * @param obj   发送给 H5 的数据
     * @param <T>   obj 的数据类型
     */
    public <T> void sendMessageOnly(String event, T obj) {
        mContainer.sendMessageWithCallback(event, obj, null);
    }

    /**
     * Hides the error view and shows progress. If the container never recorded a URL, as after an
     * offline first load, loadUrl runs again and rechecks the network. Otherwise the container
     * reloads and receives the isAutoFresh flag.
     */
    public void reTryUrl(boolean isAutoFresh) {
        setProgressVisibility(VISIBLE);
        mError.setVisibility(GONE);
        if (TextUtils.isEmpty(mContainer.getUrl())) {
            loadUrl(mUrl);
        } else {
            mContainer.reloadWebView(isAutoFresh);
        }
    }

    /**
     * Sends {"action": action} to the page as "handleNavButtonTap" and expects no reply.
     */
    public void doAction(String action) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", action);

        sendMessageOnly("handleNavButtonTap", map);
    }

    public void updateTitle(String title) {
        if (TextUtils.isEmpty(title)
                || !(title.startsWith("http://") || title.startsWith("https://"))) {
            setTitle(title);
        }
    }

    /**
     * Leaves 77 dp on each side for the buttons. For example, a 1080 px wide bar at density 3
     * gives a limit of 1080 - 2 * 231 = 618 px. Both the toolbar title and the T bar title get the
     * same text.
     */
    public void setTitle(String title) {
        mTitle = title;
        mActionBarTitleT.setMaxWidth(mActionBar.getWidth() - DimensionUtils.dp2px(77.0F) * 2);
        mToolBarTitleTextView.setMaxWidth(mToolBar.getWidth() - DimensionUtils.dp2px(77.0F) * 2);
        mActionBarTitleT.setText(title);
        mToolBarTitleTextView.setText(title);
    }

    /**
     * Only the default toolbar title gets the typeface; the T bar title keeps its own.
     */
    public void setTitleTypeface(Typeface typeface) {
        mToolBarTitleTextView.setTypeface(typeface);
    }

    /**
     * Sets the text colour of both the default toolbar title and the T bar title; the next
     * applyTheme or updateNavBar may replace it.
     */
    public void setTitleColor(int color) {
        mActionBarTitleT.setTextColor(color);
        mToolBarTitleTextView.setTextColor(color);
    }

    public void setTitleSize(int size) {
        mActionBarTitleT.setTextSize(size);
        mToolBarTitleTextView.setTextSize(size);
    }

    public void setToolBarBackpressImage(int resid) {
        mToolBarLeftLImageView.setImageResource(resid);
    }

    public void setToolBarCloseImage(int resid) {
        mToolBarLeftRImageView.setImageResource(resid);
    }

    public void setErrorBackGroundColor(int color) {
        mError.setBackgroundColor(color);
    }

    public void setErrorImage(int resid) {
        mErrorImage.setImageResource(resid);
    }

    public void setErrorMessageText(int ids) {
        mErrorMessage.setText(ids);
    }

    public void setErrorMessageText(String value) {
        mErrorMessage.setText(value);
    }

    public void setRetryText(int ids) {
        mRetryText.setText(ids);
    }

    public void setRetryText(String value) {
        mRetryText.setText(value);
    }

    public void setRetryTextBackground(int ids) {
        mRetryText.setBackgroundResource(ids);
    }

    /**
     * A resource id of 0 is ignored. Only default-toolbar presets are replaced, and the next
     * applyTheme overwrites them with the day or night presets.
     */
    public void setToolBarMenuImage(MenuType menuType, int ids) {
        if (ids == 0) {
            return;
        }
        switch (menuType) {
            case REFRESH:
                mToolBarRefreshImgRes = ids;
                break;
            case SEARCH:
                mToolBarSearchImgRes = ids;
                break;
            case SHARE:
                mToolBarShareImgRes = ids;
                break;
            case MORE:
                mToolBarMoreImgRes = ids;
                break;
        }
    }

    /**
     * Passing the view that is already installed does nothing. Otherwise the previous view is
     * detached. In lite mode the new view goes into the T bar slot when the page is already past
     * the threshold with a theme, else into the base bar slot, and both lite slots are made
     * visible.
     */
    public void setToolbarCustomView(View customView) {
        if (customView == mCustomView) {
            return;
        }

        if (mCustomView != null && mCustomView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
        }

        mCustomView = customView;

        if (mIsLite) {
            if (mScrollY > mLiteBarChangeHeight && mHasTheme) {
                mActionBarRightTLCustomView.addView(customView);
            } else {
                mActionBarRightLCustomView.addView(customView);
            }

            mActionBarRightTLCustomView.setVisibility(VISIBLE);
            mActionBarRightLCustomView.setVisibility(VISIBLE);
        } else {
            mToolBarRightLCustomView.addView(customView);
            mToolBarRightLCustomView.setVisibility(VISIBLE);

        }
    }

    /**
     * Back and close buttons of all three bars share one handler each. The page gets the first
     * chance to intercept. Without interception, back steps through history when possible and
     * otherwise finishes the Activity, while close always finishes.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_l || id == R.id.action_left_l || id == R.id.action_left_t_l) {
            LogUtil.info(TAG, "导航栏back键 onclick");
            if (!onInterceptBackAndClose(false)) {
                if (cangoback) {
                    mContainer.handleBackPressed();
                } else {
                    finishWebView();
                }
            }
        } else if (id == R.id.left_r || id == R.id.action_left_r || id == R.id.action_left_t_r) {
            LogUtil.info(TAG, "导航栏close键 onclick");
            if (!onInterceptBackAndClose(true)) {
                finishWebView();
            }
        } else if (id == R.id.text_retry) {
            LogUtil.info(TAG, "错误页retry键 onclick");
            // The error flag is cleared only when a network connection is available, even though
            // the retry itself runs in either case.
            reTryUrl(true);
            if (!NetworkUtil2.isNetworkAvailable()) {
                return;
            }
            mIsCurrentPageError = false;
        } else if (id == R.id.right_r || id == R.id.action_right_r || id == R.id.action_right_t_r) {
            rightREvent();
        } else if (id == R.id.right_l || id == R.id.action_right_l || id == R.id.action_right_t_l) {
            rightLEvent();
        }
    }

    /**
     * Only "preset-refresh" is handled natively, as a plain reload, and "preset-menu" does
     * nothing. Every other value, including "preset-share" and "preset-search", is forwarded to
     * the page through doAction.
     */
    private void doToolBarRightEvent(String value) {
        switch (value) {
            case "preset-refresh":
                reTryUrl(false);
                break;
            case "preset-menu":
                break;
            default:
                doAction(value);
                break;
        }
    }

    private void rightLEvent() {
        if (!TextUtils.isEmpty(mRightLEvent)) {
            doToolBarRightEvent(mRightLEvent);
        }
    }

    private void rightREvent() {
        if (!TextUtils.isEmpty(mRightREvent)) {
            doToolBarRightEvent(mRightREvent);
        }
    }

    /**
     * Hides back and close on all three bars, and stops onUpdateBackForward from showing close
     * again.
     */
    public void hideBackAndCloseView() {
        mIsShowBackAndCloseViewShow = false;
        mToolBarLeftLImageView.setVisibility(GONE);
        mToolBarLeftRImageView.setVisibility(GONE);
        mActionBarLeftLImageView.setVisibility(GONE);
        mActionBarLeftRImageView.setVisibility(GONE);
        mActionBarLeftTLImageView.setVisibility(GONE);
        mActionBarLeftTRImageView.setVisibility(GONE);
    }

    /**
     * Colours the base action bar and the default toolbar; the T bar keeps its own background.
     */
    public void setToolBarBackgroundColor(int color) {
        mActionBar.setBackgroundColor(color);
        mToolBarContainer.setBackgroundColor(color);
    }

    /**
     * Turns the rightmost button into share, whose tap is forwarded to the page as "preset-share".
     * A custom icon URL remembered from setNavBar takes precedence over the preset drawable. The
     * lite bars use the day share drawable, while the toolbar uses the current day or night share
     * preset.
     */
    public void setRightShareAction() {
        if (mIsLite) {
            mActionBarRightRImageView.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(mActionBarReFreshIconUrl)) {
                mActionBarRightRImageView.setImageResource(R.drawable.neweb_sdk_toolbar_share);
            } else {
                WebCoreManager.loadImage(mActionBarRightRImageView, mActionBarReFreshIconUrl
                        , R.drawable.neweb_sdk_toolbar_share);
            }

            if (TextUtils.isEmpty(mActionBarTReFreshIconUrl)) {
                mActionBarRightTRImageView.setImageResource(R.drawable.neweb_sdk_toolbar_share);
            } else {
                WebCoreManager.loadImage(mActionBarRightTRImageView, mActionBarTReFreshIconUrl,
                        R.drawable.neweb_sdk_toolbar_share);
            }
        } else {
            mToolBarRightRImageView.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(mToolBarReFreshIconUrl)) {
                mToolBarRightRImageView.setImageResource(mToolBarShareImgRes);
            } else {
                WebCoreManager.loadImage(mToolBarRightRImageView, mToolBarReFreshIconUrl,
                        mToolBarShareImgRes);
            }
        }

        mRightREvent = "preset-share";
    }

    /**
     * Swaps the rightmost icon to refresh and makes taps reload the page natively. The button's
     * visibility is left as it was.
     */
    public void setRightFreshAction() {
        if (mIsLite) {
            if (TextUtils.isEmpty(mActionBarReFreshIconUrl)) {
                mActionBarRightRImageView.setImageResource(R.drawable.neweb_sdk_toolbar_refresh);
            } else {
                WebCoreManager.loadImage(mActionBarRightRImageView, mActionBarReFreshIconUrl,
                        R.drawable.neweb_sdk_toolbar_refresh);
            }

            if (TextUtils.isEmpty(mActionBarTReFreshIconUrl)) {
                mActionBarRightTRImageView.setImageResource(R.drawable.neweb_sdk_toolbar_refresh);
            } else {
                WebCoreManager.loadImage(mActionBarRightTRImageView, mActionBarTReFreshIconUrl,
                        R.drawable.neweb_sdk_toolbar_refresh);
            }

        } else {
            if (TextUtils.isEmpty(mToolBarReFreshIconUrl)) {
                mToolBarRightRImageView.setImageResource(mToolBarRefreshImgRes);
            } else {
                WebCoreManager.loadImage(mToolBarRightRImageView, mToolBarReFreshIconUrl,
                        mToolBarRefreshImgRes);
            }
        }
        mRightREvent = "preset-refresh";
    }

    /**
     * Hides the rightmost button on whichever bars the current mode uses and clears its event.
     */
    public void setRightNoAction() {
        if (mIsLite) {
            mActionBarRightRImageView.setVisibility(GONE);
            mActionBarRightTRImageView.setVisibility(GONE);
        } else {
            mToolBarRightRImageView.setVisibility(GONE);
        }

        mRightREvent = "";
    }

    /**
     * 更新导航条状态
     */
    private void updateNavBar(SetNavBar navBarData, final ProtocolCallback sendFromJsCallback) {
        if (navBarData == null) {
            LogUtil.error(TAG, "setNavBar, 格式错误");
            return;
        }

        // The alignment height is in dp and measured from the top of the screen. Both bars are
        // subtracted because they overlay the page. Example: 200 dp at density 3 is 600 px; minus
        // a 72 px status bar and a 144 px nav bar gives a 384 px threshold.
        if (navBarData.getAlignementHeight() > 0) {
            // 在Lite的时Webview的高度需要减去statusbar+navbat的高度.
            setLiteBarChangeHeight(DimensionUtils.dp2px(navBarData.getAlignementHeight()) - mStatusBarHeight - mNavBarHeight);
        }

        mHasTheme = navBarData.getTheme() != null;
        mCustomButton = navBarData.getButtons() != null;
        mNavBarDayNight = !mHasTheme || (TextUtils.isEmpty(navBarData.getTheme().backgroundColor) && TextUtils.isEmpty(navBarData.getTheme().titleColor));

        // Both events are reset first, so a payload without buttons leaves the rightmost button on
        // the menu preset and the other button idle.
        mRightREvent = "preset-menu";
        mRightLEvent = "";

        String graphicUrl = navBarData.getGraphicTitleUrl();
        String graphicUrlT = navBarData.getGraphicTitleAltUrl();

        boolean isTheme = false;

        if (mIsLite) {
            mToolBarContainer.setVisibility(GONE);
            mActionBar.setVisibility(mIsShowNaviBar ? VISIBLE : GONE);
            mActionBarT.setVisibility(mIsShowNaviBar ? VISIBLE : GONE);

            // A theme turns on scroll switching and snaps the cross-fade to the current scroll
            // position at once.
            if (mHasTheme) {
                mScroll = true;
                if (mScrollY > mLiteBarChangeHeight) {
                    updateLiteNavBarShow(true);
                } else if (mScrollY <= mLiteBarChangeHeight) {
                    updateLiteNavBarShow(false);
                }

                mActionBarT.setVisibility(VISIBLE);

                // Fallback colours follow the night palette only when the URL also declares "d".
                int goldBackResource = mIsNight && mFitDark ? mToolbarBackgroundDefaultNightColor : mToolbarBackgroundDefaultColor;
                int titleResource = mIsNight && mFitDark ? mTitleDefaultNightColor : mTitleDefaultColor;

                // A theme with no colours at all keeps the default look. Otherwise the given
                // colours are parsed as sent, with no "#" prepended as in applyTheme, and the
                // defaults are passed as the fallback argument.
                if (TextUtils.isEmpty(navBarData.getTheme().backgroundColor)
                        && TextUtils.isEmpty(navBarData.getTheme().titleColor)) {
                    mActionBarT.setBackgroundColor(goldBackResource);
                    mActionBarTitleT.setVisibility(mUnShowTitle ? GONE : VISIBLE);
                    mActionBarTitleT.setTextColor(titleResource);
                } else {
                    mActionBarT.setBackgroundColor(WebViewDebugUtils.parseColor(navBarData.getTheme().backgroundColor, goldBackResource));
                    if (navBarData.getTheme().titleVisible) {
                        mActionBarTitleT.setVisibility(mUnShowTitle ? GONE : VISIBLE);
                        mActionBarTitleT.setTextColor(WebViewDebugUtils.parseColor(navBarData.getTheme().titleColor, titleResource));
                    } else {
                        mActionBarTitleT.setVisibility(GONE);
                    }
                }
            } else {
                // Without a theme the T bar is hidden, scroll switching stops and the cross-fade
                // returns to the base bar.
                mActionBarT.setVisibility(GONE);
                mScroll = false;
                updateLiteNavBarShow(false);
            }

            // The base bar uses the normal icons and the T bar the alternate ones. Because both
            // passes write the shared right-hand events, the T bar pass, when it runs, decides the
            // final events.
            if (mCustomButton) {
                updateButton(navBarData, false, mActionBarLeftLImageView, mActionBarLeftRImageView,
                        mActionBarRightRImageView, mActionBarRightLImageView,
                        mActionBarLeftLImageRes, mActionBarLeftRImageRes, mActionBarRightRImageRes,
                        mActionBarMoreImgRes, mActionBarRefreshImgRes, mActionBarShareImgRes, mActionBarSearchImgRes);
                if (mHasTheme) {
                    updateButton(navBarData, true, mActionBarLeftTLImageView, mActionBarLeftTRImageView,
                            mActionBarRightTRImageView, mActionBarRightTLImageView,
                            mActionBarTLeftLImageRes, mActionBarTLeftRImageRes, mActionBarTRightRImageRes,
                            mActionBarTMoreImgRes, mActionBarTRefreshImgRes, mActionBarTShareImgRes, mActionBarTSearchImgRes);

                }
            } else {
                mActionBarRightRImageView.setImageResource(mActionBarRightRImageRes);
                mActionBarLeftLImageView.setImageResource(mActionBarLeftLImageRes);
                mActionBarLeftRImageView.setImageResource(mActionBarLeftRImageRes);

                mActionBarRightRImageView.setVisibility(VISIBLE);
                mActionBarRightLImageView.setVisibility(GONE);

                if (mHasTheme) {
                    mActionBarRightTRImageView.setImageResource(mActionBarTRightRImageRes);
                    mActionBarLeftTRImageView.setImageResource(mActionBarTLeftRImageRes);
                    mActionBarLeftTLImageView.setImageResource(mActionBarTLeftLImageRes);

                    mActionBarRightTRImageView.setVisibility(VISIBLE);
                    mActionBarRightTLImageView.setVisibility(GONE);
                }
                mRightREvent = "preset-menu";

            }
            // In lite mode isTheme is always true, so at night the toolbar overlay follows only
            // the "d" flag.
            isTheme = true;
        } else {
            mToolBarContainer.setVisibility(mIsShowNaviBar ? VISIBLE : GONE);
            mActionBar.setVisibility(GONE);
            mActionBarT.setVisibility(GONE);

            if (mHasTheme) {
                mToolBarContainer.setBackgroundColor(WebViewDebugUtils.parseColor(
                        navBarData.getTheme().backgroundColor,
                        mIsNight ? mToolBarNavBarBackgroundNightColor : mToolBarNavBarBackgroundColor));
                if (navBarData.getTheme().titleVisible && TextUtils.isEmpty(graphicUrl)) {
                    mToolBarTitleTextView.setVisibility(mUnShowTitle ? GONE : VISIBLE);
                    mToolBarTitleTextView.setTextColor(WebViewDebugUtils.parseColor(navBarData.getTheme().titleColor,
                            mIsNight ? mToolBarTitleTextNightColor : mToolBarTitleTextColor));
                } else {
                    mToolBarTitleTextView.setVisibility(GONE);
                }
                isTheme = true;
            } else {
                mToolBarContainer.setBackgroundColor(mIsNight ? mToolBarNavBarBackgroundNightColor : mToolBarNavBarBackgroundColor);
                mToolBarTitleTextView.setTextColor(mIsNight ? mToolBarTitleTextNightColor : mToolBarTitleTextColor);
            }

            if (mCustomButton) {
                updateButton(navBarData, false, mToolBarLeftLImageView, mToolBarLeftRImageView,
                        mToolBarRightRImageView, mToolBarRightLImageView,
                        mToolBarLeftLImageRes, mToolBarLeftRImageRes, mToolBarRightRImageRes,
                        mToolBarMoreImgRes, mToolBarRefreshImgRes, mToolBarShareImgRes, mToolBarSearchImgRes);
                isTheme = true;

            } else {
                // isTheme is true here only for a themed payload, which forces the day icons. The
                // night presets are used only for an unthemed page at night.
                mToolBarLeftLImageView.setImageResource(mIsNight && !isTheme ? mToolBarLeftLImageRes : R.drawable.neweb_sdk_toolbar_back);
                mToolBarLeftRImageView.setImageResource(mIsNight && !isTheme ? mToolBarLeftRImageRes : R.drawable.neweb_sdk_toolbar_close);
                mToolBarRightRImageView.setImageResource(mIsNight && !isTheme ? mToolBarRightRImageRes : R.drawable.neweb_sdk_toolbar_more);

                mToolBarRightLImageView.setVisibility(GONE);
                mToolBarRightRImageView.setVisibility(VISIBLE);
                mRightREvent = "preset-menu";
            }
        }

        updateNightCoverTheme(mIsNight, mIsNight && isTheme);

        // A graphic title replaces the text title in the default toolbar and the base bar. The
        // images load with 0 as the placeholder argument.
        if (!TextUtils.isEmpty(graphicUrl)) {
            mToolBarTitleTextView.setVisibility(GONE);

            mToolBarGraphicTitleContainer.setVisibility(mUnShowTitle ? GONE : VISIBLE);
            mActionBarGraphicTitleContainer.setVisibility(mUnShowTitle ? GONE : VISIBLE);

            WebCoreManager.loadImage(mActionBarGraphicTitle, graphicUrl, 0);
            WebCoreManager.loadImage(mToolBarGraphicTitle, graphicUrl, 0);
        } else {
            mToolBarGraphicTitleContainer.setVisibility(GONE);
            mActionBarGraphicTitleContainer.setVisibility(GONE);
        }

        // The alternate graphic title works the same way but only for the T bar.
        if (!TextUtils.isEmpty(graphicUrlT)) {
            mActionBarTitleT.setVisibility(GONE);

            mActionBarTGraphicTitleContainer.setVisibility(mUnShowTitle ? GONE : VISIBLE);
            WebCoreManager.loadImage(mActionBarTGraphicTitle, graphicUrlT, 0);
        } else {
            mActionBarTGraphicTitleContainer.setVisibility(GONE);
        }

        updateStatus(navBarData);
    }

    /**
     * Only a mode equal to "light", ignoring case, gives light icons. Any other value, or a null
     * mode, gives dark. An empty modeAlt copies mode; for example mode "LIGHT" with no modeAlt
     * makes both flags false. Without a statusBar block the previous values stay.
     */
    private void updateStatus(SetNavBar navBarData) {
        if (navBarData.getStatusBar() != null) {
            mStatusBarFrontColorDark = !"light".equalsIgnoreCase(navBarData.getStatusBar().mode);
            if (TextUtils.isEmpty(navBarData.getStatusBar().modeAlt)) {
                mStatusBarFrontColorDarkT = mStatusBarFrontColorDark;
            } else {
                mStatusBarFrontColorDarkT = !"light".equalsIgnoreCase(navBarData.getStatusBar().modeAlt);
            }
        }
    }


    /**
     * Styles one bar's buttons from the payload. Back and close use the normal or alternate icon
     * URL, or the given preset drawable when none is set. A null optional list restores the menu
     * preset, and an empty one hides both right buttons. The first entry drives the rightmost
     * button and the second the one beside it; later entries are ignored.
     */
    private void updateButton(SetNavBar navBarData, boolean isAlt, ImageView lLayout, ImageView rLayout,
                              ImageView rRultLayout, ImageView rLRultLayout,
                              int toolBarLeftLImageRes, int toolBarLeftRImageRes, int toolBarRightRImageRes,
                              int toolBarMoreImgRes, int toolBarRefreshImgRes, int toolBarShareImgRes, int toolBarSearchImgRes) {
        String backImage = "";
        if (navBarData.getButtons().back != null) {
            if (isAlt) {
                backImage = !TextUtils.isEmpty(navBarData.getButtons().back.iconAlt) ? navBarData.getButtons().back.iconAlt : "";
            } else {
                backImage = !TextUtils.isEmpty(navBarData.getButtons().back.icon) ? navBarData.getButtons().back.icon : "";
            }
        }
        if (TextUtils.isEmpty(backImage)) {
            lLayout.setImageResource(toolBarLeftLImageRes);
        } else {
            WebCoreManager.loadImage(lLayout, backImage, toolBarLeftLImageRes);
        }

        String closeImage = "";
        if (navBarData.getButtons().close != null) {
            if (isAlt) {
                closeImage = !TextUtils.isEmpty(navBarData.getButtons().close.iconAlt) ? navBarData.getButtons().close.iconAlt : "";
            } else {
                closeImage = !TextUtils.isEmpty(navBarData.getButtons().close.icon) ? navBarData.getButtons().close.icon : "";
            }
        }
        if (TextUtils.isEmpty(closeImage)) {
            rLayout.setImageResource(toolBarLeftRImageRes);
        } else {
            WebCoreManager.loadImage(rLayout, closeImage, toolBarLeftRImageRes);
        }

        if (navBarData.getButtons().optional == null) {
            rRultLayout.setImageResource(toolBarRightRImageRes);
            rRultLayout.setVisibility(VISIBLE);
            rLRultLayout.setVisibility(GONE);

            mRightREvent = "preset-menu";
            mRightLEvent = "";
        } else {
            if (navBarData.getButtons().optional.size() == 0) {
                mRightREvent = "";
                mRightLEvent = "";
                rRultLayout.setVisibility(GONE);
                rLRultLayout.setVisibility(GONE);
            } else {

                mRightREvent = updateButtonEvent(navBarData.getButtons().optional.get(0), isAlt,
                        rRultLayout, toolBarMoreImgRes, toolBarRefreshImgRes,
                        toolBarShareImgRes, toolBarSearchImgRes);

                if (navBarData.getButtons().optional.size() > 1) {
                    mRightLEvent = updateButtonEvent(navBarData.getButtons().optional.get(1), isAlt,
                            rLRultLayout, toolBarMoreImgRes, toolBarRefreshImgRes, toolBarShareImgRes,
                            toolBarSearchImgRes);
                } else {
                    rLRultLayout.setVisibility(GONE);
                    mRightLEvent = "";
                }
            }
        }
    }

    /**
     * Moves the custom view into the slot of the bar that is becoming visible, unless it is
     * already there. Only the shown T bar is marked clickable. The animator starts only when idle;
     * a request made during a run changes mShowT, and the running pass then carries the alpha
     * values toward the new target.
     */
    private void updateLiteNavBarShow(boolean isShowT) {
        if (mCustomView != null) {
            if (isShowT) {
                if (mActionBarRightTLCustomView.indexOfChild(mCustomView) < 0) {
                    if (mCustomView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                    }
                    mActionBarRightTLCustomView.addView(mCustomView);
                }
            } else {
                if (mActionBarRightLCustomView.indexOfChild(mCustomView) < 0) {
                    if (mCustomView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                    }
                    mActionBarRightLCustomView.addView(mCustomView);
                }
            }
        }

        mShowT = isShowT;

        mActionBarT.setClickable(isShowT);
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    private String updateButtonEvent(SetNavBar.Optional optional, boolean isAlt, ImageView rLayout,
                                     int toolBarRightRImageRes, int toolBarRefreshImgRes, int toolBarShareImgRes,
                                     int toolBarSearchImgRes) {
        String result = "";
        int defaultImageRes = toolBarRefreshImgRes;

        if (optional != null) {
            String icon = isAlt ? optional.iconAlt : optional.icon;

            // An entry with no icon but action "preset-share" resolves to the share preset, and
            // its event is "preset-share".
            if (TextUtils.isEmpty(icon)) {
                icon = !TextUtils.isEmpty(optional.icon) ? optional.icon : optional.action;
            }

            if (!TextUtils.isEmpty(icon)) {
                switch (icon) {
                    case "preset-menu":
                        defaultImageRes = toolBarRightRImageRes;
                        result = "preset-menu";
                        break;
                    case "preset-share":
                        defaultImageRes = toolBarShareImgRes;
                        result = !TextUtils.isEmpty(optional.action) ? optional.action : "preset-share";
                        break;
                    case "preset-search":
                        defaultImageRes = toolBarSearchImgRes;
                        result = !TextUtils.isEmpty(optional.action) ? optional.action : "preset-search";
                        break;
                    case "preset-refresh":
                        defaultImageRes = toolBarRefreshImgRes;
                        result = "preset-refresh";
                        break;
                    default:
                        result = optional.action;
                        defaultImageRes = 0;
                        break;
                }

                // A custom icon URL is remembered where setRightShareAction and
                // setRightFreshAction look: the T bar field for the alternate pass, otherwise the
                // lite or toolbar field depending on the mode.
                if (defaultImageRes == 0) {
                    if (isAlt) {
                        mActionBarTReFreshIconUrl = icon;
                    } else {
                        if (mIsLite) {
                            mActionBarReFreshIconUrl = icon;
                        } else {
                            mToolBarReFreshIconUrl = icon;
                        }
                    }

                    WebCoreManager.loadImage(rLayout, icon, defaultImageRes);
                } else {
                    rLayout.setImageResource(defaultImageRes);
                }

                // When both icon and action are empty, the button's visibility is left unchanged
                // and an empty event is returned.
                rLayout.setVisibility(VISIBLE);
            }
        } else {
            rLayout.setVisibility(GONE);
        }
        return result;
    }

    public void setWebViewLongClickListener(WebViewContainer.WebViewLongClickListener listener) {
        if (mContainer != null) {
            mContainer.setWebViewOnLongClickListener(listener);
        }
    }

    /**
     * Landscape replaces the force-not-fullscreen window flag with fullscreen, and portrait swaps
     * them back. Other orientations and non-Activity contexts leave the window alone.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (getContext() instanceof Activity) {
            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_LANDSCAPE:
                    ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    break;
                case Configuration.ORIENTATION_PORTRAIT:
                    ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    break;
            }
        }
    }

    /**
     * Clears the root background and tells the container to become transparent. The flag keeps
     * later updateError calls from repainting this view white.
     */
    public void setWebViewTransparent() {
        mTransparent = true;
        View root = findViewById(R.id.root);
        if (root != null) {
            root.setBackgroundColor(Color.TRANSPARENT);
        }
        if (mContainer != null) {
            mContainer.setWebViewTransparent();
        }
    }

    public void setWebViewUpdater(WebViewUpdater webViewUpdater) {
    }

    public void setBackPressedListener(BackPressedListener listener) {
    }

    /**
     * Hiding removes every title view at once. Showing again takes effect only through the
     * setNavBar replay below or the next applyTheme, which consult mUnShowTitle.
     */
    public void setTitleShow(boolean show) {
        mUnShowTitle = !show;
        if (mUnShowTitle) {
            mToolBarGraphicTitleContainer.setVisibility(View.GONE);
            mToolBarTitleTextView.setVisibility(View.GONE);
            mActionBarGraphicTitleContainer.setVisibility(View.GONE);
            mActionBarTitleT.setVisibility(View.GONE);
            mActionBarTGraphicTitleContainer.setVisibility(View.GONE);
        }
        if (mSetNavBar != null) {
            updateNavBar(mSetNavBar, null);
        }
    }

    /**
     * Hands the file chooser handler to the container; before the container is bound the call is
     * ignored.
     */
    public void setFileChooser(WebViewContainer.FileChooserHandler handler) {
        if (mContainer != null) {
            mContainer.setFileChooser(handler);
        }
    }


    /**
     * Hides the progress bar for good: setProgressVisibility will no longer show it.
     */
    public void hideProgressBar() {
        mIsShowPB = false;
        pb.setVisibility(GONE);
    }

    /**
     * Hides every bar now and records the choice for later visibility decisions in applyTheme and
     * updateNavBar.
     */
    public void hideNaviBar() {
        mIsShowNaviBar = false;
        mToolBarContainer.setVisibility(GONE);
        mActionBar.setVisibility(GONE);
        mActionBarT.setVisibility(GONE);
    }

    public boolean isLite() {
        return mIsLite;
    }

    /**
     * Takes a value in pixels, not dp. Only later scroll events and bar choices see the new
     * threshold; bars already switched stay as they are.
     */
    public void setLiteBarChangeHeight(float liteBarChangeHeight) {
        this.mLiteBarChangeHeight = liteBarChangeHeight;
    }

    /**
     * Right-hand preset slots whose default-toolbar drawable setToolBarMenuImage can replace.
     */
    public enum MenuType {
        REFRESH, SHARE, MORE, SEARCH
    }

    /**
     * Keeps the screen on and shows the page's fullscreen view. If one is already showing, the new
     * request is dismissed at once through its callback. Otherwise the layer is brought to the
     * front, landscape is requested (which leads to the fullscreen window flags in
     * onConfigurationChanged), and view pager swiping is stopped.
     */
    @Override
    public void onUIShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        setKeepScreenOn(true);

        if (mWebCustomView != null) {
            // 重复播放
            callback.onCustomViewHidden();

            return;
        }

        mWebCustomViewLayout.bringToFront();

        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (mContainer.getViewPager() instanceof H5ViewPager) {
            ((H5ViewPager) mContainer.getViewPager()).setCanScroll(false);
        }

        mIsFullScreen = true;
        mWebCustomView = view;
        mCustomViewCallback = callback;
        mWebCustomViewLayout.addView(mWebCustomView);
        mWebCustomViewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes onUIShowCustomView: screen-on is released, portrait is requested, pager swiping
     * returns and the view is removed from the layer. The engine's callback is told last. When
     * nothing is showing, only screen-on is released.
     */
    @Override
    public void onUIHideCustomView() {
        setKeepScreenOn(false);
        if (mWebCustomView == null) {
            return;
        }

        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (mContainer.getViewPager() instanceof H5ViewPager) {
            ((H5ViewPager) mContainer.getViewPager()).setCanScroll(true);
        }

        mIsFullScreen = false;

        mWebCustomViewLayout.removeView(mWebCustomView);
        mWebCustomView = null;
        mWebCustomViewLayout.setVisibility(View.GONE);
        mCustomViewCallback.onCustomViewHidden();

    }

    @Override
    public void onUIShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        setKeepScreenOn(false);
        if (mWebCustomView == null) {
            return;
        }

        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (mContainer.getViewPager() instanceof H5ViewPager) {
            ((H5ViewPager) mContainer.getViewPager()).setCanScroll(true);
        }

        mIsFullScreen = false;

        mWebCustomViewLayout.removeView(mWebCustomView);
        mWebCustomView = null;
        mWebCustomViewLayout.setVisibility(View.GONE);
        mCustomViewCallback.onCustomViewHidden();
    }
}
