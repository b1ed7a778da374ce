// Stand-in for the Audience Network SDK (com.facebook.ads): an ad service, not rebuilt. There is no
// ad server here, so every request answers "no fill".
package com.facebook.ads;

/**
 * The texts a native ad carries; with no fill there are none.
 */
public class NativeAdBase extends AdRequest {

    public void unregisterView() {
    }

    /**
     * These give fixed null or false, unlike the SDK after a load.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
