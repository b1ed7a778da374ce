package app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daimajia.slider.library.SliderLayout;
import com.popcornmovies.watchmovies.hdmoviesfree.R;

import java.util.ArrayList;

import app.AppConfig;
import app.model.Banner;

public class SliderFragment extends Fragment implements com.daimajia.slider.library.g.a.e {

    Banner banner;
    /**
     * Static, so the last newInstance call decides the banners for every SliderFragment.
     */
    static ArrayList<Banner> banners;

    public static SliderFragment newInstance(ArrayList<Banner> mov) {
        SliderFragment fragment = new SliderFragment();
        banners = mov;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.baduasfabu, container, false);
        SliderLayout mSlider = (SliderLayout) rootView.findViewById(R.id.slider);
        com.daimajia.slider.library.g.a textSliderView;

        // One slide per banner; each keeps the banner URL under "extra" so the click handler can
        // open it.
        for (int i = 0; i < banners.size(); i++) {
            banner = banners.get(i);
            textSliderView = new com.daimajia.slider.library.g.b_2(e());
            textSliderView.a(banner.getTitle());
            // Image path is the base URL plus "images/" and the banner image name.
            textSliderView.b(AppConfig.baseUrl+"images/" + banner.getImage());
            textSliderView.a(com.daimajia.slider.library.g.a.f.Fit);
            textSliderView.a().putString("extra", banner.getUrl());
            textSliderView.a(this);
            mSlider.a(textSliderView);
        }
        mSlider.setPresetIndicator(SliderLayout.f.Center_Bottom);
        mSlider.setCustomAnimation(new com.daimajia.slider.library.a.b_2());
        return rootView;
    }

    @Override
    public void a(com.daimajia.slider.library.g.a slider) {
        String urlLink = slider.a().getString("extra");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlLink)));
    }

}
