/*
 * Checks that QualityAdapter in a RecyclerView labels each row with its pair's first value, starts
 * with row 0 checked and keeps a single choice. After the radio in row 2 is tapped,
 * adapter.selected is 2 and only that radio is checked.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Screens;
import app.model.StringPair;

import com.popcornmovies.watchmovies.hdmoviesfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QualityAdapterTest {

    /**
     * Rows are read by child index, which matches adapter position only while all three rows fit
     * and none has scrolled off.
     */
    private static RadioButton radio(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.rbQlt);
    }

    @Test
    public void aTappedRowAloneStaysSelected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QualityAdapter adapter = new QualityAdapter(Arrays.asList(new StringPair("360p", "a"),
                new StringPair("720p", "b"), new StringPair("1080p", "c")), activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idles the main looper until layout has bound one row for each of the three pairs.
        Screens.waitUntil(() -> list.getChildCount() == 3);
        // Row 1 holds the second pair, so its name shows that pair's first string, "720p".
        assertEquals("720p", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        assertEquals(true, radio(list, 0).isChecked());

        radio(list, 2).performClick();
        // Waits until the layout triggered by the tap has rebound the rows. Reading the radios
        // straight after the click could see their old state.
        Screens.waitUntil(() -> !list.isLayoutRequested() && !list.hasPendingAdapterUpdates());
        assertEquals(2, adapter.selected);
        assertEquals(false, radio(list, 0).isChecked());
        assertEquals(false, radio(list, 1).isChecked());
        assertEquals(true, radio(list, 2).isChecked());
    }
}
