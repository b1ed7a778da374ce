// Stand-in for the Audience Network SDK (com.facebook.ads): an ad service, not rebuilt. There is no
// ad server here, so every request answers "no fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner slot: an empty view whose request finds no fill.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /**
     * Does nothing; the SDK requests a banner here.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
