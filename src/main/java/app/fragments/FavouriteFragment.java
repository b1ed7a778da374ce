/*
 * Shows a grid of channels downloaded from the server, with a progress bar while loading and an
 * empty view when nothing comes back. onCreateView sets up the grid and starts LoadLatestTask only
 * when a network is connected, so without one no request is made. The task downloads off the main
 * thread and then, on the main thread, parses the reply into the shared movies list. It then calls
 * updateAdapter to bind that list and choose between grid and empty view. The back key swaps this
 * fragment for the home fragment.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.popcornmovies.watchmovies.hdmoviesfree.R;

import app.ads.AppConfig;
import app.adapter.ChannelAdapter;
import app.model.Channel;
import app.util.NetworkUtils;
import app.util.SpacingItemDecoration;

public class FavouriteFragment extends Fragment {

    ChannelAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;

    ArrayList<Channel> movies;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.frag_favourite, container, false);

        // Made fresh each time the view is built, so a rebuilt view starts from an empty list
        // until the task fills it.
        movies = new ArrayList<>();

        progressBar = v.findViewById(R.id.progressBar);
        emptyLayout = v.findViewById(R.id.lyt_not_found);
        recyclerView = v.findViewById(R.id.vertical_courses_list);

        // The column count comes from a resource, so it can differ between screen configurations.
        int spc_columns = getResources().getInteger(R.integer.number_of_column);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spc_columns));
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), R.dimen.item_offset));


        if (NetworkUtils.isNetworkAvailable(getActivity())) {

            String url = AppConfig.baseUrl + "tahun.php?latest=0&tadondo=" + AppConfig.apiKey;
            new LoadLatestTask().execute(url);
        }
        // The view must be focusable and hold focus to receive key events at all, or the back
        // listener below never fires.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                // The back key returns to the home fragment once, when it is released
                if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                final HomeFragment firstFragment = new HomeFragment();
                FragmentTransaction ftransaction = getFragmentManager().beginTransaction();
                ftransaction.replace(R.id.Container, firstFragment);
                ftransaction.commit();
                return true;
            }
        });
        return v;
    }

    public void updateAdapter() {
        // A new adapter is built on every call around the same movies list, so the grid shows
        // whatever the task has added.
        adapter = new ChannelAdapter(getActivity(), movies);

        recyclerView.setAdapter(adapter);

        // With zero items only the empty view is shown; otherwise it is hidden so the grid shows.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }


    @SuppressLint("StaticFieldLeak")
    private class LoadLatestTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... strings) {

            return NetworkUtils.download(strings[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);

            // A null result comes from a failed download or a non-200 reply; an empty string is
            // handled the same way, and the adapter is not bound then.
            if (result == null || result.length() == 0) {

                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }

            try {
                JSONObject mainJson = new JSONObject(result);

                // Each array element must carry all five keys with matching types; a missing key
                // throws and ends the loop, but channels added before it still appear because
                // updateAdapter runs after the catch.
                JSONArray moviesArray = mainJson.getJSONArray("STREAME");

                for (int i = 0; i < moviesArray.length(); i++) {
                    JSONObject objJson = moviesArray.getJSONObject(i);
                    Channel objItem = new Channel();
                    objItem.setId(objJson.getInt("id"));
                    objItem.setTitle(objJson.getString("channel_title"));
                    objItem.setRating(objJson.getString("channel_rating"));
                    objItem.setCounter(objJson.getString("Counter"));
                    objItem.setImage(objJson.getString("channel_thumbnail"));
                    movies.add(objItem);
                }

            } catch (final JSONException e) {
                e.printStackTrace();
            }
            updateAdapter();

        }
    }
}
