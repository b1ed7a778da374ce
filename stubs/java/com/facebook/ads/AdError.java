// Stand-in for the Audience Network SDK (com.facebook.ads): an ad service, not rebuilt. There is no
// ad server here, so every request answers "no fill".
package com.facebook.ads;

/**
 * Unlike the SDK's AdError, this one carries only a message and no error code.
 */
public class AdError {

    public static final AdError NO_FILL = new AdError("No fill");

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
