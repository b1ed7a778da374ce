/*
 * Builds an image slider from a list of banners and opens a banner's link when it is tapped.
 * newInstance stores the banners in the arguments, and onCreateView reads them back and adds one
 * text slide per banner. Each slide carries the banner's URL in its bundle under "extra".
 * onSliderClick reads that value and hands it to the system with ACTION_VIEW.
 */
package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.popcornmovies.watchmovies.hdmoviesfree.R;

import java.util.ArrayList;

import app.ads.AppConfig;
import app.model.Banner;

public class SliderFragment extends Fragment implements BaseSliderView.OnSliderClickListener {

    /**
     * Serves only as the loop variable in onCreateView; after the loop it holds the last banner.
     */
    Banner banner;
    /**
     * Read from the arguments, so each SliderFragment keeps its own banners, also when rebuilt.
     */
    ArrayList<Banner> banners;

    public static SliderFragment newInstance(ArrayList<Banner> mov) {
        SliderFragment fragment = new SliderFragment();
        Bundle args = new Bundle();
        args.putSerializable("banners", mov);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.baduasfabu, container, false);
        SliderLayout mSlider = rootView.findViewById(R.id.slider);
        BaseSliderView textSliderView;
        banners = (ArrayList<Banner>) getArguments().getSerializable("banners");

        // An empty banner list adds no slides, but the indicator and animation are still set.
        for (int i = 0; i < banners.size(); i++) {
            banner = banners.get(i);
            textSliderView = new TextSliderView(getActivity());
            textSliderView.description(banner.getTitle());
            // The image URL is the base URL plus "images/" plus the file name, so "a.jpg" becomes
            // baseUrl + "images/a.jpg".
            textSliderView.image(AppConfig.baseUrl+"images/" + banner.getImage());
            textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
            // Each slide gets its own bundle, so the click handler finds the link that belongs to
            // the tapped slide.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", banner.getUrl());
            textSliderView.setOnSliderClickListener(this);
            mSlider.addSlider(textSliderView);
        }
        mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        return rootView;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        String urlLink = slider.getBundle().getString("extra");
        // Opens the link in whichever app handles ACTION_VIEW for that URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlLink)));
    }

}
