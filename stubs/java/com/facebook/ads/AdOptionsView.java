// Stand-in for the Audience Network SDK (com.facebook.ads): an ad service, not rebuilt. There is no
// ad server here, so every request answers "no fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    /**
     * The ad and layout are ignored, so the view stays empty; the SDK's view fills itself from
     * them.
     */
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
