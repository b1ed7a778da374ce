/*
 * Robolectric tests of the AppUtils ad helpers on MainActivity and DetailsActivity. They cover:
 * the fallback Banner when native ads fill nothing, filling native ad and native banner views from
 * the ad's getters, the nativeBannerEnabled flag, and the flag and network gate of
 * showInterstitialAd. The flags and interstitialAd are static and outlive a test, so @Before
 * clears the ad and @After turns both flags back to "true".
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.Screens;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.popcornmovies.watchmovies.hdmoviesfree.Activity.DetailsActivity;
import com.popcornmovies.watchmovies.hdmoviesfree.Activity.MainActivity;
import com.popcornmovies.watchmovies.hdmoviesfree.R;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /**
     * Pointing AppConfig.baseUrl at the backend lets the activities' downloads get answers.
     */
    @Before
    public void useBackend() throws Exception {
        Screens.useBackend();
        AppUtils.interstitialAd = null;
    }

    @After
    public void flagsBackOn() {
        AppConfig.nativeBannerEnabled = "true";
        AppConfig.interstitialEnabled = "true";
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the main looper once for 20 ms, so work posted during setup runs before the
        // assertions.
        Screens.waitUntil(() -> true);
        return main;
    }

    private static DetailsActivity details() {
        // The extras use the keys DetailsActivity reads.
        Intent intent = new Intent().putExtra("Id", "1").putExtra("ChannelName", "Red Planet").putExtra("Image", "red.png");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        Screens.waitUntil(() -> true);
        return details;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void unfilledNativeAdsFallBackToStartAppBanners() {
        // No ad fills here, so each screen's container ends up with exactly one Banner child:
        // startapp_banner on the main screen and startapp_banner1 on details.
        ViewGroup banner = main().findViewById(R.id.startapp_banner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof Banner);
        ViewGroup banner1 = details().findViewById(R.id.startapp_banner1);
        assertEquals(1, banner1.getChildCount());
        assertTrue(banner1.getChildAt(0) instanceof Banner);
    }

    @Test
    public void nativeAdViewShowsTheAdsTextsAndHidesAMissingCallToAction() {
        Activity details = details();
        // Overriding the getters gives fixed texts without any ad request.
        NativeAd ad = new NativeAd(details, "id") {
            @Override
            public String getAdvertiserName() {
                return "Maker";
            }

            @Override
            public String getAdBodyText() {
                return "Body";
            }

            @Override
            public String getAdSocialContext() {
                return "Social";
            }

            @Override
            public String getSponsoredTranslation() {
                return "Sponsored";
            }
        };
        // AppUtils finds native_ad_container itself, and the ad view it adds is the container's
        // first child.
        AppUtils.populateNativeAdView(ad, details);
        ViewGroup container = details.findViewById(R.id.native_ad_container);
        View adView = container.getChildAt(0);
        assertEquals("Maker", text(adView, R.id.native_ad_title));
        assertEquals("Body", text(adView, R.id.native_ad_body));
        assertEquals("Social", text(adView, R.id.native_ad_social_context));
        assertEquals("Sponsored", text(adView, R.id.native_ad_sponsored_label));
        // This ad gives no call to action, so the button is INVISIBLE, keeping its space, rather
        // than GONE.
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.native_ad_call_to_action).getVisibility());
        // For this ad the choices view goes into the activity's ad_choices_container1, not into
        // the ad view as in the banner case below.
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.ad_choices_container1)).getChildCount());
    }

    @Test
    public void nativeBannerViewShowsTheAdsTexts() {
        Activity main = main();
        NativeBannerAd ad = new NativeBannerAd(main, "id") {
            @Override
            public String getAdvertiserName() {
                return "Maker";
            }

            @Override
            public String getAdCallToAction() {
                return "Install";
            }

            @Override
            public boolean hasCallToAction() {
                return true;
            }
        };
        NativeAdLayout layout = main.findViewById(R.id.native_banner_ad_container);
        // Unlike populateNativeAdView, the target layout is passed in.
        AppUtils.populateNativeBannerAdView(ad, layout, main);
        View adView = layout.getChildAt(0);
        assertEquals("Maker", text(adView, R.id.native_ad_title));
        assertEquals("Install", text(adView, R.id.native_ad_call_to_action));
        // Because hasCallToAction returns true, the button is VISIBLE and shows "Install".
        assertEquals(View.VISIBLE, adView.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals(1, ((ViewGroup) adView.findViewById(R.id.ad_choices_container)).getChildCount());
    }

    @Test
    public void nativeBannerFlagOffHidesItsContainer() {
        // Set before main(), so the showNativeBannerAd call in onCreate sees it. The container is
        // GONE and no fallback banner is added.
        AppConfig.nativeBannerEnabled = "false";
        MainActivity main = main();
        assertEquals(View.GONE, main.findViewById(R.id.native_banner_ad_container).getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.startapp_banner)).getChildCount());
    }

    @Test
    public void interstitialGateNeedsNetworkAndTheFlag() {
        // The activity is built but not set up, so only the gate logic is exercised.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AppConfig.interstitialEnabled = "false";
        // With the flag "false", none of the 100 calls may load an ad.
        for (int i = 0; i < 100; i++) {
            AppUtils.showInterstitialAd(activity);
        }
        assertNull(AppUtils.interstitialAd);

        // One draw in three passes, so a hundred calls all but surely load one.
        AppConfig.interstitialEnabled = "true";
        // Stops at the first load.
        for (int i = 0; i < 100 && AppUtils.interstitialAd == null; i++) {
            AppUtils.showInterstitialAd(activity);
        }
        assertNotNull(AppUtils.interstitialAd);

        // The flag is still "true" here, so the missing network alone must keep every call from
        // loading.
        AppUtils.interstitialAd = null;
        Screens.offline();
        for (int i = 0; i < 100; i++) {
            AppUtils.showInterstitialAd(activity);
        }
        assertNull(AppUtils.interstitialAd);
    }
}
