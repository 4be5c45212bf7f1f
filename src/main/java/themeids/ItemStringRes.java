package themeids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ItemStringRes {
    public static final int errorMessage = R.string.errorMessage;
    public static final int helpLabel = R.string.helpLabel;
    public static final int quantityLabel = R.string.quantityLabel;
    public static final int refundLabel = R.string.refundLabel;
    public static final int removedHeader = R.string.removedHeader;
    public static final int replaceWith = R.string.replaceWith;
    public static final int replacedHeader = R.string.replacedHeader;
    public static final int replacementTitle = R.string.replacementTitle;
    public static final int title = R.string.stockOutItemsAction;

    private ItemStringRes() {
    }
}
