package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringRes {
    public static final int errorAction = R.string.errorAction;
    public static final int errorSubtitle = R.string.errorSubtitle;
    public static final int errorTitle = R.string.errorTitle;

    private StringRes() {
    }
}
