/*
 * Drives MainActivity's menu between the latest and favourites grids against the backend set up by
 * Screens.useBackend. It checks list order, the not-found panel, back navigation and the favourite
 * button on the details screen. Each test starts from a freshly built and settled MainActivity.
 * choose settles the activity again after every menu pick, so the assertions see finished loads.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.Screens;
import app.ads.AppConfig;

import com.popcornmovies.watchmovies.hdmoviesfree.Activity.MainActivity;
import com.popcornmovies.watchmovies.hdmoviesfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GridsTest {

    private MainActivity main;

    @Before
    public void start() throws Exception {
        Screens.useBackend();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(main);
    }

    /**
     * Hands onOptionsItemSelected a menu item whose id is the given string resource id. Tests
     * therefore pick menu entries by their title resource without inflating a real menu.
     */
    private void choose(int title) {
        main.onOptionsItemSelected(new RoboMenuItem(title));
        Screens.settle(main);
    }

    @Test
    public void latestListsNewestFirst() {
        choose(R.string.latest);
        // Only the first four names are compared, so more channels may follow without breaking the
        // newest-first check.
        assertEquals(Arrays.asList("Goal Line", "Blue Harbour", "Night Train", "Fast Lane"), Screens.names(main).subList(0, 4));
        assertEquals(View.GONE, main.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void latestWithNoAnswerShowsNotFound() {
        // Appending a path segment sends every later request to a URL that gets no usable answer,
        // which must drive the grid into its not-found state.
        AppConfig.baseUrl += "missing/";
        choose(R.string.latest);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void backKeyInEitherGridGoesHome() {
        // Both grids are visited in one test, the second reached from the home screen left by the
        // first back press, and the activity must stay open each time.
        for (int grid : new int[]{R.string.latest, R.string.favourites}) {
            choose(grid);
            Screens.back(main);
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.Container) instanceof HomeFragment);
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheChannel() throws Exception {
        Screens.tap(main, "Red Planet");
        Activity details = Screens.next(main).get();
        // The details activity is kept after adding, because its button, now labelled with
        // remove_favourite, is tapped again further down.
        Screens.tap(details, details.getString(R.string.add_favourite));
        choose(R.string.favourites);
        assertEquals(Collections.singletonList("Red Planet"), Screens.names(main));
        RecyclerView grid = main.findViewById(R.id.vertical_courses_list);
        // The rating cell must show the stored rating "4.5" prefixed with the star character
        // U+2605.
        assertEquals("\u26054.5", ((TextView) grid.getChildAt(0).findViewById(R.id.rating)).getText().toString());

        Screens.tap(details, details.getString(R.string.remove_favourite));
        // Picking favourites again reloads the grid, which is now empty and must show the
        // not-found panel.
        choose(R.string.favourites);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_not_found).getVisibility());
    }
}
