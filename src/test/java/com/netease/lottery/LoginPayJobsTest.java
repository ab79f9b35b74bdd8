/*
 * Drives the app through its login screen, the change-phone flow, the WeChat answer screens and
 * the recharge screen, and checks toasts, visible error texts, activity state and the fake
 * server's records. Each test starts the app, reaches a screen through loginScreen or route, acts
 * on views by id name through clickId and type, then reads results back through toastOf, shown and
 * ShadowToast. Every view lookup here goes through top, the activity made current last, so
 * fromWeChat and the link test reassign it before acting on another screen. toastOf resets
 * ShadowToast before each click, so a stale toast can't satisfy an assertion.
 */
package com.netease.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.my.MyFragment;
import com.netease.lottery.util.UserUtil;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 50, 52, 55 and the WeChat callbacks: the login screen's modes and rules, change phone, pay answers. */
// The WeChat SDK ships without stack map frames (its classes can't be verified by a JVM as they are): Robolectric's
// instrumentation writes them.
@org.robolectric.annotation.Config(instrumentedPackages = "com.tencent.mm.opensdk")
public class LoginPayJobsTest extends AppTestBase {
    /**
     * The number bound to signed-in user 1001; the change-phone test expects the server record to
     * hold it and the settings screen to show it masked as 138****1001.
     */
    static final String PHONE = "13800001001";
    /**
     * Expected from each login path that reaches the login SDK, both as a toast and in the visible
     * error view under the form.
     */
    static final String SDK_ERROR = "SDK未初始化或初始化失败";

    /** A toast's text is held back for a second by a main-looper task, which the end of an earlier test in this
     *  process drops: start each test as a fresh process would. */
    @org.junit.Before
    public void freshToasts() {
        ((java.util.List<?>) field(com.netease.lottery.manager.ToastHelper.INSTANCE, "recentMessages")).clear();
    }

    /** The login screen as the signed-out My tab opens it, in the given mode (1 mail, 2 phone; the screen keeps the last). */
    LoginActivity loginScreen(int mode) {
        Activity main = startApp();
        // Logging out puts the My tab in the signed-out state the javadoc describes, so its
        // vPhoneLogin entry leads to the login screen.
        if (UserUtil.isLoggedIn()) UserUtil.logout();
        FragmentContainerActivity.startFragment(main, MyFragment.class.getName(), null);
        settle();
        // The My fragment may sit inside another fragment, so find also searches child fragment
        // managers.
        MyFragment my = find(((FragmentActivity) top).getSupportFragmentManager().getFragments(), MyFragment.class);
        clickId(my.getView(), "vPhoneLogin");
        settle();
        // The cast assumes the vPhoneLogin click made LoginActivity the current top activity.
        LoginActivity l = (LoginActivity) top;
        // Mode 0 keeps whatever mode the screen opened in; otherwise one switch click is taken to
        // reach the other mode, e.g. opened in 2 and asked for 1 gives one click, and idle(600)
        // gives the switch time before the caller reads the layouts.
        if (mode != 0 && (int) (Integer) field(l, "loginType") != mode) {
            clickId(root(), "switchLoginTypeLayout");
            idle(600);
        }
        return l;
    }

