/*
 * Downloads a channel list and shows it in a grid. onCreate sets up the grid and, when a network
 * is available, runs LoadChannelsTask on url(). The task's onPostExecute picks the array with
 * channels(), maps each element with the static channel(), sets the adapter and shows the empty
 * layout when nothing was added. Subclasses such as ViewAllActivity override url() and channels()
 * to read a different answer. DetailsActivity reuses channel() for a single channel.
 */
package com.popcornmovies.watchmovies.hdmoviesfree.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.popcornmovies.watchmovies.hdmoviesfree.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.ChannelAdapter;
import app.ads.AppConfig;
import app.model.Channel;
import app.util.NetworkUtils;
import app.util.SpacingItemDecoration;

/**
 * The channels of one category ("Id", titled with "name") in a grid.
 */
public class acakilam extends Activity {

    /**
     * Public, so code outside this class can reach the grid and the empty layout.
     */
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    ProgressBar progressBar;
    /**
     * Filled only in onPostExecute and handed to the adapter as this same list.
     */
    ArrayList<Channel> channels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_favourite);
        // A subclass may set the title again from inside channels().
        setTitle(getIntent().getStringExtra("name"));

        channels = new ArrayList<>();
        progressBar = findViewById(R.id.progressBar);
        emptyLayout = findViewById(R.id.lyt_not_found);
        recyclerView = findViewById(R.id.vertical_courses_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.number_of_column)));
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, R.dimen.item_offset));

        // Offline, only the empty layout shows and no adapter is ever set.
        if (NetworkUtils.isNetworkAvailable(this)) {
            new LoadChannelsTask().execute(url());
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Id "3" gives baseUrl + "tahun.php?cat_id=3&tadondo=" + apiKey.
     */
    protected String url() {
        return AppConfig.baseUrl + "tahun.php?cat_id=" + getIntent().getStringExtra("Id") + "&tadondo=" + AppConfig.apiKey;
    }

    /**
     * The channel array of the answer.
     */
    protected JSONArray channels(JSONObject mainJson) throws JSONException {
        // For a category answer "STREAME" is the array itself. ViewAllActivity overrides this
        // because its "STREAME" is an object holding several arrays.
        return mainJson.getJSONArray("STREAME");
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadChannelsTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... strings) {
            return NetworkUtils.download(strings[0]);
        }

        @Override
        public void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            // A null or empty answer skips parsing but still sets an adapter and shows the empty
            // layout.
            if (result != null && result.length() != 0) {
                try {
                    // If element n fails to parse, the elements before it stay in the list and are
                    // shown. Elements after it are dropped.
                    JSONArray array = channels(new JSONObject(result));
                    for (int i = 0; i < array.length(); i++) {
                        channels.add(channel(array.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            recyclerView.setAdapter(new ChannelAdapter(acakilam.this, channels));
            // A parse failure that added nothing looks the same as an empty category.
            emptyLayout.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * "Counter" becomes the view count and "channel_thumbnail" becomes the image. getInt and
     * getString throw JSONException on any missing key, so one incomplete object fails the whole
     * call.
     */
    static Channel channel(JSONObject objJson) throws JSONException {
        Channel channel = new Channel();
        channel.setId(objJson.getInt("id"));
        channel.setTitle(objJson.getString("channel_title"));
        channel.setRating(objJson.getString("channel_rating"));
        channel.setCounter(objJson.getString("Counter"));
        channel.setImage(objJson.getString("channel_thumbnail"));
        return channel;
    }
}
