package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.popcornmovies.watchmovies.hdmoviesfree.R;

import app.adapter.ChannelAdapter;
import app.model.Channel;
import app.util.SpacingItemDecoration;

public class HorizontalListFragment extends Fragment {
    public RecyclerView recyclerView;
    ChannelAdapter adapter;
    /**
     * Static, so newInstance replaces the list for every instance, and a fragment rebuilt by the
     * system shows whatever list was set last.
     */
    static ArrayList<Channel> movies;

    public static HorizontalListFragment newInstance(ArrayList<Channel> mov) {
        HorizontalListFragment fragment = new HorizontalListFragment();
        // The list is kept by reference, not copied; later changes by the caller show up in the
        // adapter.
        movies = mov;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tbanhadas, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycleView);
        // Item sizes may vary, so the list is not marked fixed size.
        recyclerView.setHasFixedSize(false);
        // Nested scrolling off lets an enclosing scroll view handle vertical scrolling while this
        // list scrolls sideways.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), R.dimen.item_offset));

        adapter = new ChannelAdapter(getActivity(), movies);
        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
