package com.netease.lottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;

/**
 * The start command (README): runs the app under Robolectric from its launcher, with the stand-in
 * servers of stubs/ running, answers the privacy consent and follows the activities the app starts.
 * After each step it writes what the screen shows to target/start/NN-step.txt (the visible views)
 * and target/start/NN-step.png (the window). System properties:
 * start.consent=false rejects the consent; start.route=TYPE[:PARAM] then opens a screen through the
 * app's router (OpenNativeActivityUtil); start.click=ID[,ID...] then clicks views by id name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {
    private final File out = new File("target/start");
    private int step;
    private Activity top;

    @BeforeClass
    public static void servers() {
        StubServer.shared();
        // Before the application is created: Retrofit and OkHttp answer on the main looper, as on a device
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void start() throws Exception {
        out.mkdirs();
        AppTestBase.wifi();
        top = Robolectric.buildActivity(Class.forName("com.netease.lottery.SplashActivity").asSubclass(Activity.class))
                .setup().get();
        settle();
        show("splash");
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            click(Boolean.parseBoolean(System.getProperty("start.consent", "true")) ? "toAgree" : "toLook");
        }
        settle();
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
            settle();
            show("route");
        }
        for (String id : System.getProperty("start.click", "").split(",")) {
            if (!id.isEmpty()) {
                click(id);
                settle();
                show("click-" + id);
            }
        }
    }

    /** Runs the main looper for a while, then brings up each activity the app has started. */
    private void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(150); // real time for the stand-in servers' replies
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            try {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                top = Robolectric.buildActivity(c, next).setup().get();
            } catch (Exception | LinkageError e) {
                System.out.println("[start] could not start " + next + ": " + e);
            }
        }
    }

    private View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : top.getWindow().getDecorView();
    }

    private void click(String idName) {
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        View v = root().findViewById(id);
        if (v == null) {
            v = top.getWindow().getDecorView().findViewById(id);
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
        }
        int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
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
