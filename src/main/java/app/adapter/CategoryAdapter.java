/*
 * Shows each Category as a RecyclerView row with its name, and opens the acakilam activity when a
 * row is tapped. onCreateViewHolder inflates the berfatalam layout, and CategoryHolder looks up
 * the title and root views once. onBindViewHolder then fills those views for each position and
 * attaches the click handler. The handler passes the category id as a String under "Id" and the
 * name under "name", then calls AppUtils.showInterstitialAd. A null list counts as empty.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppUtils;
import app.model.Category;

import com.popcornmovies.watchmovies.hdmoviesfree.Activity.acakilam;
import com.popcornmovies.watchmovies.hdmoviesfree.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    public Activity activity;
    private ArrayList<Category> items;

    public CategoryAdapter(Activity activity, ArrayList<Category> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, final int position) {
        // Declared final so the click listener keeps this row's Category instead of looking it up
        // by position later.
        final Category category = items.get(position);
        holder.title.setText(category.getName());

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, acakilam.class);
                // The id goes in as a String, for example 7 becomes "7", so the receiving activity
                // has to read a String extra.
                intent.putExtra("Id", String.valueOf(category.getId()));
                intent.putExtra("name", category.getName());
                activity.startActivity(intent);
                // The interstitial is requested only after startActivity has been called for the
                // new screen.
                AppUtils.showInterstitialAd(activity);
            }
        });
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.berfatalam, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never runs and never calls items.get
        // on null.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public LinearLayout root;

        private CategoryHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cat_text);
            root = itemView.findViewById(R.id.rootLayout);
        }
    }
}
