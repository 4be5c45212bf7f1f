package res;

import com.calleria.albevo.R;

/**
 * Icons of the delivery address row of the merchant page's order-receiving options (home, office,
 * any other label), and the valvabex delivery-plan switcher card's corner, paddings and spacings,
 * as app R values.
 */
public final class Analytics {
    public static final int iconHome = R.drawable.ic_home;
    public static final int iconOffice = R.drawable.ic_office;
    public static final int iconDefault = R.drawable.default_address_icon;
    public static final int cardCornerRadius = R.dimen.cornerLarge;
    public static final int cardPaddingStart = R.dimen.paddingStart;
    public static final int cardPadding = R.dimen.padding;
    public static final int rowSpacing = R.dimen.item_spacing;
    public static final int columnSpacing = R.dimen.spacingTiny;
    public static final int itemPadding = R.dimen.item_padding;
    public static final int itemSpacing = R.dimen.item_spacing;

    private Analytics() {
    }
}
