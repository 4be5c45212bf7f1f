package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringResIds {
    public static final int needsVerification = R.string.needsVerification;

    private StringResIds() {
    }
}
