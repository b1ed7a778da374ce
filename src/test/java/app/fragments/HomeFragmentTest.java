/*
 * Exercises the home screen against the backend set up by Screens.useBackend. It covers
 * HomeFragment's sections, categories and slider, and navigation from home into the view-all,
 * category and details screens. It also covers the offline, no-answer and screen-left-early cases.
 * Most tests build MainActivity through home(), which settles it before any view is read. The
 * others drive an ActivityController, to control the lifecycle, or a bare FragmentActivity, to
 * host a fragment directly. Several tests change AppConfig.baseUrl in place to force missing
 * answers, and useBackend runs before each test.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.Screens;
import app.ads.AppConfig;
import app.model.Banner;

import com.popcornmovies.watchmovies.hdmoviesfree.Activity.DetailsActivity;
import com.popcornmovies.watchmovies.hdmoviesfree.Activity.MainActivity;
import com.popcornmovies.watchmovies.hdmoviesfree.Activity.ViewAllActivity;
import com.popcornmovies.watchmovies.hdmoviesfree.Activity.acakilam;
import com.popcornmovies.watchmovies.hdmoviesfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void useBackend() throws Exception {
        Screens.useBackend();
    }

    /**
     * Builds and sets up a MainActivity, then settles it so the home downloads and the views they
     * fill are finished before a test reads them.
     */
    private static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(home);
        return home;
    }

    /**
     * Item count of the adapter on the RecyclerView with that id. It throws if no adapter was set,
     * which is why homeWithNoAnswerSaysNoData checks for a null adapter directly.
     */
    private static int rows(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void homeIsFilledFromTheBackend() {
        MainActivity home = home();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.Container) instanceof HomeFragment);
        assertEquals(3, rows(home, R.id.cat_home));
        // The eight section title views, paired by position with their expected texts.
        int[] titles = {R.id.txt_one, R.id.txt_two, R.id.txt_three, R.id.txt_four, R.id.txt_five, R.id.txt_six, R.id.txt_seven, R.id.txt_eight};
        String[] expected = {"Featured", "Movies", "Series", "Kids", "Music", "Sports", "Documentaries", "Classics"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(expected[i], ((TextView) home.findViewById(titles[i])).getText().toString());
        }
        assertEquals(2, rows(home, R.id.rv_one));
        assertEquals(1, rows(home, R.id.rv_four));
        assertEquals(2, rows(home, R.id.rv_six));
        assertEquals(1, rows(home, R.id.rv_eight));
        // The slider is a child fragment of HomeFragment, so it is found through HomeFragment's
        // child fragment manager and not the activity's.
        assertTrue(((HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.Container)).getChildFragmentManager().findFragmentById(R.id.ContainerSlider) instanceof SliderFragment);
        // Every text under the slider container is joined one per line. Each expected slide text
        // can then be matched as a whole line, whatever the number or order of the slider's views.
        StringBuilder shown = new StringBuilder();
        for (TextView text : Screens.texts(home.findViewById(R.id.ContainerSlider))) {
            shown.append(text.getText()).append('\n');
        }
        assertTrue(shown.indexOf("Now showing: Red Planet\n") >= 0 && shown.indexOf("New this week: Blue Harbour\n") >= 0);
    }

    @Test
    public void slideTapOpensItsUrl() {
        MainActivity home = home();
        // Tapping the slide text must start an ACTION_VIEW intent carrying that slide's URL, read
        // back as the next started activity.
        Screens.tap(home, "Now showing: Red Planet");
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/red-planet", open.getDataString());
    }

    @Test
    public void homeShownAgainHoldsOneSlider() {
        // Goes home, then to favourites, then back home, and then recreates the activity. After
        // each return the slider container must hold exactly one child, so showing home again must
        // not stack a second slider.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle(controller.get());
        shadowOf(controller.get()).clickMenuItem(R.string.favourites);
        Screens.settle(controller.get());
        Screens.back(controller.get());
        Screens.settle(controller.get());
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.ContainerSlider)).getChildCount());
        controller.recreate();
        Screens.settle(controller.get());
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.ContainerSlider)).getChildCount());
    }

    @Test
    public void homeDownloadFinishingAfterTheScreenWasLeft() {
        List<Runnable> downloads = new ArrayList<>();
        // Robolectric's paused AsyncTask executor is swapped for a list. Each background download
        // is only queued and runs when the test removes and runs it, which lets a download finish
        // at a chosen point in the lifecycle.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The activity is paused and stopped before its first queued download runs, so the result
        // arrives while the screen is not visible.
        controller.pause().stop();
        downloads.remove(0).run();
        // Idling the main looper delivers the result that the download just run has posted.
        shadowOf(Looper.getMainLooper()).idle();
        controller.restart().resume();
        Screens.settle(controller.get());
        // After restart and resume, the late result must still leave one slider, not two.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.ContainerSlider)).getChildCount());

        // Second case: with answers missing, the user moves to favourites before the home download
        // has run. The late home result must leave FavouriteFragment2 in the container.
        AppConfig.baseUrl += "missing/";
        MainActivity left = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(left).clickMenuItem(R.string.favourites);
        downloads.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(left.getSupportFragmentManager().findFragmentById(R.id.Container) instanceof FavouriteFragment2);
    }

    @Test
    public void eachSliderShowsItsOwnBanners() {
        // A bare FragmentActivity hosts two SliderFragments, each given a different single banner,
        // and each must display its own title.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<SliderFragment> sliders = new ArrayList<>();
        for (String title : new String[]{"First slide", "Second slide"}) {
            Banner banner = new Banner();
            banner.setTitle(title);
            banner.setImage("red.png");
            banner.setUrl("https://example.org/");
            ArrayList<Banner> banners = new ArrayList<>();
            banners.add(banner);
            sliders.add(SliderFragment.newInstance(banners));
        }
        // commitNow runs the transaction at once on the already resumed activity, so both
        // fragments have views before polling starts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sliders.get(0)).add(android.R.id.content, sliders.get(1)).commitNow();
        // Polls until both sliders show some text. The first text view of each must then be its
        // own banner title.
        Screens.waitUntil(() -> !Screens.texts(sliders.get(0).getView()).isEmpty() && !Screens.texts(sliders.get(1).getView()).isEmpty());
        assertEquals("First slide", Screens.texts(sliders.get(0).getView()).get(0).getText().toString());
        assertEquals("Second slide", Screens.texts(sliders.get(1).getView()).get(0).getText().toString());
    }

    @Test
    public void homeWithoutNetworkHidesTheSectionAndSaysSo() {
        // The activity is only set up, not settled. The musakahaman section must be hidden and the
        // conne_msg1 toast shown straight away.
        Screens.offline();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.musakahaman).getVisibility());
        assertEquals(home.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeWithNoAnswerSaysNoData() {
        AppConfig.baseUrl += "missing/";
        MainActivity home = home();
        assertEquals(home.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        // With no answer, no adapter is ever set on the first row, so it stays null.
        assertEquals(null, ((RecyclerView) home.findViewById(R.id.rv_one)).getAdapter());
    }

    @Test
    public void viewAllListsThatSection() throws Exception {
        MainActivity home = home();
        // The second section's button must open ViewAllActivity with which set to "1", the
        // zero-based position of Movies in the section list, and with Movies as its title.
        home.findViewById(R.id.btn_two).performClick();
        Activity all = Screens.next(home).get();
        assertTrue(all instanceof ViewAllActivity);
        assertEquals("1", all.getIntent().getStringExtra("which"));
        assertEquals("Movies", all.getTitle());
        assertEquals(Arrays.asList("Blue Harbour", "Orange Sky"), Screens.names(all));
    }

    @Test
    public void categoryTapListsThatCategoryOnly() throws Exception {
        MainActivity home = home();
        // Tapping Comedy must open acakilam with the category id "2" in the Id extra and the name
        // as title, listing only that category's channels.
        Screens.tap(home, "Comedy");
        Activity category = Screens.next(home).get();
        assertTrue(category instanceof acakilam);
        assertEquals("2", category.getIntent().getStringExtra("Id"));
        assertEquals("Comedy", category.getTitle());
        assertEquals(Arrays.asList("Blue Harbour", "Laugh Lines", "Little Bears"), Screens.names(category));
    }

    @Test
    public void cardTapShowsTheChannelWithItsRating() throws Exception {
        MainActivity home = home();
        Screens.tap(home, "Night Train");
        Activity details = Screens.next(home).get();
        assertTrue(details instanceof DetailsActivity);
        // Id and image arrive as intent extras. Title, rating and view count are filled from the
        // backend, and the rating again carries the star prefix.
        assertEquals("5", details.getIntent().getStringExtra("Id"));
        assertEquals("blue.png", details.getIntent().getStringExtra("Image"));
        assertEquals("Night Train", ((TextView) details.findViewById(R.id.text)).getText().toString());
        assertEquals("\u26054.8", ((TextView) details.findViewById(R.id.rating)).getText().toString());
        assertEquals("2100", ((TextView) details.findViewById(R.id.view_counter)).getText().toString());
    }

    @Test
    public void screensWithoutAnAnswerShowNotFound() {
        // A category id with no channels must show the not-found panel even though the backend
        // answers.
        Intent category = new Intent().putExtra("Id", "99").putExtra("name", "None");
        Activity empty = Robolectric.buildActivity(acakilam.class, category).setup().get();
        Screens.settle(empty);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.lyt_not_found).getVisibility());

        // With answers missing, the details screen still shows the title, which it takes from the
        // ChannelName extra.
        AppConfig.baseUrl += "missing/";
        Intent channel = new Intent().putExtra("Id", "1").putExtra("ChannelName", "Red Planet").putExtra("Image", "red.png");
        Activity details = Robolectric.buildActivity(DetailsActivity.class, channel).setup().get();
        Screens.settle(details);
        assertEquals(View.VISIBLE, details.findViewById(R.id.lyt_not_found).getVisibility());
        assertEquals("Red Planet", ((TextView) details.findViewById(R.id.text)).getText().toString());
    }
}
