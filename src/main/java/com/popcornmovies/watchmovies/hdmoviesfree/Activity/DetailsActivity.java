/*
 * Shows one channel from its intent extras and keeps the favourite button in step with
 * FavouriteDatabase. The name, title and picture are set at once. When a network is available,
 * LoadChannelTask downloads the channel, parses it with acakilam.channel and fills in the rating
 * and view count. The channel field is shared between that task and the button listener. It stays
 * null until the answer is parsed, so a favourite saved earlier is stored without rating or views.
 */
package com.popcornmovies.watchmovies.hdmoviesfree.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.popcornmovies.watchmovies.hdmoviesfree.R;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AppConfig;
import app.ads.AppUtils;
import app.database.FavouriteDatabase;
import app.model.Channel;
import app.util.NetworkUtils;

/**
 * One channel ("Id", "ChannelName", "Image"): its name and picture at once, its rating and views
 * once the backend answers, and a button that adds it to or removes it from the favourites.
 */
public class DetailsActivity extends Activity {

    /**
     * The "Id" value keys both the favourites lookups and the download request.
     */
    String id, name, image;
    /**
     * Null until onPostExecute parses an answer, and stays null if the answer is missing or
     * unparsable.
     */
    Channel channel;
    TextView rating, viewCount;
    Button favouriteButton;
    FavouriteDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        id = getIntent().getStringExtra("Id");
        name = getIntent().getStringExtra("ChannelName");
        image = getIntent().getStringExtra("Image");
        setTitle(name);

        ((TextView) findViewById(R.id.text)).setText(name);
        // Image "red.png" loads baseUrl + "images/red.png". The primary colour shows while it
        // loads and again if the load fails.
        Picasso.with(this).load(AppConfig.baseUrl + "images/" + image).placeholder(R.color.colorPrimary).fit().error(R.color.colorPrimary).into((ImageView) findViewById(R.id.image));
        rating = findViewById(R.id.rating);
        viewCount = findViewById(R.id.view_counter);

        // The database must exist before showFavourite below reads it.
        database = new FavouriteDatabase(this);
        favouriteButton = findViewById(R.id.btn_favourite);
        // Sets the label before any tap, so it matches what is already stored for this id.
        showFavourite();
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored id is removed; otherwise a row is inserted. Either way the label is
                // refreshed afterwards.
                if (database.isFavourite(id)) {
                    database.removeFavourite(id);
                } else {
                    ContentValues values = new ContentValues();
                    values.put("id", id);
                    values.put("title", name);
                    // A tap before the answer arrives, or after it failed, stores null for both
                    // rating and view count.
                    values.put("rating", channel == null ? null : channel.getRating());
                    values.put("liat", channel == null ? null : channel.getViewCount());
                    values.put("image", image);
                    database.insertRow("batolumo", values, null);
                }
                showFavourite();
            }
        });

        // The native ad is requested whether or not a network is available.
        AppUtils.showNativeAd(this);
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Id "1" requests baseUrl + "tahun.php?channel_id=1&tadondo=" + apiKey. Without a
            // network no task runs, so the rating and view count stay empty.
            new LoadChannelTask().execute(AppConfig.baseUrl + "tahun.php?channel_id=" + id + "&tadondo=" + AppConfig.apiKey);
        } else {
            findViewById(R.id.lyt_not_found).setVisibility(View.VISIBLE);
        }
    }

    private void showFavourite() {
        favouriteButton.setText(database.isFavourite(id) ? R.string.remove_favourite : R.string.add_favourite);
    }

    /**
     * A non-static inner task: onPostExecute runs on the main thread and writes the activity's
     * channel field and views directly.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadChannelTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... strings) {
            return NetworkUtils.download(strings[0]);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onPostExecute(String result) {
            findViewById(R.id.progressBar).setVisibility(View.GONE);
            try {
                // A missing answer goes through the same catch as malformed JSON, so both show
                // lyt_not_found.
                if (result == null) {
                    throw new JSONException("no answer");
                }
                // Only the first element of "STREAME" is used. channel() throws JSONException if
                // any key it reads is absent, and channel is assigned only when parsing succeeds.
                channel = acakilam.channel(new JSONObject(result).getJSONArray("STREAME").getJSONObject(0));
                // Rating "4.5" shows as a star followed by 4.5.
                rating.setText("\u2605" + channel.getRating());
                viewCount.setText(channel.getViewCount());
            } catch (JSONException e) {
                findViewById(R.id.lyt_not_found).setVisibility(View.VISIBLE);
            }
        }
    }
}