    /**
     * Depth-first search that returns the first instance of c in list order, checking a fragment
     * before its children; null when no fragment anywhere matches.
     */
    static <T extends androidx.fragment.app.Fragment> T find(java.util.List<androidx.fragment.app.Fragment> fs, Class<T> c) {
        for (androidx.fragment.app.Fragment f : fs) {
            if (c.isInstance(f)) return c.cast(f);
            T t = find(f.getChildFragmentManager().getFragments(), c);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * The current screen's decor view, the root that clickId searches for ids.
     */
    View root() {
        return top.getWindow().getDecorView();
    }

    void type(String id, String text) {
        // The field is looked up in top, so top must hold the screen being typed into.
        EditText e = top.findViewById(id(id));
        // Robolectric's Filter hands the field's Editable to performFiltering, where Android passes its String
        if (e instanceof android.widget.AutoCompleteTextView) ((android.widget.AutoCompleteTextView) e).setText(text, false);
        else e.setText(text);
    }

    /**
     * setChecked changes the box without a click event; the login buttons read its state only when
     * pressed.
     */
    void agree(boolean yes) {
        ((CheckBox) top.findViewById(id("isAgree"))).setChecked(yes);
    }

    /**
     * Returns null for a view that is invisible or gone, so assertNull means the error text is not
     * on screen.
     */
    String shown(String id) {
        TextView t = top.findViewById(id(id));
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : null;
    }

    /** Clicks a view and returns the toast it shows (the app drops a text repeated within a second). */
    String toastOf(String id) {
        // Waiting 1100 ms gets past the app's one-second drop of repeated texts, so a text equal
        // to the previous call's still shows, as with the three agreement toasts in a row.
        idle(1100);
        // After the reset, a click that shows no toast yields null instead of an earlier toast.
        ShadowToast.reset();
        clickId(root(), id);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void phoneLoginNeedsAgreementAndNumber() {
        loginScreen(2);
        // Login starts disabled and is enabled once both fields hold text; a number of three
        // spaces still counts as text for enabling, while the click treats it as empty.
        assertFalse(top.findViewById(id("login")).isEnabled());
        type("phoneNumEt", PHONE);
        type("phonePwEt", "123456");
        assertTrue(top.findViewById(id("login")).isEnabled());
        agree(false);
        // Login, get-code and WeChat login are each refused with the same agreement toast while
        // the box is unchecked.
        for (String b : new String[] {"login", "countdownTv", "loginWeixin"})
            assertEquals(b, "请先阅读并同意服务和隐私条款", toastOf(b));
        agree(true);
        type("phoneNumEt", "   ");
        assertEquals("手机号不能为空", toastOf("login"));
        assertEquals("手机号不能为空", toastOf("countdownTv"));
        // The blank-number refusal is a toast only; the form's error view stays hidden.
        assertNull(shown("phoneNumPasswordErrorTv"));
        assertTrue(top.findViewById(id("login")).isEnabled());
        assertFalse(UserUtil.isLoggedIn());
    }

    @Test
    public void phoneLoginShowsTheSdkError() {
        loginScreen(2);
        agree(true);
        type("phoneNumEt", PHONE);
        // With a valid number the get-code click passes the local checks and fails in the SDK; the
        // button keeps its label and stays enabled instead of counting down.
        assertEquals(SDK_ERROR, toastOf("countdownTv"));
        assertEquals(SDK_ERROR, shown("phoneNumPasswordErrorTv"));
        assertEquals("获取验证码", shown("countdownTv"));
        assertTrue(top.findViewById(id("countdownTv")).isEnabled());
        type("phonePwEt", "123456");
        assertEquals(SDK_ERROR, toastOf("login"));
        assertEquals(SDK_ERROR, shown("phoneNumPasswordErrorTv"));
        assertTrue(top.findViewById(id("login")).isEnabled());
        // The failed login leaves no loading dialog behind and the screen stays open.
        assertNull(field(top, "loadingDialog"));
        assertFalse(top.isFinishing());
        assertFalse(UserUtil.isLoggedIn());
    }

    @Test
    public void mailLoginChecksAccountAndPasswordThenShowsTheSdkError() {
        loginScreen(1);
        // Mode 1 shows the mail layout and hides the phone one.
        assertEquals(View.VISIBLE, top.findViewById(id("emailLoginLayout")).getVisibility());
        assertEquals(View.GONE, top.findViewById(id("phoneNumLoginLayout")).getVisibility());
        assertEquals("登录", shown("login"));
        agree(true);
        // The account is checked before the password: a blank account gives the account toast even
        // with a password present, then a blank password gives the password toast.
        type("etName", " ");
        type("etPw", "pass1001");
        assertEquals("账号不能为空", toastOf("login"));
        type("etName", "user1001@example.com");
        type("etPw", "  ");
        assertEquals("密码不能为空", toastOf("login"));
        type("etPw", "pass1001");
        assertEquals(SDK_ERROR, toastOf("login"));
        // The SDK error goes to the mail form's error view, not the phone form's.
        assertEquals(SDK_ERROR, shown("emailPasswordErrorTv"));
        assertNull(shown("phoneNumPasswordErrorTv"));
        assertFalse(UserUtil.isLoggedIn());
        // the screen opens in the mode last chosen
        top.finish();
        loginScreen(0);
        assertEquals(1, (int) (Integer) field(top, "loginType"));
    }

    @Test
    public void mailAccountSuggestsDomains() {
        loginScreen(1);
        android.widget.AutoCompleteTextView name = top.findViewById(id("etName"));
        android.widget.ListAdapter a = name.getAdapter();
        assertTrue(a instanceof com.netease.lottery.login.UrsLoginEmailAdapter);
        ((android.widget.Filterable) a).getFilter().filter("fan");
        idle(300);
        java.util.List<Object> all = new java.util.ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) all.add(a.getItem(i));
        assertEquals(java.util.Arrays.asList("fan@163.com", "fan@126.com", "fan@yeah.net"), all);
        ((android.widget.Filterable) a).getFilter().filter("fan@12");
        idle(300);
        assertEquals(1, a.getCount());
        assertEquals("fan@126.com", a.getItem(0));
    }

    @Test
    public void thirdPartyLoginUnavailableLeavesTheScreenSignedOut() {
        loginScreen(2);
        agree(true);
        // With the box checked, each third-party button fails with the SDK text in the phone
        // form's error view and leaves no loading dialog.
        for (String b : new String[] {"loginWeixin", "loginQQ", "loginWeibo"}) {
            assertEquals(b, SDK_ERROR, toastOf(b));
            assertEquals(SDK_ERROR, shown("phoneNumPasswordErrorTv"));
            assertNull(field(top, "loadingDialog"));
        }
        assertFalse(top.isFinishing());
        assertFalse(UserUtil.isLoggedIn());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        loginScreen(2);
        // Each pair holds a clicked id and a path that must appear in the opened page's arguments.
        String[][] links = {{"isAgreeClause", "html/loginagreement-android.html"}, {"privacyTextEntrance", "html/privacypolicy.html"},
                {"tvForgetPsd", "reg_mob2_retake_pw.jsp"}, {"tvPhoneReg", "reg_mob2.jsp"}};
        Activity login = top;
        for (String[] l : links) {
            // top is set back to the login screen before each click, since the previous pass left
            // the web screen current.
            top = login;
            clickId(root(), l[0]);
            Activity web = startNext();
            assertEquals(l[0], "com.netease.lottery.manager.web.fragment.DefaultWebFragment", web.getIntent().getStringExtra("fragment_name"));
            // The arguments Bundle is searched in its string form, so the check holds whichever
            // key carries the address.
            String args = String.valueOf(((FragmentActivity) web).getSupportFragmentManager().getFragments().get(0).getArguments());
            assertTrue(l[0] + " " + args, args.contains(l[1]));
        }
    }

    /**
     * Opens a screen by route type number through the app's router, with top as the context, and
     * returns whatever is current after settling; the tests use 100 for settings, 1 for a web page
     * and 16 for recharge.
     */
    Activity route(int type, String param) {
        com.netease.lottery.util.OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, type, param, null);
        settle();
        return top;
    }

    /** Job 52: personal settings -> phone: the bound number is confirmed by its code, then a new one is bound. */
    @Test
    public void changePhoneConfirmsTheOldNumberThenBindsTheNew() {
        startApp();
        signIn();
        Activity p = route(100, null);
        // The settings screen masks the middle four digits of the bound number.
        assertEquals("138****1001", ((TextView) p.findViewById(id("vPhoneText"))).getText().toString());
        clickId(p.getWindow().getDecorView(), "vPhoneLayout");
        // The request intent is kept so the binding screen's result can be handed back at the end.
        Intent asked = org.robolectric.Shadows.shadowOf(p).peekNextStartedActivityForResult().intent;
        Activity u = startNext();
        assertEquals("修改常用手机", shown("vPhoneNumberTitle"));
        EditText number = u.findViewById(id("vPhoneNumberEdit"));
        // The number field is locked in the first step, where the old number is confirmed by its
        // code.
        assertFalse(number.isEnabled());
        clickId(root(), "vPhoneNumberGetCode");
        // Waits for both the server to have issued a code and the button to be disabled by its
        // countdown.
        assertTrue(await(() -> server.lastCode(PHONE) != null && codeSent(u)));
        type("vPhoneCodeEdit", server.lastCode(PHONE));
        clickId(root(), "vBindPhoneNumber");
        // Confirming the old number unlocks and clears the field for the new one, and the server
        // still holds PHONE.
        assertTrue(await(() -> number.isEnabled() && number.getText().length() == 0));
        assertEquals(PHONE, server.user(1001).get("phone").getAsString());
        type("vPhoneNumberEdit", "13922223333");
        clickId(root(), "vPhoneNumberGetCode");
        assertTrue(await(() -> server.lastCode("13922223333") != null && codeSent(u)));
        type("vPhoneCodeEdit", server.lastCode("13922223333"));
        clickId(root(), "vBindPhoneNumber");
        // The binding screen finishes once the new number is bound on the server.
        assertTrue(await(u::isFinishing));
        assertEquals("13922223333", server.user(1001).get("phone").getAsString());
        // The binding screen's result code and intent are delivered to the settings screen by
        // hand, matched to the intent it started with, after which it shows the new masked number.
        org.robolectric.Shadows.shadowOf(p).receiveResult(asked, org.robolectric.Shadows.shadowOf(u).getResultCode(), org.robolectric.Shadows.shadowOf(u).getResultIntent());
        assertEquals("139****3333", ((TextView) p.findViewById(id("vPhoneText"))).getText().toString());
    }

    /** The screen has the send's answer: its get-code button counts down. */
    boolean codeSent(Activity u) {
        return !u.findViewById(id("vPhoneNumberGetCode")).isEnabled();
    }

    /** WeChat's answer as WeChat sends it (the SDK's message channel, with its checksum) to the given entry screen. */
    Activity fromWeChat(Class<? extends Activity> entry, com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        android.os.Bundle b = new android.os.Bundle();
        // The response writes itself into the bundle the SDK's message channel carries.
        resp.toBundle(b);
        com.tencent.mm.opensdk.channel.MMessageActV2.Args a = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        // Package and class name the entry activity that should receive the answer.
        a.targetPkgName = "com.netease.lotterynews";
        a.targetClassName = entry.getName();
        a.token = "com.tencent.mm.openapi.token";
        a.bundle = b;
        // send must succeed and start an activity on the application; that started intent is then
        // taken from the shadow and launched with a full lifecycle.
        assertTrue(com.tencent.mm.opensdk.channel.MMessageActV2.send(org.robolectric.RuntimeEnvironment.getApplication(), a));
        Intent i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        i.putExtra("wx_token_key", "com.tencent.mm.openapi.token"); // what WeChat's side adds to its answers
        // The entry screen becomes top so later helpers look inside it; idle(100) lets its
        // handling of the answer run.
        top = org.robolectric.Robolectric.buildActivity(entry, i).setup().get();
        idle(100);
        return top;
    }

    /** WXPayEntryActivity: a cancelled payment says so; a finished one is checked with the server; the balance stays. */
    @Test
    public void wechatPayAnswerIsCheckedWithTheServer() {
        startApp();
        signIn();
        com.tencent.mm.opensdk.modelpay.PayResp cancel = new com.tencent.mm.opensdk.modelpay.PayResp();
        cancel.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL;
        ShadowToast.reset();
        Activity c = fromWeChat(com.netease.lotterynews.wxapi.WXPayEntryActivity.class, cancel);
        // A cancel shows the user_cancel text, finishes the screen and posts no status check.
        assertEquals(c.getString(com.netease.lotterynews.R.string.user_cancel), ShadowToast.getTextOfLatestToast());
        assertTrue(c.isFinishing());
        assertFalse(requested("POST /api/front/pay/status/check"));
        com.tencent.mm.opensdk.modelpay.PayResp done = new com.tencent.mm.opensdk.modelpay.PayResp();
        done.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK;
        done.extData = "wx-trade-1";
        Activity d = fromWeChat(com.netease.lotterynews.wxapi.WXPayEntryActivity.class, done);
        // A successful answer leads to a status-check POST, after which the screen finishes.
        assertTrue(await(() -> requested("POST /api/front/pay/status/check")));
        assertTrue(await(d::isFinishing));
        // The balance of user 1001 stays at 0 after the check.
        assertEquals(0.0, server.balance(1001), 0);
    }

    /** WXEntryActivity: WeChat's answer to a share the page started reaches the page (3 = shared). */
    @Test
    public void wechatShareAnswerReachesThePage() {
        startApp();
        signIn();
        // Route type 1 opens the fake server's page, whose WebView is found by searching the view
        // tree.
        route(1, server.url() + "offline/medal.html");
        Activity page = top;
        android.webkit.WebView w = view(page.getWindow().getDecorView(), android.webkit.WebView.class);
        ShadowToast.reset();
        ((app.bridge.JsBridge) org.robolectric.Shadows.shadowOf(w).getJavascriptInterface("extra")).postMessage("share",
                "{\"params\":{\"type\":2,\"imageType\":0,\"title\":\"medal\"},\"callbackId\":\"wx1\"}");
        // The share goes through the extra bridge with callbackId wx1 and ends in the
        // wx_not_installed toast.
        assertTrue(await(() -> page.getString(com.netease.lotterynews.R.string.wx_not_installed).equals(ShadowToast.getTextOfLatestToast())));
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp r = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
        r.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK;
        // The share answer reaches WXEntryActivity, which finishes at once.
        Activity e = fromWeChat(com.netease.lotterynews.wxapi.WXEntryActivity.class, r);
        assertTrue(e.isFinishing());
        String answer = "javascript:handleMessageFromNative({\"name\":\"wx1\",\"params\":{\"data\":3}})";
        // The page gets the callback named wx1 with data 3 through handleMessageFromNative.
        assertTrue(await(() -> answer.equals(org.robolectric.Shadows.shadowOf(w).getLastEvaluatedJavascript())));
    }

    /** Job 55, WeChat Pay chosen in the recharge screen's channel sheet: the payment server issues no order, so the
     *  pay SDK is not started; the screen shows the refusal, stays open, keeps the choice; the balance is unchanged. */
    @Test
    public void rechargeByWechatPayShowsTheRefusal() {
        startApp();
        signIn();
        Activity pay = route(16, null);
        assertTrue(await(() -> requested("GET /api/front/goods/v2/list") && goods(pay) > 0)); // the reply selects the first goods
        ((CheckBox) pay.findViewById(id("vIsAgree"))).setChecked(true);
        // The channel sheet is a view in the recharge screen, so its visibility is read from pay.
        clickId(root(), "choose_pay_type");
        assertEquals(View.VISIBLE, pay.findViewById(id("vDialogChoosePayType")).getVisibility());
        clickId(root(), "vWechatPay");
        // The reset comes after the sheet clicks so only toasts from buying count.
        ShadowToast.reset();
        clickId(root(), "vBuy");
        // Buying hides the sheet at once, before the server's refusal arrives.
        assertEquals(View.GONE, pay.findViewById(id("vDialogChoosePayType")).getVisibility());
        assertTrue(await(() -> "暂不支持该支付方式".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(requested("POST /api/front/pay"));
        assertFalse(pay.isFinishing());
        // The chosen channel is stored under pay_type_key as 3 although the payment was refused.
        assertEquals(3, com.netease.lottery.util.SpUtil.getInt("pay_type_key", 0));
        assertEquals(0.0, server.balance(1001), 0);
    }

    /** The goods the recharge screen lists. */
    int goods(Activity pay) {
        return ((androidx.recyclerview.widget.RecyclerView) pay.findViewById(id("vRecyclerView"))).getAdapter().getItemCount();
    }

    /** Job 55, UnionPay: the server issues an unpaid order for the amount typed; nepaggregate opens its UnionPay
     *  screen, whose channel SDK is unavailable, so the payment fails: the screen says so, the order stays unpaid. */
    @Test
    public void rechargeByUnionPayReachesThePaySdkAndStaysUnpaid() {
        startApp();
        signIn();
        Activity pay = route(16, null);
        assertTrue(await(() -> requested("GET /api/front/goods/v2/list") && goods(pay) > 0)); // the reply selects the first goods
        ((CheckBox) pay.findViewById(id("vIsAgree"))).setChecked(true);
        // The typed amount 6 becomes the order's amount 6.0.
        type("vInputPayNumber", "6");
        clickId(root(), "choose_pay_type");
        clickId(root(), "vUnionPay");
        // Counting PayOrder records first lets the new order be picked by index, e.g. 4 records
        // before puts the new one at index 4.
        int orders = coll("PayOrder").size();
        ShadowToast.reset();
        clickId(root(), "vBuy");
        // await retries startNext until the UnionPay screen is current; it is already finishing
        // and leaves no current payment on the stack.
        assertTrue(await(() -> startNext() instanceof com.netease.nepaggregate.sdk.unionpay.UnionPayActivity));
        Activity sdk = top;
        assertTrue(sdk.isFinishing());
        assertNull(com.netease.nepaggregate.sdk.PayActivityStack.getInstance().currentPay);
        assertTrue(await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(pay.isFinishing());
        assertEquals(orders + 1, coll("PayOrder").size());
        com.google.gson.JsonObject o = coll("PayOrder").get(orders).getAsJsonObject();
        // Owner, pay type, amount and status are joined so one assertion reports all four: user
        // 1001, type 6, 6.0, unpaid.
        assertEquals("1001 6 6.0 unpaid", o.get("owner").getAsString() + " " + o.get("payType").getAsInt() + " "
                + o.get("amount").getAsDouble() + " " + o.get("status").getAsString());
        // The order's trade id is absent from the server's paid set for user 1001.
        assertFalse(server.set("1001", "paid").contains(o.get("tradeId").getAsString()));
        assertEquals(0.0, server.balance(1001), 0);
    }

    /**
     * Depth-first search of the view tree returning v itself when it matches, else the first match
     * among children in order; null when none matches.
     */
    static <T extends View> T view(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T t = view(((android.view.ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }
}
