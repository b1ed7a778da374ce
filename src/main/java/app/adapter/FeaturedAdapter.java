/*
 * Shows featured Channel cards in a RecyclerView, each with a name, a Picasso-loaded image, a
 * starred rating and a view count. It binds rows exactly as ChannelAdapter does, but inflates the
 * camakadas layout. MovieHolder caches the views once, and onBindViewHolder fills them for each
 * position. A tap starts DetailsActivity with the id, name and image as String extras ("Id",
 * "ChannelName", "Image"), then calls AppUtils.showInterstitialAd. A null list counts as empty, so
 * no rows are shown.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;
import app.ads.AppUtils;
import app.model.Channel;

import com.popcornmovies.watchmovies.hdmoviesfree.Activity.DetailsActivity;
import com.popcornmovies.watchmovies.hdmoviesfree.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.MovieHolder> {

    public Activity activity;
    private ArrayList<Channel> items;

    public FeaturedAdapter(Activity activity, ArrayList<Channel> items) {
        this.items = items;
        this.activity = activity;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MovieHolder holder, final int position) {
        // Final so the click listener keeps this row's Channel after the holder is recycled for
        // another position.
        final Channel channel = items.get(position);
        holder.title.setText(channel.getName());
        // The URL is baseUrl + "images/" + image name. colorPrimary fills the view while the image
        // loads and when loading fails.
        Picasso.with(activity).load(AppConfig.baseUrl + "images/" + channel.getImage()).placeholder(R.color.colorPrimary).fit().error(R.color.colorPrimary).into(holder.image);
        // A rating of 3 is displayed as "★3".
        holder.rating.setText("\u2605" + channel.getRating());
        holder.viewCount.setText(channel.getViewCount());

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent;

                intent = new Intent(activity, DetailsActivity.class);
                // String.valueOf turns a null name or image into the literal "null", so
                // DetailsActivity always receives a non-null String.
                intent.putExtra("Id", String.valueOf(channel.getId()));
                intent.putExtra("ChannelName", String.valueOf(channel.getName()));
                intent.putExtra("Image", String.valueOf(channel.getImage()));
                activity.startActivity(intent);
                // The interstitial is requested after startActivity, while the details screen
                // opens.
                AppUtils.showInterstitialAd(activity);
            }
        });
    }

    @Override
    public MovieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.camakadas, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows and no calls to onBindViewHolder.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public class MovieHolder extends RecyclerView.ViewHolder {

        public TextView title, rating, viewCount;
        public ImageView image;
        public LinearLayout root;

        public MovieHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.text);
            rating = itemView.findViewById(R.id.rating);
            viewCount = itemView.findViewById(R.id.view_counter);
            root = itemView.findViewById(R.id.rootLayout);
        }
    }
}
