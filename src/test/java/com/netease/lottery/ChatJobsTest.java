package com.netease.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.lottery.competition.details.fragments.chat.ChatFragment;
import com.netease.lottery.util.OpenNativeActivityUtil;
import com.netease.lottery.util.UserUtil;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Match chat room (jobs 26-28): mentions, user card, hiding a user, identity, phone gate, emoji, red packets. */
public class ChatJobsTest extends AppTestBase {

    /** Each test starts signed out, with no user hidden (both are kept by the process across tests). */
    @Before
    public void signedOut() throws Exception {
        UserUtil.logout();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> com.netease.lottery.database.repository.HideUserRepository.INSTANCE.removeHideUser(0L, 1002L, c));
        com.netease.lottery.competition.details.CompetitionMainVM.Companion.getBlockUserIds().remove(1002L);
    }

    /** Signs a user in as a mail login ends (as AppTestBase.signIn does for user 1001). */
    private void signIn(String account, String password) {
        okhttp3.FormBody body = new okhttp3.FormBody.Builder().add("account", account).add("password", password).build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "login/mail").post(body).build()).execute()) {
            com.netease.urs.model.LoginResult result = new com.netease.urs.model.LoginResult();
            result.setToken(JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
            java.lang.reflect.Method m = com.netease.lottery.login.LoginHelper.class.getDeclaredMethod("onUrsSuccess", int.class, Object.class);
            m.setAccessible(true);
            m.invoke(new com.netease.lottery.login.LoginHelper(top, null), com.netease.lottery.login.LoginHelper.TYPE_EMAIL, result);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertTrue(await(UserUtil::isLogin));
    }

    /** Starts the app, signs user 1001 in and opens match 3001's chat room through the router; returns the room. */
    private ChatFragment chatRoom() {
        startApp();
        signIn();
        ChatFragment chat = awaitFragment(open(), ChatFragment.class);
        // the room's info (its user, its bottom bar) has come
        assertTrue(await(() -> Boolean.TRUE.equals(chat.getChatViewModel().getFirstLoadFlag().getValue())));
        return chat;
    }

    /** Opens match 3001's chat tab through the app's router; returns the match page. */
    private Fragment open() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, 43, "3001", null);
        Fragment page = opened(com.netease.lottery.competition.details.CompetitionMainFragment.class);
        assertTrue(await(() -> requested("POST /api/front/pushChat/sub")));
        return page;
    }

    /** The first fragment of the activity the app opens, once it is of the class and made with its view. */
    private Fragment opened(Class<?> c) {
        java.util.function.Supplier<Fragment> f = () -> top instanceof FragmentActivity && !((FragmentActivity) top).getSupportFragmentManager().getFragments().isEmpty()
                ? ((FragmentActivity) top).getSupportFragmentManager().getFragments().get(0) : null;
        assertTrue("no " + c.getSimpleName(), await(() -> {
            startNext();
            return c.isInstance(f.get()) && f.get().getView() != null;
        }));
        return f.get();
    }

    /** Another client of the room: user 1002 sends a message to match 3001's chat through the server. */
    private static void otherSays(String content) {
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(server.url() + "api/front/pushChat/message/send").newBuilder()
                .addQueryParameter("chatId", "3001").addQueryParameter("content", content).addQueryParameter("status", "0").build();
        okhttp3.Request r = new okhttp3.Request.Builder().url(url).header("User-id", "1002").header("User-tk", "tk-1002")
                .post(okhttp3.RequestBody.create(new byte[0])).build();
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(r).execute()) {
            assertTrue(res.isSuccessful());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The message text view of the room's row that shows the text. */
    private TextView row(ChatFragment chat, String content) {
        RecyclerView list = chat.getView().findViewById(id("vRecyclerView"));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = text(list.getChildAt(i), content);
            if (t != null) return t;
        }
        return null;
    }

    /** Taps the clickable part of a message row that covers the text (e.g. the sender's nickname). */
    private void tapSpan(TextView t, String part) {
        Spanned s = (Spanned) t.getText();
        int at = s.toString().indexOf(part);
        ClickableSpan[] spans = s.getSpans(at, at + part.length(), ClickableSpan.class);
        assertTrue(s.toString(), spans.length > 0);
        spans[0].onClick(t);
        idle(400);
    }

    private View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        return p.getContentView();
    }

    private static JsonObject lastMessage() {
        JsonElement e = coll("BodyModel").get(coll("BodyModel").size() - 1);
        return e.getAsJsonObject().getAsJsonObject("data");
    }

    // ---- job 26: @ a user from their nickname

    @Test
    public void mentioningAUserSendsTheMentionWithTheMessage() {
        ChatFragment chat = chatRoom();
        otherSays("今天红队必胜");
        assertTrue(await(() -> row(chat, "今天红队必胜") != null));
        tapSpan(row(chat, "今天红队必胜"), "球迷二号");
        clickId(popup(), "vCallTa");
        EditText input = chat.getView().findViewById(id("vContent"));
        assertTrue(input.getText().toString(), input.getText().toString().startsWith("@球迷二号 "));
        input.append("一起看球");
        clickId(chat.getView(), "vSend");
        assertTrue(await(() -> coll("BodyModel").size() > 0 && lastMessage().get("content").getAsString().endsWith("一起看球")));
        JsonObject at = JsonParser.parseString(lastMessage().get("atUserIdInfo").getAsString()).getAsJsonObject();
        assertEquals(1002, at.get("userId").getAsLong());
        assertEquals(0, at.get("position").getAsInt());
    }

    // ---- job 26: user card and hiding a user, from the sender's nickname

    @Test
    public void userCardShowsTheSendersChatProfileFromTheServer() {
        ChatFragment chat = chatRoom();
        otherSays("蓝队要输");
        assertTrue(await(() -> row(chat, "蓝队要输") != null));
        tapSpan(row(chat, "蓝队要输"), "球迷二号");
        clickId(popup(), "vViewProfile");
        View card = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(await(() -> text(card, "铁杆球迷") != null));
        assertTrue(requested("GET /api/front/chatRoom/chatUserInfo/1002"));
        assertNotNull(text(card, "球迷二号"));
    }

    @Test
    public void aHiddenUsersMessagesNoLongerShow() {
        ChatFragment chat = chatRoom();
        otherSays("第一句");
        assertTrue(await(() -> row(chat, "第一句") != null));
        tapSpan(row(chat, "第一句"), "球迷二号");
        clickId(popup(), "vViewHide");
        // the confirm dialog's button texts are hidden strings in the given code (empty), so it shows no buttons;
        // its confirm does HideUserRepository.insertHideUser(0, userId), done here as it would
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.netease.lottery.normal.Dialog.NormalDialog);
        new Thread(() -> com.netease.lottery.database.repository.HideUserRepository.INSTANCE.insertHideUser(0L, 1002L)).start();
        assertTrue(await(() -> com.netease.lottery.competition.details.CompetitionMainVM.Companion.getBlockUserIds().contains(1002L)));
        otherSays("被屏蔽后这句");
        long hidden = lastMessage().get("msgId").getAsLong();
        ((EditText) chat.getView().findViewById(id("vContent"))).setText("我还在");
        clickId(chat.getView(), "vSend");
        // the room has received (and passed through its filter) the hidden user's message
        assertTrue(await(() -> row(chat, "我还在") != null && (long) field(chat.getChatViewModel(), "latestMsgId") >= hidden));
        assertEquals(null, row(chat, "被屏蔽后这句"));
    }

    // ---- job 26: switching the chat identity (VIP / normal)

    @Test
    public void switchingToNormalIdentityIsKeptByTheServerAndTheRoom() {
        ChatFragment chat = chatRoom();
        assertTrue(await(() -> chat.getCurrentUser() != null && chat.getCurrentUser().getUserLevelId() == 3));
        clickId(chat.getView(), "vMoreFeatures");
        com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.BottomMaskManager masks = lazy(chat, "bottomMask");
        clickId(masks.getCurrentMask().getView(), "vIdentity");
        // the identity mask is queued behind the more-features mask (addMask(mask, false)); its own view is used
        java.util.List<?> queue = field(masks, "maskQueue");
        View mask = ((com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.MaskItem) queue.get(queue.size() - 1)).getView();
        assertEquals("使用中", ((TextView) mask.findViewById(id("vVipButton"))).getText().toString());
        clickId(mask, "vNormalButton");
        assertTrue(await(() -> chat.getCurrentUser().getUserLevelId() == 9));
        assertTrue(requested("POST /api/front/pushChat/switchUserIdentify"));
        for (JsonElement e : coll("ChatUser")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == 1001) assertEquals(9, e.getAsJsonObject().get("userLevelId").getAsInt());
        }
    }

    // ---- job 26: following a match from the room before its chat opens

    @Test
    public void followBeforeTheChatOpensWorksAfterTheRoomsViewIsMadeAgain() {
        startApp();
        signIn();
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, 43, "3003", null);
        Fragment f = awaitFragment(opened(com.netease.lottery.competition.details.CompetitionMainFragment.class), com.netease.lottery.competition.details.fragments.chat.ChatBeforeFragment.class);
        // a pager or the room's back stack drops the view and makes it again, the fragment staying
        f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
        f.getParentFragmentManager().beginTransaction().attach(f).commitNow();
        TextView follow = f.getView().findViewById(id("follow"));
        String was = follow.getText().toString();
        follow.performClick();
        assertTrue(await(() -> follow.isEnabled() && !was.equals(follow.getText().toString())));
    }

    // ---- job 26: sending an emoji from the expression panel

    @Test
    public void anEmojiPickedFromThePanelIsSent() {
        ChatFragment chat = chatRoom();
        clickId(chat.getView(), "vBiaoqing");
        com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.BottomMaskManager masks = lazy(chat, "bottomMask");
        View board = masks.getCurrentMask().getView();
        // the panel's grid laid out with its cells
        assertTrue(await(() -> grid(board) != null && grid(board).getChildCount() > 0));
        RecyclerView grid = grid(board);
        String emoji = new String(Character.toChars(com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.EmojiCodes.INSTANCE.getCodes().get(0)));
        // the first cell shows its emoji inside the window, as the user sees and taps it
        TextView cell = grid.getChildAt(0).findViewById(id("vEmojiView"));
        assertEquals(emoji, cell.getText().toString());
        assertTrue(cell.isShown() && cell.getWidth() > 0 && cell.getHeight() > 0 && cell.getGlobalVisibleRect(new android.graphics.Rect()));
        grid.getChildAt(0).performClick();
        EditText input = chat.getView().findViewById(id("vContent"));
        assertEquals(emoji, input.getText().toString());
        clickId(chat.getView(), "vSend");
        assertTrue(await(() -> coll("BodyModel").size() > 0 && emoji.equals(lastMessage().get("content").getAsString())));
        assertEquals(1001, lastMessage().get("userId").getAsLong());
    }

    private static RecyclerView grid(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = grid(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }


    // ---- job 28: grabbing a red packet in the room

    /** Another user of the room posts to the server (query parameters, as the app's Retrofit calls send them). */
    private static void as(long user, String path, String... kv) {
        okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.get(server.url() + path).newBuilder();
        for (int i = 0; i < kv.length; i += 2) url.addQueryParameter(kv[i], kv[i + 1]);
        okhttp3.Request r = new okhttp3.Request.Builder().url(url.build()).header("User-id", "" + user).header("User-tk", "tk-" + user)
                .post(okhttp3.RequestBody.create(new byte[0])).build();
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(r).execute()) {
            assertTrue(res.body().string().contains("\"code\":200"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** User 1002 sends a red packet of red beans in shares to match 3001's room; returns the server's packet. */
    private static JsonObject packetSent(int red, int shares) {
        server.setBalance(1002, red);
        as(1002, "api/front/redPackage/send", "chatId", "3001", "red", "" + red, "total", "" + shares);
        synchronized (server) { // the live packet (tests change it), read under the server's lock
            return server.coll("RedPackage").get(server.coll("RedPackage").size() - 1).getAsJsonObject();
        }
    }

    /** The open overlay of the room (grab popup, result masks) of the given class. */
    private static razerdp.basepopup.BasePopupWindow overlay(ChatFragment chat, Class<?> c) {
        for (Object o : ((com.netease.lottery.competition.details.fragments.chat.mask.chat_mask.MaskManager) lazy(chat, "chatMask")).getOverlays())
            if (c.isInstance(o)) return (razerdp.basepopup.BasePopupWindow) o;
        return null;
    }

    /** Opens the grab popup from the room's grab button once the packet's message is in. */
    private View grabPopup(ChatFragment chat) {
        View button = chat.getView().findViewById(id("vGrabRedPackage"));
        assertTrue(await(() -> button.getVisibility() == View.VISIBLE));
        button.performClick();
        assertTrue(await(() -> overlay(chat, com.netease.lottery.competition.details.fragments.chat.mask.chat_mask.GrabRedPackagePopup.class) != null));
        View popup = overlay(chat, com.netease.lottery.competition.details.fragments.chat.mask.chat_mask.GrabRedPackagePopup.class).getContentView();
        assertEquals("球迷二号", ((TextView) popup.findViewById(id("vUserName"))).getText().toString());
        return popup;
    }

    @Test
    public void grabbingARedPacketShowsTheShareTakesItFromThePacketAndListsItInTheDetail() {
        ChatFragment chat = chatRoom();
        double before = server.balance(1001);
        JsonObject packet = packetSent(30, 3);
        View popup = grabPopup(chat);
        Object room = chat.getChatViewModel().getRoomInfo().getValue();
        clickId(popup, "vAnimationGrabRedPackage");
        assertTrue(await(() -> overlay(chat, com.netease.lottery.competition.details.fragments.chat.mask.chat_mask.RedPackageResultMask.class) != null));
        View result = overlay(chat, com.netease.lottery.competition.details.fragments.chat.mask.chat_mask.RedPackageResultMask.class).getContentView();
        assertEquals("10", ((TextView) result.findViewById(id("vMoney"))).getText().toString());
        assertEquals(2, packet.get("leftCount").getAsInt());
        assertEquals(20, packet.get("leftRed").getAsInt());
        assertEquals(before + 10, server.balance(1001), 0);
        // the grab reloads the room: the packet the user has grabbed must not come back as grabbable
        assertTrue(await(() -> chat.getChatViewModel().getRoomInfo().getValue() != room));
        settle();
        assertEquals(View.GONE, chat.getView().findViewById(id("vGrabRedPackage")).getVisibility());

        clickId(result, "vLookLuck");
        Fragment detail = opened(com.netease.lottery.competition.details.fragments.red_pocket.details.RedPocketDetailFragment.class);
        assertTrue(await(() -> "10".equals(((TextView) detail.getView().findViewById(id("vReward"))).getText().toString())));
        assertTrue(requested("POST /api/front/redPackage/detail"));
        assertEquals("球迷二号", ((TextView) detail.getView().findViewById(id("vOwnerName"))).getText().toString());
        assertTrue(((TextView) detail.getView().findViewById(id("vTips3"))).getText().toString().contains("1/3"));
    }

    @Test
    public void aPacketEmptiedBeforeTheGrabShowsTheSoldOutMaskAndGivesNothing() {
        ChatFragment chat = chatRoom();
        double before = server.balance(1001);
        JsonObject packet = packetSent(5, 1);
        View popup = grabPopup(chat);
        // another user takes the only share while the popup is open
        as(1003, "api/front/redPackage/grab", "redBizId", packet.get("redBizId").getAsString(), "matchInfoId", "3001");
        clickId(popup, "vAnimationGrabRedPackage");
        assertTrue(await(() -> overlay(chat, com.netease.lottery.competition.details.fragments.chat.mask.chat_mask.NoRedPackageMask.class) != null));
        View empty = overlay(chat, com.netease.lottery.competition.details.fragments.chat.mask.chat_mask.NoRedPackageMask.class).getContentView();
        assertEquals("球迷二号", ((TextView) empty.findViewById(id("vUserName"))).getText().toString());
        assertNull(overlay(chat, com.netease.lottery.competition.details.fragments.chat.mask.chat_mask.RedPackageResultMask.class));
        assertEquals(1, packet.getAsJsonArray("grabList").size());
        assertEquals(before, server.balance(1001), 0);
    }

    // ---- job 28: another user's gift in the room is played on the match page

    @Test
    public void anotherUsersComboGiftIsPlayedOnTheMatchPage() {
        chatRoom();
        com.netease.lottery.competition.details.CompetitionMainFragment page =
                (com.netease.lottery.competition.details.CompetitionMainFragment) ((FragmentActivity) top).getSupportFragmentManager().getFragments().get(0);
        // the gift layer's height is known once the page is laid out; the user taps away the layer the page opens with
        assertTrue(await(() -> page.getViewModel().getMaskHeight() >= 0));
        if (page.getView().findViewById(id("vTopSurpriseLayout")).getVisibility() == View.VISIBLE) clickId(page.getView(), "vTopSurpriseLayout");
        JsonObject gift = new JsonObject();
        gift.addProperty("giftCode", 1005); // red lips, sent twice in a row
        gift.addProperty("name", "红唇");
        gift.addProperty("manyClickCount", 2);
        gift.addProperty("playZone", 4);
        JsonObject user = new JsonObject();
        user.addProperty("userId", 1002);
        user.addProperty("nickname", "球迷二号");
        JsonObject data = new JsonObject();
        data.addProperty("msgId", 9901);
        data.addProperty("dateTime", System.currentTimeMillis());
        data.add("userInfo", user);
        data.add("content", gift);
        server.publish("liveChat", "3001", 19, data);
        assertTrue(await(() -> {
            com.netease.lottery.competition.details.fragments.chat.gift.GiftQueueManager all = field(page, "allGiftAnim");
            return all != null && all.isPlaying();
        }));
        // the socket's last frame is handed again to each page that starts listening: leave one for no match
        server.publish("matchLive", "0", 105, new JsonObject());
        assertTrue(await(() -> "0".equals(com.netease.lottery.network.websocket.livedata.WSLiveData.INSTANCE.getValue().getHeaders().getChannel())));
    }

    // ---- job 26: a signed-in user without a bound phone gets the bind page instead of the room

    @Test
    public void aUserWithoutAPhoneIsSentToBindOneAndThenReachesTheRoom() {
        startApp();
        signIn("user1003@example.com", "pass1003");
        Fragment page = open();
        com.netease.lottery.competition.details.fragments.chat.ChatUnbindPhoneFragment gate =
                awaitFragment(page, com.netease.lottery.competition.details.fragments.chat.ChatUnbindPhoneFragment.class);
        assertNull(DetailPlanJobsTest.find(page, ChatFragment.class));

        clickId(gate.getView(), "vBind");
        Fragment bind = opened(com.netease.lottery.login.BindPhoneFragment.class);
        ((EditText) bind.getView().findViewById(id("mPhoneNumberEdit"))).setText("13800001003");
        clickId(bind.getView(), "mGetCode");
        assertTrue(await(() -> server.lastCode("13800001003") != null));
        ((EditText) bind.getView().findViewById(id("mPhoneCode"))).setText(server.lastCode("13800001003"));
        clickId(bind.getView(), "mBindPhone");
        assertTrue(await(() -> server.user(1003).has("phone")));
        // the user is refreshed from the server, as the app does on its user-info event
        com.netease.lottery.manager.UserManager.INSTANCE.refreshUser();
        assertTrue(await(() -> "13800001003".equals(UserUtil.getPhoneNumber())));

        // back on the match page, the chat tab shown again opens the room
        ViewPager2 tabs = page.getView().findViewById(id("vViewPager"));
        Fragment chatTab = DetailPlanJobsTest.find(page, com.netease.lottery.competition.details.fragments.chat.ChatMainFragment.class);
        tabs.setCurrentItem(1, false);
        assertTrue(await(() -> !((com.netease.lottery.base.LazyLoadBaseFragment) chatTab).isUserVisible()));
        tabs.setCurrentItem(0, false);
        assertTrue(await(() -> DetailPlanJobsTest.find(page, ChatFragment.class) != null));
        assertNull(DetailPlanJobsTest.find(page, com.netease.lottery.competition.details.fragments.chat.ChatUnbindPhoneFragment.class));
    }

    @SuppressWarnings("unchecked")
    private static <T> T lazy(Object o, String name) {
        return (T) ((kotlin.Lazy<?>) field(o, name + "$delegate")).getValue();
    }

    // ---- job 28: a gift still playing is not started over when the queue behind it is cleared

    @Test
    public void aPlayingGiftKeepsItsPlaceWhenTheQueueBehindItIsCleared() {
        chatRoom();
        com.netease.lottery.competition.details.CompetitionMainFragment page =
                (com.netease.lottery.competition.details.CompetitionMainFragment) ((FragmentActivity) top).getSupportFragmentManager().getFragments().get(0);
        assertTrue(await(() -> page.getViewModel().getMaskHeight() >= 0));
        if (page.getView().findViewById(id("vTopSurpriseLayout")).getVisibility() == View.VISIBLE) clickId(page.getView(), "vTopSurpriseLayout");
        com.netease.lottery.model.GiftModel gift = new com.netease.lottery.model.GiftModel();
        gift.setGiftCode(1005);
        gift.setPlayZone(4);
        page.showGiftAnimation(com.netease.lottery.competition.details.fragments.chat.gift.GiftAnimation2.Factory.create(gift, 1));
        idle(100);
        com.netease.lottery.competition.details.fragments.chat.gift.GiftQueueManager all = field(page, "allGiftAnim");
        assertTrue(all.isPlaying());
        // a second gift arrives, and a message without a gift clears the queue before its turn comes
        page.showGiftAnimation(com.netease.lottery.competition.details.fragments.chat.gift.GiftAnimation2.Factory.create(gift, 1));
        page.getViewModel().getGiftMessage().setValue(null);
        idle(100);
        assertTrue(all.isPlaying());
    }
}
