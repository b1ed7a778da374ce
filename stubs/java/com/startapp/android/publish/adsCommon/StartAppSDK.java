// Stand-in for the StartApp SDK: an ad service, not rebuilt. There is no ad server here, so a banner
// fails to receive its ad and a full-screen ad shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * Does nothing; the SDK initialises with this app id.
     */
    public static void init(Context context, String appId) {
    }
}
