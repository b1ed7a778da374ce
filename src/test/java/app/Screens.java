package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;

import com.popcornmovies.watchmovies.hdmoviesfree.R;

import backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What a user does on a screen under Robolectric: wait for it, read its texts, tap, press back.
 */
public final class Screens {

    private Screens() {
    }

    /** Points the app at the backend stand-in. */
    public static void useBackend() throws IOException {
        AppConfig.baseUrl = Backend.start();
    }

    /** The host reports no network. */
    public static void offline() {
        ShadowConnectivityManager host = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        host.setDefaultNetworkActive(false);
        host.setActiveNetworkInfo(null);
    }

    public static void waitUntil(BooleanSupplier done) {
        // A wall-clock deadline of 15 seconds; after it the wait fails with an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Advancing the clock lets the choreographer lay out and draw.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Sleeps in real time so work off the main thread can progress between checks.
            SystemClock.sleep(20);
        }
    }

    /** Waits until the screen shows no progress bar. */
    public static void settle(Activity activity) {
        // A progress bar that is hidden, or sits inside a hidden parent, does not count.
        waitUntil(() -> find(activity.getWindow().getDecorView(), ProgressBar.class) == null);
    }

    private static View find(View view, Class<?> type) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // pruned.
        if (!view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text views under view, in drawing order. */
    public static List<TextView> texts(View view) {
        List<TextView> texts = new ArrayList<>();
        // Empty text views are left out.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        } else if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The names of the channel cards a grid shows. */
    public static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView grid = activity.findViewById(R.id.vertical_courses_list);
        // Only cards attached to the grid are read, so items scrolled off screen are missing.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return names;
    }

    /** Taps the first shown view with this text, where it or a parent takes the tap. */
    public static void tap(Activity activity, String text) {
        for (TextView view : texts(activity.getWindow().getDecorView())) {
            if (view.getText().toString().equals(text)) {
                View target = view;
                // Climbs to the nearest ancestor with a listener; it stops at the root if none has
                // one.
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                // Drains the main looper so the click's posted work runs before the caller checks
                // for started activities.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on the screen");
    }

    /** Presses and releases the back key. */
    public static void back(Activity activity) {
        // Both halves are sent because back is handled on key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the last tap asked for and waits for it to load. */
    public static ActivityController<? extends Activity> next(Activity from) throws ClassNotFoundException {
        // Consumes the intent that RunApp only peeked at.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passes the intent so the new activity reads the same extras.
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
        settle(next.get());
        return next;
    }
}
