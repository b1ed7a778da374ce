/*
 * Shows the saved favourites as a grid of ChannelAdapter cards, or the not-found layout when there
 * are none. onCreateView inflates the view and creates the database. It also sets up the grid,
 * with its column count read from resources and spacing added by SpacingItemDecoration. onResume
 * reloads the list and calls setupAdapter, which builds a new adapter and switches between the
 * grid and the empty message. Because setupAdapter uses recyclerView and notFoundLayout, it must
 * not run before onCreateView. Releasing the back key replaces the fragment with a new
 * HomeFragment.
 */
package app.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChannelAdapter;
import app.database.FavouriteDatabase;
import app.model.Channel;
import app.util.SpacingItemDecoration;

import com.popcornmovies.watchmovies.hdmoviesfree.R;

import java.util.ArrayList;

/**
 * Grid of favourite channels. The list is re-read from FavouriteDatabase and rebound each time
 * onResume runs.
 */
public class FavouriteFragment2 extends Fragment {
    ChannelAdapter adapter;
    ArrayList<Channel> favourites;
    FavouriteDatabase database;
    private LinearLayout notFoundLayout;
    public RecyclerView recyclerView;

    /**
     * Creates a new adapter on every call, so the grid always shows the current favourites list
     * and not an older one.
     */
    private void setupAdapter() {

        adapter = new ChannelAdapter(getActivity(), favourites);
        recyclerView.setAdapter(adapter);

        // getItemCount also returns 0 for a null list, so a null result from the database shows
        // the not-found layout.
        if (adapter.getItemCount() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
        } else {
            notFoundLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        favourites = database.getAllFavourites();
        setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_favourite, container, false);

        // Starts empty. The real list comes later in onResume, which depends on the database created
        // here.
        favourites = new ArrayList<>();
        database = new FavouriteDatabase(getActivity());
        notFoundLayout = view.findViewById(R.id.lyt_not_found);

        recyclerView = view.findViewById(R.id.vertical_courses_list);
        int mNoOfColumns = getResources().getInteger(R.integer.number_of_column);

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mNoOfColumns));
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), R.dimen.item_offset));


        // The view must be focusable and focused for its OnKeyListener to receive key events such
        // as back.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

                    Fragment f = new HomeFragment();
                    FragmentTransaction t = getFragmentManager().beginTransaction();

                    // The transaction is not added to the back stack, so the HomeFragment cannot
                    // be undone by pressing back again.
                    t.replace(R.id.Container,f);

                    t.commit();

                    // Consuming the released back key here stops the default back handling. All
                    // other key events pass through.
                    return true;
                } else {
                    return false;
                }
            }

        });

        return view;
    }
}
