package design;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Strings {
    public static final int errorActionText = R.string.errorActionText;
    public static final int errorDescription = R.string.errorDescription;
    public static final int errorTitle = R.string.errorTitle;

    private Strings() {
    }
}
