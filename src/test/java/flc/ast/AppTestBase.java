/*
 * Base for Robolectric tests. The server runs for a whole test class, and each test gets a fresh
 * utilcode setup. Helpers drive the paused main looper: waitUntil polls a condition while
 * advancing it, and idle advances it a fixed time. launch runs an activity up to resumed.
 * assertOpened checks which screen was requested next, and follow then starts that screen with the
 * same intent.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import contentstub.ContentServer;

/**
 * Starts the content stand-in on a free loopback port and points the app's content API at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ContentServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the operating system choose a free port; baseUrl reflects the chosen one.
        server = ContentServer.start(0);
        // Set in BeforeClass, before any test launches a screen, because screens request content
        // as soon as initData runs.
        System.setProperty("stk.res.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so a later test class never sees the URL of this stopped server.
        System.clearProperty("stk.res.base");
    }

    /** utilcodex keeps the first Application; each test has its own, as each start of the app would. */
    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    protected static void waitUntil(BooleanSupplier condition) {
        // The limit is 20 seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each round moves the main looper clock 50 ms and runs what is due, so callbacks
            // posted to the main thread get delivered. The real 20 ms sleep gives background
            // threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is reported as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        // setup drives the activity through create, start, resume and visible, so initView and
        // initData have both run on return.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The screen that the activity asked for last, which must be the expected one. */
    protected static Intent assertOpened(Activity from, Class<?> expected) {
        // Takes the next recorded start request off the queue, so a second call returns the
        // request after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent means nothing was started, and the message then prints "null".
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return intent;
    }

    /** Starts the screen that the activity asked for, as the system would. */
    protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        // The new activity receives the exact intent the first one sent, extras included.
        return Robolectric.buildActivity(expected, assertOpened(from, expected)).setup();
    }

    protected static int itemCount(RecyclerView recyclerView) {
        // A list without an adapter counts as 0 items instead of throwing.
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Reads the text from the message view inside the toast's view.
        TextView text = toast.getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    protected static void grantMedia() {
        // Grants image and video read permissions up front, so save paths run without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }
}
