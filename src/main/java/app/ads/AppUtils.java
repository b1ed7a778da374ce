/*
 * Shows ads from two SDKs. Native, native-banner and interstitial ads come from com.facebook.ads,
 * and each falls back to a StartApp banner or full-screen ad when it fails to load. The show*
 * methods are the entry points: they check the AppConfig flags, plus connectivity and a random
 * draw for interstitials, and then call the matching load* method. The load* listener either fills
 * a container in the hosting activity or shows the interstitial once it arrives. init sets up both
 * SDKs with an activity. Every other method finds its views by id in the activity it is given, so
 * that activity's layout must contain them.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.popcornmovies.watchmovies.hdmoviesfree.R;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppUtils {

    /**
     * Shared by every caller. Each loadInterstitialAd call replaces it; the listener shows the ad
     * that fired the callback.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Initialises both ad networks with the hosting activity.
     */
    public static void init(Activity activity) {
        AudienceNetworkAds.initialize(activity);
        StartAppSDK.init(activity, activity.getString(R.string.startapp_id));
    }

    /**
     * Returns true only when an active network exists and reports itself connected. With no active
     * network the first test short-circuits, so isConnected is never called on null.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Loads the full native ad only when the nativeEnabled flag is "true"; otherwise it does
     * nothing.
     */
    public static void showNativeAd(Activity activity) {
        if (AppConfig.nativeEnabled == "true")
            loadNativeAd(activity);
    }

    /**
     * Adds a new banner to the startapp_banner container, centred at its bottom. The container is
     * made visible only once a banner is received, and a failed banner leaves its visibility
     * unchanged. Any exception while building the banner is printed and swallowed, so this
     * fallback path does not crash its caller. One example is a container missing from the
     * activity's layout, which makes addView run on null.
     */
    public static void loadStartAppBanner(Activity activity) {

        try {
            RelativeLayout mainLayout = activity.findViewById(R.id.startapp_banner);

            // Create a new banner with layout params
            BannerStandard banner = new Banner(activity);
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            mainLayout.addView(banner, bannerParameters);

            banner.setBannerListener(new BannerListener() {
                @Override
                public void onReceiveAd(View view) {
                    mainLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailedToReceiveAd(View view) {
                }

                @Override
                public void onImpression(View view) {
                }

                @Override
                public void onClick(View view) {
                }
            });


        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * When the flag is off, the container is hidden with GONE so it takes no space. When the flag
     * is on, the container keeps its current visibility until loadNativeBannerAd's listener makes
     * it visible.
     */
    public static void showNativeBannerAd(Activity activity) {
        if (AppConfig.nativeBannerEnabled == "true")
            loadNativeBannerAd(activity);
        else
            activity.findViewById(R.id.native_banner_ad_container).setVisibility(View.GONE);
    }

    /**
     * Requests one native banner ad. On success the ad is drawn into native_banner_ad_container;
     * on failure loadStartAppBanner is called instead. Each call creates its own ad and its own
     * listener, and earlier requests are not cancelled.
     */
    public static void loadNativeBannerAd(Activity activity) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, activity.getResources().getString(R.string.facebook_native_banner_id));
        NativeAdLayout nativeBannerAdContainer = activity.findViewById(R.id.native_banner_ad_container);


        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
                Log.e("AdsHandler", "onError: " + error.getErrorMessage());
                loadStartAppBanner(activity);
            }

            // Skips any callback for an ad other than the one this call created.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                nativeBannerAdContainer.setVisibility(View.VISIBLE);
                populateNativeBannerAdView(nativeBannerAd, nativeBannerAdContainer, activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }


    /**
     * Requests one full native ad and, on success, fills native_ad_container through
     * populateNativeAdView. On failure it builds a banner directly in the separate
     * startapp_banner1 container, with the same centred-bottom placement that loadStartAppBanner
     * uses.
     */
    public static void loadNativeAd(Activity activity) {
        NativeAd nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.facebook_native_id));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("AdsHandler", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("AdsHandler", "Native ad failed to load: " + adError.getErrorMessage());
                RelativeLayout sampleRelMidBanner = activity.findViewById(R.id.startapp_banner1);
                // Create a new banner with layout params
                BannerStandard banner = new Banner(activity);
                RelativeLayout.LayoutParams bannerParametersStart =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerParametersStart.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerParametersStart.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                sampleRelMidBanner.addView(banner, bannerParametersStart);
                banner.setBannerListener(new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {
                        // The fallback container becomes visible only after a banner arrives; a
                        // failed banner leaves it as it was.
                        sampleRelMidBanner.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailedToReceiveAd(View view) {
                    }

                    @Override
                    public void onImpression(View view) {

                    }

                    @Override
                    public void onClick(View view) {
                    }
                });

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("AdsHandler", "Native ad is loaded and ready to be displayed!");
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                populateNativeAdView(nativeAd, activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("AdsHandler", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("AdsHandler", "Native ad impression logged!");
            }
        });


        nativeAd.loadAd();
    }


    /**
     * Loads an interstitial only when the device is connected, the interstitialEnabled flag is
     * "true" and getRandomRateValue returns 0. The checks short-circuit, so no number is drawn
     * when an earlier test fails. The draw is 0, 1 or 2 with equal chance, so on average about one
     * qualifying call in three loads an ad.
     */
    public static void showInterstitialAd(Activity activity) {
        if (isNetworkAvailable(activity))
            if (AppConfig.interstitialEnabled == "true")
                if (getRandomRateValue() == 0)
                    loadInterstitialAd(activity);
    }

    /**
     * Creates, listens to and loads an interstitial in one step. The ad is shown as soon as it
     * loads, so calling this can put a full-screen ad up at once without a separate show step. A
     * failed load shows a StartApp full-screen ad instead.
     */
    public static void loadInterstitialAd(Activity activity) {
        // Replaces any earlier interstitial; the previous instance's listener still shows its own.
        interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.facebook_fullscreenid));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("AdsHandler", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e("AdsHandler", "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("AdsHandler", "Interstitial ad failed to load: " + adError.getErrorMessage());
                StartAppAd.showAd(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("AdsHandler", "Interstitial ad is loaded and ready to be displayed!");
                // show is called only after the instance reports isAdLoaded.
                if (((InterstitialAd) ad).isAdLoaded())
                    ((InterstitialAd) ad).show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("AdsHandler", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("AdsHandler", "Interstitial ad impression logged!");
            }
        });

        interstitialAd.loadAd();
    }


    /**
     * Unregisters the ad from any views it was bound to before binding it again below. Each call
     * inflates ad_facebook without attaching it and then appends it to native_ad_container;
     * existing children are kept. Title, body, social context, call-to-action and sponsored label
     * text all come from the ad. The button is made INVISIBLE, which keeps its space, when the ad
     * has no call to action. Only the title and the button are registered as clickable, along with
     * the media and icon views.
     */
    public static void populateNativeAdView(NativeAd nativeAd, Activity activity) {
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_facebook, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container1);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        // This container is looked up in the whole activity rather than inside adView, so it must
        // exist in the activity's layout. Its old children are removed so that only one options
        // view is shown.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    /**
     * Follows the same steps as populateNativeAdView for the smaller banner layout, with four
     * differences. It fills the container passed by the caller. It finds the ad-choices container
     * inside the inflated view. It sets no body text. It registers only the icon view as an image,
     * with no media view.
     */
    public static void populateNativeBannerAdView(NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout, Activity activity) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Add the Ad view into the ad container.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }


    /**
     * Uses a new Random on each call, returns 0, 1 or 2, and logs the value. A draw of 0 is what
     * lets showInterstitialAd go on to load an ad.
     */
    public static int getRandomRateValue() {
        Random rand = new Random();
        int randomNumber = rand.nextInt(3);
        Log.e("AdsHandler", "  RateDialog RandomNumber: " + randomNumber);
        return randomNumber;
    }

}
