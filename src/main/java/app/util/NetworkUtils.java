/*
 * Provides two static network helpers: one fetches a URL's body as a string, and the other reports
 * whether any network is connected.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {

    public static String download(final String url) {

        HttpURLConnection connection = null;
        String content = null;

        try {

            connection = (HttpURLConnection) new URL(url).openConnection();

            // Only an HTTP 200 reply is read; any other code leaves content null, as does any
            // exception.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                final InputStream is = connection.getInputStream();
                final ByteArrayOutputStream os = new ByteArrayOutputStream();
                int num;
                // Bytes are copied one at a time until read returns -1 at end of stream, then
                // decoded with the platform's default charset.
                while ((num = is.read()) != -1) {
                    os.write(num);

                }
                content = new String(os.toByteArray());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            // Running in finally releases the connection after success, a non-200 reply and an
            // exception alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return content;
    }

    public static boolean isNetworkAvailable(final Activity activity) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            final NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
            if (networks == null) {
                return false;
            } else {
                // Returns true at the first network in CONNECTED state; it returns false when
                // there is no service, no list, or no connected network.
                for (final NetworkInfo network : networks) {
                    if (network.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        }
        return false;
    }
}
