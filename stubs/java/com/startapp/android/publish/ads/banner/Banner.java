// Stand-in for the StartApp SDK: an ad service, not rebuilt. There is no ad server here, so a banner
// fails to receive its ad and a full-screen ad shows nothing.
package com.startapp.android.publish.ads.banner;

import android.content.Context;

import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;

public class Banner extends BannerStandard {

    public Banner(Context context) {
        super(context);
    }
}
