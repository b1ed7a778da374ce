// Stand-in for the Audience Network SDK (com.facebook.ads): an ad service, not rebuilt. There is no
// ad server here, so every request answers "no fill".
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends AdRequest {

    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Shows nothing; the SDK displays the loaded ad.
     */
    public void show() {
    }
}
