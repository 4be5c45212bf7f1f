package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ProgressStates {
    public static final int loading = R.string.loadingLabel;

    private ProgressStates() {
    }
}
