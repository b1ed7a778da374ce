// Stand-in for the StartApp SDK: an ad service, not rebuilt. There is no ad server here, so a banner
// fails to receive its ad and a full-screen ad shows nothing.
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {

    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onImpression(View view);

    void onClick(View view);
}
