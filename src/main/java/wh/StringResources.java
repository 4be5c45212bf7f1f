package wh;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringResources {
    public static final int limitToastMessage = R.string.limitToastMessage;

    private StringResources() {
    }
}
