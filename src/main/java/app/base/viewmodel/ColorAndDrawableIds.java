/*
 * Gives code in app.base.viewmodel fifty-nine color resource ids as static final ints, each copied
 * from R.color under exactly the same name, snake_case ones included. Every field is a color, and
 * the class holds no drawable id. A class with the same name in package V4 has different fields,
 * so the import decides which set a reference reaches.
 */
package app.base.viewmodel;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorAndDrawableIds {
    /**
     * Several styles come as background and text pairs, and each pair is two separate R entries,
     * so restyling one means changing both resources.
     */
    public static final int bundleDealsBackground = R.color.bundleDealsBackground;
    public static final int bundleDealsText = R.color.bundleDealsText;
    public static final int buttonTint = R.color.buttonTint;
    /**
     * buyOneGetOne and colorBogo ids are distinct resources, so editing one pair's colour leaves
     * the other unchanged.
     */
    public static final int buyOneGetOneBackground = R.color.buyOneGetOneBackground;
    public static final int buyOneGetOneText = R.color.buyOneGetOneText;
    public static final int cashbackText = R.color.cashbackText;
    public static final int chipIcon = R.color.chipIcon;
    public static final int chipSelectedBackground = R.color.chipSelectedBackground;
    public static final int chipText = R.color.chipText;
    public static final int chipUnselectedBackground = R.color.chipUnselectedBackground;
    public static final int colorActive = R.color.colorActive;
    public static final int colorBogoBackground = R.color.colorBogoBackground;
    public static final int colorBogoText = R.color.colorBogoText;
    public static final int colorButtonTint = R.color.colorButtonTint;
    public static final int colorDefaultText = R.color.colorDefaultText;
    /**
     * Likewise, colorFreeDeliveryBackground, colorPercentBackground and colorStockLimitBackground
     * each have a look-alike further down without the color prefix, and all of them are separate R
     * entries.
     */
    public static final int colorFreeDeliveryBackground = R.color.colorFreeDeliveryBackground;
    public static final int colorInactive = R.color.colorInactive;
    public static final int colorPercentBackground = R.color.colorPercentBackground;
    public static final int colorPrimeBackground = R.color.colorPrimeBackground;
    public static final int colorPrimeIcon = R.color.colorPrimeIcon;
    public static final int colorPrimeText = R.color.colorPrimeText;
    public static final int colorRed = R.color.colorRed;
    public static final int colorStockLimitBackground = R.color.colorStockLimitBackground;
    public static final int colorText = R.color.colorText;
    /**
     * Selected and unselected each get a color id and an icon id, four entries in all.
     */
    public static final int defaultSelectedColor = R.color.defaultSelectedColor;
    public static final int defaultSelectedIcon = R.color.defaultSelectedIcon;
    public static final int defaultUnselectedColor = R.color.defaultUnselectedColor;
    public static final int defaultUnselectedIcon = R.color.defaultUnselectedIcon;
    public static final int dialogBackground = R.color.dialogBackground;
    public static final int freeDeliveryBackground = R.color.freeDeliveryBackground;
    public static final int freeDeliveryText = R.color.freeDeliveryText;
    public static final int groupBackgroundTint = R.color.groupBackgroundTint;
    public static final int percentDiscountBackground = R.color.percentDiscountBackground;
    public static final int percentDiscountText = R.color.percentDiscountText;
    public static final int placeholderColor = R.color.placeholderColor;
    public static final int popupDivider = R.color.popupDivider;
    public static final int priceIndicator = R.color.priceIndicator;
    /**
     * The price indicator has four ids: plain, default, and a highlighted form of each.
     */
    public static final int priceIndicatorDefault = R.color.priceIndicatorDefault;
    public static final int priceIndicatorDefaultHighlighted = R.color.priceIndicatorDefaultHighlighted;
    public static final int priceIndicatorHighlighted = R.color.priceIndicatorHighlighted;
    public static final int primaryTextColor = R.color.primaryTextColor;
    public static final int problemText = R.color.problemText;
    public static final int progressActive = R.color.progressActive;
    public static final int progressInactive = R.color.progressInactive;
    public static final int progressText = R.color.progressText;
    public static final int reviewTagText = R.color.reviewTagText;
    public static final int secondaryTextColor = R.color.secondaryTextColor;
    /**
     * These are the only snake_case names here; they mirror R.color.step_active and step_inactive,
     * so a resource rename must be repeated on these lines.
     */
    public static final int step_active = R.color.step_active;
    public static final int step_inactive = R.color.step_inactive;
    public static final int stockLimitBackground = R.color.stockLimitBackground;
    public static final int stockLimitText = R.color.stockLimitText;
    /**
     * Eight tracker ids follow: background, track and indicator, title and description in normal
     * and completed forms, and a completed background.
     */
    public static final int trackerBackground = R.color.trackerBackground;
    public static final int trackerCompletedBackground = R.color.trackerCompletedBackground;
    public static final int trackerCompletedDescription = R.color.trackerCompletedDescription;
    public static final int trackerCompletedTitle = R.color.trackerCompletedTitle;
    public static final int trackerDescription = R.color.trackerDescription;
    public static final int trackerIndicator = R.color.trackerIndicator;
    public static final int trackerTitle = R.color.trackerTitle;
    public static final int trackerTrack = R.color.trackerTrack;

    /**
     * Private and empty, so the class serves only as a namespace for its constants and is never
     * instantiated.
     */
    private ColorAndDrawableIds() {
    }
}
