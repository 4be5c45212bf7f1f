/*
 * Holds seventeen string ids, each under the name of the string it reads; the class stores only
 * ids, and the text comes from the app's resources when a caller resolves one.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringRes {
    /**
     * busy, closed and takeAway carry the same ids as the fields of those names in Strings, so
     * both classes show the same text for them.
     */
    public static final int busy = R.string.busy;
    public static final int cartQuantity = R.string.cartQuantity;
    public static final int closed = R.string.closed;
    public static final int errorMessage = R.string.errorMessage;
    public static final int error_empty_phone = R.string.error_empty_phone;
    public static final int error_invalid_phone = R.string.error_invalid_phone;
    public static final int o = R.string.o;
    public static final int openMap = R.string.openMap;
    public static final int replace_with = R.string.replace_with;
    /**
     * StringResources has a field of this name pointing at the same string.
     */
    public static final int replacedItemsTitle = R.string.replacedItemsTitle;
    public static final int replacementItemsTitle = R.string.replacementItemsTitle;
    public static final int stockOutSubtitle = R.string.stockOutSubtitle;
    public static final int stockOutTitle = R.string.stockOutTitle;
    public static final int suggestSubtitle = R.string.suggestSubtitle;
    public static final int suggestTitle = R.string.suggestTitle;
    public static final int takeAway = R.string.takeAway;
    public static final int text_quantity = R.string.text_quantity;

    private StringRes() {
    }
}
