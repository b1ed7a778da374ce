/*
 * Shows Channel cards in a RecyclerView, each with a name, an image loaded by Picasso, a starred
 * rating and a view count. onCreateViewHolder inflates the camakala layout, and CardHolder caches
 * the five views it needs. onBindViewHolder fills those views for each position and sets a click
 * handler on the root. The handler starts DetailsActivity with the id, name and image under "Id",
 * "ChannelName" and "Image", then calls AppUtils.showInterstitialAd. A null list counts as empty.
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

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.CardHolder> {

    public Activity activity;
    private ArrayList<Channel> items;

    public ChannelAdapter(Activity activity, ArrayList<Channel> items) {
        this.items = items;
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CardHolder holder, final int position) {
        // Final so the anonymous click listener captures this row's Channel.
        final Channel channel = items.get(position);
        holder.title.setText(channel.getName());
        // The URL is AppConfig.baseUrl followed by "images/" and the channel's image name; an
        // image "a.jpg" becomes baseUrl + "images/a.jpg". colorPrimary is shown while the image
        // loads and again if it fails, and fit() scales it to the ImageView's measured size.
        Picasso.with(activity).load(AppConfig.baseUrl + "images/" + channel.getImage()).placeholder(R.color.colorPrimary).fit().error(R.color.colorPrimary).into(holder.image);
        // The rating is shown after a black star character, so a rating of 4.5 displays as "★4.5".
        holder.rating.setText("\u2605" + channel.getRating());
        holder.viewCount.setText(channel.getViewCount());

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent;
                intent = new Intent(activity, DetailsActivity.class);
                // Every extra is passed through String.valueOf, so a null name or image arrives as
                // the text "null" and not as a missing extra.
                intent.putExtra("Id", String.valueOf(channel.getId()));
                intent.putExtra("ChannelName", String.valueOf(channel.getName()));
                intent.putExtra("Image", String.valueOf(channel.getImage()));
                activity.startActivity(intent);
                // The ad request comes after the details screen has been started.
                AppUtils.showInterstitialAd(activity);

            }
        });
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.camakala, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so items.get is never reached.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public class CardHolder extends RecyclerView.ViewHolder {

        public TextView title, rating, viewCount;
        public ImageView image;
        public LinearLayout root;

        public CardHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.text);
            rating = itemView.findViewById(R.id.rating);
            viewCount = itemView.findViewById(R.id.view_counter);
            // root is the view that gets the click listener in onBindViewHolder.
            root = itemView.findViewById(R.id.rootLayout);
        }
    }
}
