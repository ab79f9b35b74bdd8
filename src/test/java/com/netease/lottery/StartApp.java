package com.netease.lottery;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app under Robolectric from its launcher, with the stand-in
 * servers of stubs/ running, answers the privacy consent and follows the activities the app starts.
 * After each step it writes what the screen shows to target/start/NN-step.txt (the visible views)
 * and target/start/NN-step.png (the window). System properties:
 * start.signin=true starts with user 1001 signed in; start.consent=false rejects the consent; start.route=TYPE[:PARAM] then opens a screen through the
 * app's router (OpenNativeActivityUtil); start.click=ID[,ID...] then clicks views by id name (=TEXT clicks the view
 * showing that text, for views without an id; @X:Y taps the window at X,Y, e.g. on a Compose panel); start.packet=USER:MATCH
 * has that user of the match's room send a red packet there after the route.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    private final File out = new File("target/start");
    private int step;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        if (Boolean.getBoolean("start.signin")) {
            signedInBeforeStart(); // user 1001, as the login flow leaves the app
        }
        // set up as the job tests are (AppTestBase): stand-in servers, libpag without natives, Wi-Fi, the crash handler
        startApp(Boolean.parseBoolean(System.getProperty("start.consent", "true")));
        follow();
        show("main");
        String route = System.getProperty("start.route", "");
        if (!route.isEmpty()) {
            String[] p = route.split(":", 2);
            Object router = Class.forName("com.netease.lottery.util.OpenNativeActivityUtil").getField("INSTANCE").get(null);
            for (Method m : router.getClass().getMethods()) {
                if (m.getName().equals("openNativeActivity") && m.getParameterCount() == 4) {
                    m.invoke(router, top, Integer.valueOf(p[0]), p.length > 1 ? p[1] : null, null);
                }
            }
            follow();
            show("route");
        }
        String packet = System.getProperty("start.packet", "");
        if (!packet.isEmpty()) {
            sendRedPacket(packet.split(":"));
            follow();
            show("packet");
        }
        for (String id : System.getProperty("start.click", "").split(",")) {
            if (!id.isEmpty()) {
                if (id.startsWith("@")) {
                    tap(id.substring(1).split(":"));
                } else {
                    click(id);
                }
                follow();
                show("click-" + id);
            }
        }
    }

    /** start.packet=USER:MATCH: that user of the match's room sends a red packet there (30 red beans in 3 shares), as
     *  another user of the room would, so the room shows it to grab. */
    private static void sendRedPacket(String[] userAndMatch) throws java.io.IOException {
        server.setBalance(Long.parseLong(userAndMatch[0]), 30);
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(server.url() + "api/front/redPackage/send").newBuilder()
                .addQueryParameter("chatId", userAndMatch[1]).addQueryParameter("red", "30").addQueryParameter("total", "3").build();
        okhttp3.Request r = new okhttp3.Request.Builder().url(url).header("User-id", userAndMatch[0]).header("User-tk", "tk-" + userAndMatch[0])
                .post(okhttp3.RequestBody.create(new byte[0])).build();
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(r).execute()) {
            System.out.println("[start] red packet of user " + userAndMatch[0] + ": " + res.body().string());
        }
    }

    @Override
    protected void splashShown() {
        try {
            show("splash");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for a while, in real time for the stand-in servers' replies, then brings up each activity
     *  the app has started. */
    private void follow() {
        for (int i = 0; i < 10; i++) {
            if (i == 2 && top != null) {
                // a frame drawn, as a device draws each frame: Compose pagers make their pages when drawn
                View root = root();
                root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
            }
            idle(500);
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            try {
                startNext();
            } catch (RuntimeException | AssertionError | LinkageError e) {
                System.out.println("[start] could not start an activity: " + e);
            }
        }
    }

    /** The window of the popup shown last (share panel, red packet popup), if it still shows. */
    private static View popup() {
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView().getRootView() : null;
    }

    private View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : top.getWindow().getDecorView();
    }

    /** A touch (down, up) at window coordinates, through the dialog if one shows, else through the activity. */
    private void tap(String[] xy) {
        System.out.println("[start] tap " + xy[0] + "," + xy[1]);
        Dialog d = ShadowDialog.getLatestDialog();
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0);
            if (d != null && d.isShowing()) {
                d.dispatchTouchEvent(e);
            } else {
                top.dispatchTouchEvent(e);
            }
            e.recycle();
            idle(100);
        }
    }

    /** The view showing the text, or the nearest clickable view around it. */
    /** The view of that id below v, through getChildAt: a popup's window proxy hands its content on that way only. */
    private static View withId(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withId(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View) {
                c = (View) c.getParent();
            }
            return c.isClickable() ? c : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void click(String idName) {
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        View v = idName.startsWith("=") ? withText(root(), idName.substring(1)) : root().findViewById(id);
        if (v == null) {
            v = top.getWindow().getDecorView().findViewById(id);
        }
        if (v == null && popup() != null) {
            v = idName.startsWith("=") ? withText(popup(), idName.substring(1)) : withId(popup(), id);
        }
        System.out.println("[start] click " + idName + (v == null ? ": not on screen" : ""));
        if (v != null) {
            v.performClick();
        }
    }

    private void show(String name) throws Exception {
        String base = String.format("%02d-%s", ++step, name);
        View root = root();
        try (PrintWriter w = new PrintWriter(new File(out, base + ".txt"), "UTF-8")) {
            w.println(top.getClass().getName());
            dump(root, "", w);
            if (popup() != null) {
                dump(popup(), "", w);
            }
        }
        int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (popup() != null) {
            popup().draw(canvas);
        }
        try (FileOutputStream f = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("[start] " + base + ": " + top.getClass().getName());
    }

    private void dump(View v, String indent, PrintWriter w) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        String id = v.getId() > 0 ? "#" + name(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        w.println(indent + v.getClass().getSimpleName() + id + text + " " + r.toShortString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ", w);
            }
        }
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
