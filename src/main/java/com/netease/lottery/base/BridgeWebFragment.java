/*
 * Base fragment that hosts a bridge-enabled BaseWebView together with an error view, both supplied
 * by subclasses. It reads the url and title from its arguments, sets up the WebView once, and
 * switches between content and error states from the page callbacks. Calls from the page arrive
 * through onBridgeMessage and onJsBridgeCall. Native events received through EventBus are passed
 * back to the page as JavaScript calls. A follow attempt made while logged out is stored in
 * pendingFollowEvent and repeated when a login event arrives.
 */
package com.netease.lottery.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.netease.lottery.app.Lottery;
import com.netease.lottery.event.FollowEvent;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.PayEvent;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.manager.web.protocol.TrackerProtocol;
import com.netease.lottery.model.WebViewToolBarModel;
import com.netease.lottery.util.UserUtil;
import com.netease.lottery.util.LogUtil;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

import app.share.WebShareBridge;

import follow.FollowManager;

import jsbridge.JsMessage;
import jsbridge.JsBridge;

import com.netease.jsbridge.core.JsCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BridgeWebFragment extends LazyLoadBaseFragment implements BaseWebView.WebViewCallback {
    protected BaseWebView webView;
    public NetworkErrorView errorView;
    /**
     * Page address from the "web_view_key" argument; used for loading, for retry and for the
     * navhidden check.
     */
    private String url;
    private String title;
    /**
     * A follow waiting for login. It is set only when follow runs logged out, and cleared by the
     * next follow call or by a non-login event.
     */
    private FollowEvent pendingFollowEvent = null;

    public abstract BaseWebView createWebView();

    public abstract NetworkErrorView createErrorView();

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Uses the url and title that readArguments stored; both are still null if it has not run
        // yet.
        if (isTitleBarGone())
            hideTitleBar();
        else
            setTitle(title);
        initWebView();

        // Back steps through the web history first and closes the host activity only when there is
        // none left.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    getActivity().finish();
                }
            }
        });
        showState(4);
    }

    /**
     * Sets up the view that createWebView returns and loads the url; does nothing when that view is
     * already set up, so subclasses may call it again after onViewCreated.
     */
    protected void initWebView() {
        BaseWebView view = createWebView();
        // Returning early when the same view is already set up keeps repeated calls from loading
        // the page twice.
        if (view != null && view == webView) return;
        webView = view;
        errorView = createErrorView();
        // The callback is registered before the first load, so that load's start, finish and title
        // events reach this fragment.
        webView.setCallNative(this);
        LogUtil.log("-=-url", "BridgeWebFragment initJsBridge loadUrl: " + url);
        webView.loadInitialUrl(url);
        webView.addJavascriptInterface(new WebShareBridge(getActivity(), webView), "shareUtil");
    }

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        readArguments();
    }

    protected void readArguments() {
        // Without arguments the url and title stay null.
        if (getArguments() == null)
            return;
        url = getArguments().getString("web_view_key");
        title = getArguments().getString("web_title", "");
        // The page title is also stored as the page-info title.
        getPageInfo()._pt = title;
    }


    @Override
    public void onInvisible() {
        super.onInvisible();
        if (webView != null) {
            // Tells the page it was hidden by running its onPause() function; onVisible runs
            // onResume() to match.
            webView.callJs("onPause()");
        }
    }

    @Override
    public void onVisible(boolean isFirstVisible) {
        super.onVisible(isFirstVisible);
        if (webView != null) {
            webView.callJs("onResume()");
        }
        onVisible();
    }

    /** Called each time the fragment becomes visible. */
    public void onVisible() {
    }

    @Override
    public void onTitleReceived(WebView view, String newTitle) {
        // The title reported by the page replaces the toolbar title.
        setTitle(newTitle);
    }

    @Override
    public void onPageStart() {
        if(!UserUtil.isFragmentInvalid(this)) {
            showState(4);
        }
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        try {
            // A tel: link opens a confirm dialog titled with the number, so "tel:12345" shows
            // "12345". The positive button hands the full URL to the system, and the negative
            // button only closes the dialog.
            if (url.startsWith("tel:")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(url.substring(4));
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                return true;
            }else if(url.startsWith("weixin://") || url.startsWith("alipays://")) {
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(in);
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
            return true;
        }
        // Any other URL is left to the WebView.
        return false;
    }

    /**
     * 1 shows the error page with a retry action, 3 shows the web content,
     * 4 is used when a page starts loading.
     */
    public void showState(int state) {
        switch (state) {
            case 1:
                webView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorView.setErrorState(0, R.mipmap.network_error, R.mipmap.no_data, "",null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(url)) {
                            // Retry reloads the current page only when a url was given; with no
                            // url the button does nothing.
                            webView.reload();
                        }
                    }
                });
                break;
            case 3:
                webView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
            case 4:
                errorView.showErrorLayout(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBridgeMessage(JsBridge bridge, JsMessage message) {
        // Bridge messages from BaseWebView are routed through onJsBridgeCall so that subclasses
        // can override one handler.
        onJsBridgeCall(bridge, message);
    }

    /** Handles one call from the page; subclasses answer their own calls and pass the rest here. */
    public void onJsBridgeCall(JsCallback callback, com.netease.jsbridge.core.JsMessage message) {
        try {
            String action = message.action;
            // Only tracker and setToolbar are acted on here. The listed actions are accepted and
            // ignored, and unknown actions are ignored as well.
            if(action.equals("openNativeActivity")){
                // do nothing here
            }else if(action.equals("tracker")){
                try {
                    // Tracker data that fails to parse or to send is dropped, so a bad tracking
                    // call never disturbs the page.
                    TrackerProtocol.Param trackerParam = new Gson().fromJson(message.data,TrackerProtocol.Param.class);
                    TrackerProtocol.track(trackerParam,webView == null ? null : webView.getUrl());
                }catch (Exception e){
                }
            } else if (action.equals("setToolbar")) {
                // The page can restyle the toolbar by sending a toolbar model as JSON.
                WebViewToolBarModel toolBar
                        = new Gson().fromJson(message.data,WebViewToolBarModel.class);
                applyTitleBar(toolBar);
            }else if(action.equals("getSystemBarHeight") ||
                    action.equals("userClosed")||
                    action.equals("updateAppVersion") ||
                    action.equals("updateUserInfo") || action.equals("setLiveRemindSurpriseMatch")
                    || action.equals("cancelInteractivePopGesture") || action.equals("CloseAndToBalance")
                    || action.equals("setLayerType") || action.equals("purchaseThread") || action.equals("followExpert")
                    || action.equals("setLocalData") || action.equals("getLocalData") || action.equals("setHomeBetTime")
                    || action.equals("setYidunSeniorCollectStatus") || action.equals("getYidunToken")) {
                // do nothing here
            } else if(action.equals("finish")){
                // do nothing here
            }
        }catch (Exception e){
            // A null action or bad toolbar JSON ends up here and is only logged.
            e.printStackTrace();
        }
    }

    private boolean isTitleBarGone() {
        try {
            String paramValue = Uri.parse(url).getQueryParameter("navhidden");
            if (paramValue != null && paramValue.equals("1")) {
                return true;
            }

            // Otherwise the "web_is_title_bar_gone" argument decides, defaulting to shown.
            if (getArguments() != null && getArguments().getBoolean("web_is_title_bar_gone", false)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // A null url makes Uri.parse throw, so false is returned before the argument flag is
            // checked.
            return false;
        }
    }

    @Override
    public void onPageFinish(boolean failed) {
        if(!UserUtil.isFragmentInvalid(this)) {
            // A failed load switches to the retry error state (1); a successful one shows the
            // content (3).
            if (failed) {
                showState(1);
            } else {
                showState(3);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // True tells the host that back was consumed by web history; FragmentContainerActivity
        // then does not close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscriber methods active for
        // the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            // Dropping the reference makes the event handlers skip their JavaScript calls after
            // destruction.
            webView = null;
        }
    }
    private void follow(boolean hasFollow, long id) {
        // Clears the pending follow first, so a replay started by onLoginEvent runs only once.
        pendingFollowEvent = null;
        if (!UserUtil.isLogin()) {
            // While logged out, the login screen opens and the follow is kept so it can be
            // repeated after a successful login.
            LoginActivity.startWithLink(Lottery.getContext(), getPageInfo().createLinkInfo("头图", "11"));
            pendingFollowEvent = new FollowEvent(hasFollow, id, "expert",false);
        } else {
            FollowManager.INSTANCE.follow(getActivity(), hasFollow, id, null);
        }
    }
    @Subscribe
    public void onFollowEvent(FollowEvent followEvent) {
        // Only "expert" follow events are passed on; for example, id 42 with hasFollow true runs
        // "callFollowExpert(42,true)" in the page.
        if (followEvent.getType().equals("expert") && webView != null) {
            webView.callJs("callFollowExpert(" + followEvent.getId() + "," + followEvent.getHasFollow() + ")");
        }
    }
    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        // isLogin is a nullable Boolean; only an explicit true replays the pending follow, and
        // anything else discards it.
        if (loginEvent.isLogin != null &&loginEvent.isLogin) {
            if (pendingFollowEvent != null) {
                follow(pendingFollowEvent.getHasFollow(), pendingFollowEvent.getId());
            }
        } else {
            pendingFollowEvent = null;
        }
    }

    @Subscribe
    public void onPayEvent(PayEvent payEvent) {
        if (webView != null) {
            // The pay event type is inserted into the JavaScript call exactly as its string form
            // reads.
            webView.callJs("callPayEvent(" + payEvent.type + ")");
        }
    }
}
