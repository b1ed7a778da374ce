/*
 * Checks that HorizontalListFragment shows exactly the channels passed to newInstance. Two
 * fragments are hosted in one activity, so each must keep its own list. Only titles are set on the
 * channels, and only titles are checked.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.Screens;
import app.model.Channel;

import com.popcornmovies.watchmovies.hdmoviesfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HorizontalListFragmentTest {

    @Test
    public void listsTheChannelsItIsGiven() throws Exception {
        Screens.useBackend();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<HorizontalListFragment> rows = new ArrayList<>();
        for (String[] names : new String[][]{{"Deep Sea", "Drum Beat"}, {"Goal Line"}}) {
            ArrayList<Channel> channels = new ArrayList<>();
            for (String name : names) {
                Channel channel = new Channel();
                channel.setTitle(name);
                channels.add(channel);
            }
            rows.add(HorizontalListFragment.newInstance(channels));
        }
        // commit is asynchronous, so the fragments and their recyclerView fields may not exist yet
        // when this returns; the wait below covers that.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rows.get(0)).add(android.R.id.content, rows.get(1)).commit();
        // Waits until each list has laid out one child per channel: two for the first fragment,
        // one for the second.
        Screens.waitUntil(() -> rows.get(1).recyclerView != null && rows.get(0).recyclerView.getChildCount() == 2 && rows.get(1).recyclerView.getChildCount() == 1);
        RecyclerView list = rows.get(0).recyclerView;
        // Children are read by position, so this also checks that the given order is kept.
        assertEquals("Deep Sea", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("Drum Beat", ((TextView) list.getChildAt(1).findViewById(R.id.text)).getText().toString());
        assertEquals("Goal Line", ((TextView) rows.get(1).recyclerView.getChildAt(0).findViewById(R.id.text)).getText().toString());
    }
}
