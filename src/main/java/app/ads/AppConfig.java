/*
 * Holds process-wide static settings. Three string flags switch the native banner, interstitial
 * and native ads on or off, and AppUtils reads each of them. Two Base64 strings are decoded as
 * UTF-8 into baseUrl and apiKey. Static fields are set in declaration order when the class is
 * initialised, so each decoded value exists before the field that copies it.
 */
package app.ads;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class AppConfig {
    // Native Ad Banner Management
    public static String nativeBannerEnabled = "true";
    public static String interstitialEnabled = "true";
    public static String nativeEnabled = "true";

    public static byte[] encodedBytesA = Base64.decode("aHR0cHM6Ly9tb3JldGhhbm1vdmllNHdhdGNoLm9ubGluZS9hd2FsLw==\n", Base64.DEFAULT);
    public static String decodedA = new String(encodedBytesA, StandardCharsets.UTF_8);

    public static String encodedStringB = "Y29tLnl1bW92aWVzLm11c2hkb21vdmlkZXY=\n";

    public static byte[] encodedBytesB = Base64.decode("Y29tLnl1bW92aWVzLm11c2hkb21vdmlkZXY=\n", Base64.DEFAULT);
    public static String decodedB = new String(encodedBytesB, StandardCharsets.UTF_8);

    /**
     * The backend address (with its trailing slash) and the key sent with every request.
     */
    public static String baseUrl = decodedA;
    public static String apiKey = decodedB;

}
