/*
 * Tests helpers in app.util and app.ads. NetworkUtils.download is checked against the backend set
 * up by Screens.useBackend. Both network checks are checked against Robolectric's connectivity
 * state. SpacingItemDecoration's offsets are measured on a laid-out RecyclerView.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Screens;
import app.adapter.QualityAdapter;
import app.ads.AppConfig;
import app.ads.AppUtils;
import app.model.StringPair;

import com.popcornmovies.watchmovies.hdmoviesfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void downloadGivesTheBodyOnlyOn200() throws Exception {
        Screens.useBackend();
        // A channel query must return the JSON body as a string. A missing image and an
        // unreachable port must both give null rather than a body or an exception.
        String body = NetworkUtils.download(AppConfig.baseUrl + "tahun.php?channel_id=9&tadondo=k");
        assertTrue(body, body.startsWith("{\"STREAME\":[{") && body.contains("\"Goal Line\""));
        assertNull(NetworkUtils.download(AppConfig.baseUrl + "images/none.png"));
        assertNull(NetworkUtils.download("http://127.0.0.1:1/"));
    }

    @Test
    public void networkChecksFollowTheHost() {
        // The activity is only built, not set up, since the network checks need just a Context.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertTrue(NetworkUtils.isNetworkAvailable(activity));
        assertTrue(AppUtils.isNetworkAvailable(activity));
        // Both helpers must turn false after Screens.offline is called on the same activity, so
        // each must read the connectivity state at call time.
        Screens.offline();
        assertFalse(NetworkUtils.isNetworkAvailable(activity));
        assertFalse(AppUtils.isNetworkAvailable(activity));
    }

    @Test
    public void spacingIsTheSameOnAllFourSides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The expected offset is the same dimension resource the decoration is given, read in
        // pixels.
        int offset = activity.getResources().getDimensionPixelSize(R.dimen.item_offset);
        assertTrue(offset > 0);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(new SpacingItemDecoration(activity, R.dimen.item_offset));
        // QualityAdapter is used only to get two real rows to measure; their contents don't
        // matter.
        list.setAdapter(new QualityAdapter(Arrays.asList(new StringPair("a", "a"), new StringPair("b", "b")), activity));
        activity.setContentView(list);
        // Layout happens later, so this waits until both rows are laid out before measuring.
        Screens.waitUntil(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals(offset, first.getLeft());
        assertEquals(offset, first.getTop());
        // The right edge is inset from the list's width by one offset, so the right side is spaced
        // as well.
        assertEquals(list.getWidth() - offset, first.getRight());
        // The first row's bottom offset and the second row's top offset lie between them.
        assertEquals(first.getBottom() + 2 * offset, list.getChildAt(1).getTop());
    }
}
