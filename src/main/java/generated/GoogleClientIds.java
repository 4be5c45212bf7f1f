package generated;

import com.calleria.albevo.R;

/**
 * OAuth client ids of the Google sign-in request under the names the code uses; each is the app R
 * value of the string the Firebase settings provide.
 */
public final class GoogleClientIds {
    public static final int webClientId = R.string.default_web_client_id;

    private GoogleClientIds() {
    }
}
