// Stand-in for the Audience Network SDK (com.facebook.ads): an ad service, not rebuilt. There is no
// ad server here, so every request answers "no fill".
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What every ad here shares: a request answers its listener's onError with NO_FILL, posted to
 * the main thread.
 */
public class AdRequest implements Ad {

    private AdListener listener;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    /**
     * Always false; the SDK's turns true once an ad loads.
     */
    public boolean isAdLoaded() {
        return false;
    }
}
