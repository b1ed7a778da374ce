// Stand-in for the StartApp SDK: an ad service, not rebuilt. There is no ad server here, so a banner
// fails to receive its ad and a full-screen ad shows nothing.
package com.startapp.android.publish.ads.banner.bannerstandard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerStandard extends FrameLayout {

    public BannerStandard(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        // Always fails; the SDK reports each real load's outcome.
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }
}
