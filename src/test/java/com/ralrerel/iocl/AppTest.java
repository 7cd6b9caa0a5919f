package com.ralrerel.iocl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.FirebaseApp;
import com.ralrerel.iocl.activities.MainActivity;
import com.ralrerel.iocl.activities.login.LoginActivity;
import com.ralrerel.iocl.backend.Backend;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the stand-in backend runs on 127.0.0.1 (iocl.server points at it) with
 * its seeded data, and the app is started as Android starts it (Application, then activities).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start();
        backend.reset();
        // AsyncTasks run one after another as on a device, on an executor of this test's own, so
        // a task an earlier test left running can't hold this test's tasks back.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newSingleThreadExecutor());
        // The platform starts Firebase through the manifest's init provider; Robolectric doesn't.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        try {
            // ButterKnife ignores clicks until a posted runnable re-enables them; a test's end drops
            // that runnable, so each test starts enabled as the app does.
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clicks the view as a user does, then lets the main looper run what the click posted. Fails
     * on a view that a user can't tap: not shown, or with no width or height once laid out.
     */
    public static void click(View view) {
        // As a user waits for the screen to be drawn: a view that a reply has just shown gets laid
        // out on the next frames.
        for (int frame = 0; !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0; frame++) {
            if (frame == 100) throw new AssertionError("a user can't tap " + view);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            pause();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the field as a user does: only a shown, enabled EditText takes it. */
    public static void type(View field, CharSequence text) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!(field instanceof EditText) || !field.isEnabled() || !field.isShown()) {
            throw new AssertionError("a user can't type into " + field);
        }
        ((EditText) field).setText(text);
    }

    /** Types the text into the screen's field with this id, as a user does. */
    public static void type(Activity screen, int id, CharSequence text) {
        type(screen.findViewById(id), text);
    }

    /** Opens the screen's drawer (without its slide, which needs drawing), as its toggle does. */
    public static void openDrawer(Activity screen) {
        ((DrawerLayout) screen.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the device's network off or back on, as the screen's connectivity checks see it. */
    public static void online(Context context, boolean on) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (holds(condition)) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    /**
     * Does the step while the server can't be reached (nothing listens on port 9 of this machine):
     * the requests the app sends during it fail to connect, as on a dropped connection.
     */
    public static <T> T unreachable(java.util.function.Supplier<T> step) {
        String server = System.getProperty("iocl.server");
        System.setProperty("iocl.server", "http://127.0.0.1:9/");
        try {
            return step.get();
        } finally {
            System.setProperty("iocl.server", server);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** Signs in from the launcher's screen as a user does, and opens the main screen it starts. */
    public static MainActivity signIn(String userId, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login.findViewById(R.id.usernameET), userId);
        type(login.findViewById(R.id.passwordET), password);
        click(login.findViewById(R.id.loginBtn));
        waitUntil(login::isFinishing);
        return next(login, MainActivity.class);
    }

    /** The custom view of the dialog shown last (the app's MaterialDialogs). */
    public static View dialogView() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
