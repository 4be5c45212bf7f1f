package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Strings {
    public static final int headerSubtitle = R.string.headerSubtitle;
    public static final int headerTitle = R.string.headerTitle;
    public static final int itemsCountFormat = R.string.itemsCountFormat;
    public static final int listSubtitle = R.string.listSubtitle;
    public static final int listTitle = R.string.listTitle;
    public static final int merchantsCountFormat = R.string.merchantsCountFormat;
    public static final int stateButtonText = R.string.stateButtonText;
    public static final int stateMessage = R.string.stateMessage;
    public static final int stateTitle = R.string.stateTitle;

    private Strings() {
    }
}
