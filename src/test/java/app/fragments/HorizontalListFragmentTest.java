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

@RunWith(RobolectricTestRunner.class)
public class HorizontalListFragmentTest {

    @Test
    public void listsTheChannelsItIsGiven() throws Exception {
        Screens.useBackend();
        ArrayList<Channel> channels = new ArrayList<>();
        for (String name : new String[]{"Deep Sea", "Drum Beat"}) {
            Channel channel = new Channel();
            channel.setTitle(name);
            channels.add(channel);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HorizontalListFragment fragment = HorizontalListFragment.newInstance(channels);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        Screens.waitUntil(() -> fragment.recyclerView != null && fragment.recyclerView.getChildCount() == 2);
        RecyclerView list = fragment.recyclerView;
        assertEquals("Deep Sea", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("Drum Beat", ((TextView) list.getChildAt(1).findViewById(R.id.text)).getText().toString());
    }
}
