/*
 * Shows a given list of channels as one horizontally scrolling row. newInstance stores the list in
 * the fragment's arguments as a Serializable. onCreateView reads it back and hands it to a
 * ChannelAdapter. The fragment must therefore be created through newInstance, or getArguments has
 * nothing to read.
 */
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
     * Read from the arguments, so each instance keeps its own list, also when rebuilt by the system.
     */
    ArrayList<Channel> movies;

    public static HorizontalListFragment newInstance(ArrayList<Channel> mov) {
        HorizontalListFragment fragment = new HorizontalListFragment();
        Bundle args = new Bundle();
        args.putSerializable("movies", mov);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tbanhadas, container, false);
        recyclerView = rootView.findViewById(R.id.recycleView);
        // Fixed size is off, so the row may resize as its content changes.
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), R.dimen.item_offset));

        // The unchecked cast returns exactly what newInstance stored; if null was passed there,
        // null comes back here.
        movies = (ArrayList<Channel>) getArguments().getSerializable("movies");
        adapter = new ChannelAdapter(getActivity(), movies);
        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
