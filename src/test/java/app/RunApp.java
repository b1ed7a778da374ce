/*
 * Drives the app through the ";"-separated steps in the "steps" property, keeping a stack of
 * activity controllers whose top is the screen on view. A tap that starts an in-app activity
 * pauses and stops the top controller and pushes the new one. A back that finishes the top pops it
 * and restarts the one below. After each step, print settles the top screen, then prints its
 * title, texts and any new toast and saves a PNG. An empty stack ends the run.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.popcornmovies.watchmovies.hdmoviesfree.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start: runs the launcher activity against the backend stand-in, prints each screen and
 * writes it to target/screen-N.png. Steps, split by ';': "tap:TEXT", "menu:TITLE", "back".
 * mvn -q test -Dtest=RunApp -Dsteps="tap:Action;back"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /**
     * The order matters: every step acts on the top controller and print reads it too.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Counts screenshots: the start screen is screen-0.png and the first step is screen-1.png.
     */
    private int shown;
    /**
     * Compared by reference, so a new toast with the same text is printed again.
     */
    private CharSequence toast;

    @Test
    public void run() throws Exception {
        Screens.useBackend();
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        print("start");
        // An absent property splits to one empty string, which is skipped, so only the start
        // screen is printed.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) {
                continue;
            }
            Activity current = screens.peek().get();
            if (step.startsWith("tap:")) {
                Screens.tap(current, step.substring(4));
                // peek leaves the intent in place for Screens.next to take. An intent with no
                // component, such as a URI view, is only printed, and getNextStartedActivity
                // consumes it.
                Intent started = shadowOf(current).peekNextStartedActivity();
                if (started != null && started.getComponent() != null) {
                    // The old screen is paused and stopped before the new one is pushed, as in a
                    // real transition.
                    screens.peek().pause().stop();
                    screens.push(Screens.next(current));
                } else if (started != null) {
                    System.out.println("opens " + shadowOf(current).getNextStartedActivity().getData());
                }
            } else if (step.startsWith("menu:")) {
                // A fresh menu is built by the activity itself. Every item whose title matches is
                // selected; no match does nothing.
                RoboMenu menu = new RoboMenu(current);
                current.onCreateOptionsMenu(menu);
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (item.getTitle().toString().equals(step.substring(5))) {
                        current.onOptionsItemSelected(item);
                    }
                }
            } else if (step.equals("back")) {
                Screens.back(current);
                // If back did not finish the activity, the stack stays as it was.
                if (current.isFinishing()) {
                    screens.pop().pause().stop().destroy();
                    if (!screens.isEmpty()) {
                        // The screen below goes through restart and resume, so its lifecycle sees
                        // the return.
                        screens.peek().restart().resume();
                    }
                }
            }
            // Checked before print, which would otherwise peek into an empty stack.
            if (screens.isEmpty()) {
                System.out.println("== the app has closed ==");
                return;
            }
            print(step);
        }
    }

    private void print(String step) throws Exception {
        Activity activity = screens.peek().get();
        // The 300 ms pause gives background work started after the first wait time to post its
        // results. The second settle then waits for any progress bar that work shows.
        Screens.settle(activity);
        Thread.sleep(300);
        Screens.settle(activity);
        View decor = activity.getWindow().getDecorView();
        System.out.println("== after " + step + ": " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\" ==");
        for (TextView text : Screens.texts(decor)) {
            System.out.println("  " + text.getText());
        }
        CharSequence latest = ShadowToast.getTextOfLatestToast();
        if (latest != null && latest != toast) {
            System.out.println("  [toast] " + latest);
            toast = latest;
        }
        // createBitmap rejects a zero width or height, so the decor must already be laid out.
        // Native graphics mode makes the pixels real.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String file = "target/screen-" + shown++ + ".png";
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (" + file + ")");
    }
}
