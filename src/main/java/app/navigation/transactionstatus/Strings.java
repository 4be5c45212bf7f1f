package app.navigation.transactionstatus;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Strings {
    public static final int COPY_LABEL = R.string.COPY_LABEL;
    public static final int ITEMS_COUNT_FORMAT = R.string.ITEMS_COUNT_FORMAT;
    public static final int defaultAmount = R.string.defaultAmount;
    public static final int defaultDescription = R.string.defaultDescription;

    private Strings() {
    }
}
