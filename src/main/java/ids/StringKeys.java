package ids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringKeys {
    public static final int searchHint = R.string.searchHint;
    public static final int searchStateMessage = R.string.searchStateMessage;
    public static final int searchStateTitle = R.string.searchStateTitle;

    private StringKeys() {
    }
}
