// Stand-in for the Places SDK (only a version without the fields the app uses is served): places are
// searched on the local API stand-in (its /maps/api/place/* endpoints, at the URL published in the
// system property "localapi.url"); without it every search fails as "not available".
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first");
        }
        return new PlacesClient();
    }
}
