/*
 * Gives Java and Kotlin callers one class for the app's colour resource ids, so code can name
 * ColorRes instead of R.color. Each field only holds an id; turning it into an actual colour still
 * needs a resource lookup through a Context or Resources. The fields need no setup and are not
 * called in any set order.
 */
package app.navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorRes {
    /**
     * activeText and active_text read two separate R entries, R.color.activeText and
     * R.color.active_text, so editing one colour resource leaves the other unchanged.
     */
    public static final int activeText = R.color.activeText;
    public static final int active_text = R.color.active_text;
    public static final int backgroundAttention = R.color.backgroundAttention;
    public static final int backgroundVoucher = R.color.backgroundVoucher;
    public static final int bgColor = R.color.bgColor;
    public static final int chipBackground = R.color.chipBackground;
    public static final int closedStatusBackground = R.color.closedStatusBackground;
    public static final int closedStatusText = R.color.closedStatusText;
    public static final int confirmedStatusBackground = R.color.confirmedStatusBackground;
    public static final int confirmedStatusText = R.color.confirmedStatusText;
    public static final int endIconTint = R.color.endIconTint;
    public static final int iconTint = R.color.iconTint;
    public static final int imagePlaceholder = R.color.imagePlaceholder;
    public static final int inStockBackground = R.color.inStockBackground;
    public static final int inStockText = R.color.inStockText;
    public static final int labelPrimary = R.color.labelPrimary;
    public static final int linkIconTint = R.color.linkIconTint;
    public static final int linkText = R.color.linkText;
    /**
     * newPrice and new_price, like the active text pair, are separate resources despite their
     * near-identical names.
     */
    public static final int newPrice = R.color.newPrice;
    public static final int new_price = R.color.new_price;
    public static final int outOfStockBackground = R.color.outOfStockBackground;
    public static final int outOfStockText = R.color.outOfStockText;
    public static final int pendingStatusBackground = R.color.pendingStatusBackground;
    public static final int pendingStatusText = R.color.pendingStatusText;
    /**
     * priceDiscount, priceNormal and priceText are three further colours, each with its own R
     * entry rather than an alias of newPrice.
     */
    public static final int priceDiscount = R.color.priceDiscount;
    public static final int priceNormal = R.color.priceNormal;
    public static final int priceText = R.color.priceText;
    public static final int replaceNotSelectedText = R.color.replaceNotSelectedText;
    public static final int replaceNotSelectedTint = R.color.replaceNotSelectedTint;
    public static final int replaceSelectedText = R.color.replaceSelectedText;
    public static final int replaceSelectedTint = R.color.replaceSelectedTint;
    public static final int separator = R.color.separator;
    public static final int sheetBackground = R.color.sheetBackground;
    public static final int statusBarBackground = R.color.statusBarBackground;
    public static final int textAttention = R.color.textAttention;
    public static final int textColor = R.color.textColor;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    public static final int textVoucher = R.color.textVoucher;
    /**
     * The tip fields keep snake_case names that match their resource names exactly as R generates
     * them.
     */
    public static final int tip_default_background = R.color.tip_default_background;
    public static final int tip_default_text = R.color.tip_default_text;
    public static final int tip_selected_background = R.color.tip_selected_background;
    public static final int tip_selected_text = R.color.tip_selected_text;
    public static final int toolbarBackground = R.color.toolbarBackground;

    /**
     * Private and empty, so the class only holds static ids and cannot be instantiated from
     * outside.
     */
    private ColorRes() {
    }
}
