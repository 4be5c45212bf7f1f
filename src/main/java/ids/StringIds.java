/*
 * Gathers eleven string resource ids as static int constants; each field copies the R.string field
 * of the identical name, so removing or renaming that string breaks compilation here.
 */
package ids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringIds {
    public static final int badgeLabel = R.string.badgeLabel;
    public static final int cashbackBadgeLabel = R.string.cashbackBadgeLabel;
    public static final int delete_cart_message = R.string.delete_cart_message;
    public static final int delete_cart_title = R.string.delete_cart_title;
    public static final int discountPercentLabel = R.string.discountPercentLabel;
    public static final int left_label = R.string.left_label;
    public static final int offerLabel = R.string.offerLabel;
    public static final int right_label = R.string.right_label;
    public static final int simple_delete_title = R.string.simple_delete_title;
    public static final int simple_left_label = R.string.simple_left_label;
    public static final int stock_limit_message = R.string.stock_limit_message;

    /**
     * Private constructor keeps this constant holder from being instantiated.
     */
    private StringIds() {
    }
}
