// Stand-in for the Audience Network SDK (com.facebook.ads): an ad service, not rebuilt. There is no
// ad server here, so every request answers "no fill".
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
