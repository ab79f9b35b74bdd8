package com.netease.lottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import stubserver.StubServer;

/**
 * Runs the app as Android does: the manifest's application, the launcher SplashActivity, the consent, then the
 * activities the app starts, against the stand-in servers of stubs/server. Retrofit and OkHttp hand their replies
 * to the main looper (as on a device) while java.vm.name reads Dalvik; {@link #await} runs that looper in real time
 * until the replies are in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public abstract class AppTestBase {
    protected static StubServer server;
    private static String vmName;
    protected Activity top;
    protected int seenBefore;

    /** Before the application is created: Retrofit and OkHttp pick their platform when first loaded. */
    @BeforeClass
    public static void servers() throws Exception {
        pagWithoutNatives();
        server = StubServer.shared();
        vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The PAG animation SDK (match page, chat, gifts, red packets) runs on native code the JVM lacks: its classes
     *  are defined here with each native method answering the type's default (no animation is drawn). */
    private static void pagWithoutNatives() throws Exception {
        MethodHandles.Lookup pag = MethodHandles.privateLookupIn(Class.forName("org.libpag.BuildConfig"), MethodHandles.lookup());
        for (String n : ("PAGLayer PAGComposition PAGFile PAGImageLayer PAGShapeLayer PAGSolidLayer PAGTextLayer PAG PAGAnimator"
                + " PAGDecoder PAGDiskCache PAGFont PAGImage PAGImageView PAGPlayer PAGSurface DisplayLink NativeTask VideoDecoder VideoSurface").split(" ")) {
            try (InputStream in = AppTestBase.class.getClassLoader().getResourceAsStream("org/libpag/" + n + ".class")) {
                ClassWriter w = new ClassWriter(0);
                new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9, w) {
                    @Override
                    public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                        if ((access & Opcodes.ACC_NATIVE) == 0) {
                            return super.visitMethod(access, name, desc, sig, ex);
                        }
                        MethodVisitor m = super.visitMethod(access & ~Opcodes.ACC_NATIVE, name, desc, sig, ex);
                        Type r = Type.getReturnType(desc);
                        m.visitCode();
                        switch (r.getSort()) {
                            case Type.VOID: break;
                            case Type.LONG: m.visitInsn(Opcodes.LCONST_0); break;
                            case Type.FLOAT: m.visitInsn(Opcodes.FCONST_0); break;
                            case Type.DOUBLE: m.visitInsn(Opcodes.DCONST_0); break;
                            case Type.OBJECT: case Type.ARRAY: m.visitInsn(Opcodes.ACONST_NULL); break;
                            default: m.visitInsn(Opcodes.ICONST_0);
                        }
                        m.visitInsn(r.getOpcode(Opcodes.IRETURN));
                        m.visitMaxs(2, (Type.getArgumentsAndReturnSizes(desc) >> 2) + ((access & Opcodes.ACC_STATIC) != 0 ? 0 : 1));
                        m.visitEnd();
                        return null;
                    }
                }, 0);
                pag.defineClass(w.toByteArray());
            }
        }
    }

    /** The server lives as long as the test class: requests of earlier tests are not this test's. */
    @Before
    public void markRequests() {
        seenBefore = ((java.util.List<?>) field(server, "seen")).size();
    }

    /** Whether, in this test, a request whose "METHOD path" contains part has been answered (the reply may not have
     *  reached the app yet: a step that needs the reply waits for what the app does with it). */
    protected boolean requested(String part) {
        java.util.List<String> seen = field(server, "seen"); // its stream reads a snapshot: the list grows meanwhile
        return seen.stream().skip(seenBefore).anyMatch(x -> x.contains(part));
    }

    /** A copy of a collection of the stand-in server, taken under its lock: the server adds to it (requests, logs,
     *  messages) while the app runs, and reading the live one meanwhile fails. */
    protected static com.google.gson.JsonArray coll(String name) {
        synchronized (server) {
            return server.coll(name).deepCopy();
        }
    }

    @AfterClass
    public static void jvm() {
        System.setProperty("java.vm.name", vmName);
    }

    /** Closes the windows a test leaves open (popups observe their layout), so that their pending layout passes do
     *  not run into the next test, then runs the work their closing queued. */
    @After
    public void closeWindows() {
        android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            android.view.View v = g.getRootView(name);
            try {
                if (v != null) g.removeView(v, true);
            } catch (RuntimeException e) {
                // a view of the app failing to detach does not concern the next test
            }
        }
        // Compose's main-thread dispatcher posts its work once and waits for it to run: work the detached views
        // left queued would be dropped with this test's looper and stall every later composition's effects
        try {
            idle(500);
        } catch (RuntimeException e) {
            // work of this test that fails once its windows are gone does not concern the next test
        }
    }

    /** A device on Wi-Fi, as the app's network checks expect it (Robolectric's default has no Wi-Fi entry). */
    public static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** Starts the app from its launcher, agrees to the privacy dialog and returns the main host. */
    protected Activity startApp() {
        return startApp(true);
    }

    /** Starts the app from its launcher, answers the privacy dialog (agree, or look around first) and returns the
     *  main host. */
    protected Activity startApp(boolean agree) {
        wifi();
        top = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        splashShown();
        Dialog d = ShadowDialog.getLatestDialog();
        // on a later launch the privacy dialog is answered already, and the dialog up may be home's (the beginner guide)
        if (d != null && d.isShowing() && d.getWindow().getDecorView().findViewById(id("toAgree")) != null) {
            clickId(d.getWindow().getDecorView(), agree ? "toAgree" : "toLook");
        }
        settle();
        // the splash waits for its ad request (a background thread, in real time) before it opens the main host
        for (long end = System.currentTimeMillis() + 40_000; !(top instanceof com.netease.lottery.main.MainActivity) && System.currentTimeMillis() < end; ) {
            idle(300);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            startNext();
        }
        // The crash SDK the host starts ends the process on any uncaught error, and under JUnit that is the test JVM:
        // errors of background threads (e.g. the ad SDK's native library, which a JVM lacks) are printed instead.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        return top;
    }

    /** Called once the splash is up, before the privacy dialog is answered. */
    protected void splashShown() {
    }

    /** Signs user 1001 in as a mail login ends: the login SDK's token (its server is the stand-in under /login/) goes
     *  to the app's LoginHelper, which signs in to the app server (front/user/init) and saves the user. The SDK
     *  itself cannot run here: it needs key files and native crypto that the code does not hold. */
    protected void signIn() {
        signIn(new com.netease.lottery.login.LoginHelper(top, null));
    }

    /** The same, with the login result handed to the given LoginHelper (a login page's own). */
    protected void signIn(com.netease.lottery.login.LoginHelper helper) {
        okhttp3.FormBody body = new okhttp3.FormBody.Builder().add("account", "user1001@example.com").add("password", "pass1001").build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "login/mail").post(body).build()).execute()) {
            com.netease.urs.model.LoginResult result = new com.netease.urs.model.LoginResult();
            result.setToken(com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
            java.lang.reflect.Method m = com.netease.lottery.login.LoginHelper.class.getDeclaredMethod("onUrsSuccess", int.class, Object.class);
            m.setAccessible(true);
            m.invoke(helper, com.netease.lottery.login.LoginHelper.TYPE_EMAIL, result);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        if (!await(com.netease.lottery.util.UserUtil::isLogin)) {
            throw new AssertionError("not signed in");
        }
    }

    /** Before the app starts: user 1001 signed in as the login flow leaves the app (its token kept, the user saved). */
    protected static void signedInBeforeStart() {
        com.google.gson.JsonObject u = server.user(1001);
        com.netease.lottery.util.SpUtil.putString(com.netease.lottery.util.UserUtil.KEY_USER_TOKEN, u.get("token").getAsString());
        com.netease.lottery.util.SpUtil.putString(com.netease.lottery.util.UserUtil.KEY_LOGIN_TYPE, "mail");
        com.netease.lottery.util.UserUtil.saveUser(new com.google.gson.Gson().fromJson(u, com.netease.lottery.model.UserModel.class));
    }

    /** Runs the main looper for a few seconds of app time, bringing up each activity the app starts. */
    protected void settle() {
        for (int i = 0; i < 8; i++) {
            idle(300);
            startNext();
        }
    }

    /** Brings up the next activity the app has started, if any; returns it. */
    protected Activity startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(c, next).setup().get();
            return top;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, waiting in real time for network replies, until the condition holds (or 20 s). */
    protected boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            idle(100);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper until every call of the app's API client has ended and the replies its callbacks posted
     *  to the main thread have run: the signal, for a page that shows no change of its own, that its replies are
     *  applied. (Coroutine calls that go on on a background dispatcher need a signal of their page instead.) */
    protected void awaitReplies() {
        okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) com.netease.lottery.network.RetrofitClient.getRetrofit().callFactory()).dispatcher();
        if (!await(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0)) {
            throw new AssertionError("calls still running: " + d.runningCalls());
        }
        idle(100);
    }

    /** The page's fragment of the class once it is made with its view (the match page makes its tabs after its user and match arrive). */
    protected <T extends androidx.fragment.app.Fragment> T awaitFragment(androidx.fragment.app.Fragment page, Class<T> c) {
        if (!await(() -> DetailPlanJobsTest.find(page, c) != null && DetailPlanJobsTest.find(page, c).getView() != null)) {
            throw new AssertionError("no " + c.getSimpleName());
        }
        return DetailPlanJobsTest.find(page, c);
    }

    protected void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.netease.lotterynews");
    }

    protected void clickId(View root, String name) {
        View v = root.findViewById(id(name));
        if (v == null) {
            throw new AssertionError("no view " + name);
        }
        v.performClick();
        idle(100);
    }

    /** The first visible view under root whose text contains the given text. */
    protected static TextView text(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(part)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = text(g.getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Lays the window out at the screen's size: Compose screens compose their lazy content during layout. */
    protected void layout() {
        View d = top.getWindow().getDecorView();
        android.util.DisplayMetrics m = d.getResources().getDisplayMetrics();
        d.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, m.widthPixels, m.heightPixels);
    }

    /** The semantics tree of the Compose page under root (the tree the Compose UI test library reads), after a frame's
     *  recomposition and a layout: with no drawing here, Compose lays out changed nodes only when asked. */
    protected androidx.compose.ui.semantics.SemanticsNode semantics(View root) {
        layout();
        idle(100);
        layout();
        View v = root;
        while (!(v instanceof androidx.compose.ui.platform.ViewRootForTest)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        ((androidx.compose.ui.platform.ViewRootForTest) v).measureAndLayoutForTest();
        return ((androidx.compose.ui.platform.ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** The first node (depth first) whose config holds the key and, for a text key, whose text contains part. */
    protected static androidx.compose.ui.semantics.SemanticsNode node(androidx.compose.ui.semantics.SemanticsNode n, androidx.compose.ui.semantics.SemanticsPropertyKey<?> key, String part) {
        Object v = n.getConfig().getOrElseNullable(key, () -> null);
        if (v != null && (part == null || String.valueOf(v).contains(part))) {
            return n;
        }
        for (androidx.compose.ui.semantics.SemanticsNode c : n.getChildren()) {
            androidx.compose.ui.semantics.SemanticsNode f = node(c, key, part);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Clicks the node showing the text, or the nearest ancestor its click hangs on, as a tap does. */
    protected void clickText(View root, String text) {
        androidx.compose.ui.semantics.SemanticsNode n = node(semantics(root), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), text);
        org.junit.Assert.assertNotNull("shows " + text, n);
        while (!n.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
            n = n.getParent();
        }
        n.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle(100);
    }

    /** Reads a field of the app's object (private ones too), for state the screen keeps. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + o.getClass());
    }
}
