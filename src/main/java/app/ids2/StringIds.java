/*
 * Names string resource ids for code; each field matches its resource name exactly, which is why
 * casing varies, as with pickUpHint beside pickupSearchHint and the snake_case search_hint. The
 * values are ids, so text comes from a Context or Resources lookup, which follows the current
 * configuration's locale.
 */
package app.ids2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringIds {
    public static final int applyVoucher = R.string.applyVoucher;
    public static final int contactsPermissionDenied = R.string.contactsPermissionDenied;
    /**
     * defaultError and somethingWentWrong are separate strings, as are retry and errorDialogRetry;
     * picking the wrong twin compiles but shows other text.
     */
    public static final int defaultError = R.string.defaultError;
    public static final int deliveryTimeFormat = R.string.deliveryTimeFormat;
    public static final int deliveryTimeLabel = R.string.deliveryTimeLabel;
    public static final int dropOffHint = R.string.dropOffHint;
    public static final int dropoffSearchHint = R.string.dropoffSearchHint;
    public static final int dropoffTitle = R.string.dropoffTitle;
    public static final int enterDetailsDiscountTitle = R.string.enterDetailsDiscountTitle;
    public static final int enterDetailsTitle = R.string.enterDetailsTitle;
    public static final int errorDialogMessage = R.string.errorDialogMessage;
    public static final int errorDialogRestart = R.string.errorDialogRestart;
    public static final int errorDialogRetry = R.string.errorDialogRetry;
    public static final int errorDialogTitle = R.string.errorDialogTitle;
    public static final int lastLocationsHeader = R.string.lastLocationsHeader;
    public static final int minTariffPriceFormat = R.string.minTariffPriceFormat;
    public static final int minutesFormat = R.string.minutesFormat;
    public static final int myLocationHeader = R.string.myLocationHeader;
    public static final int noVoucherTitle = R.string.noVoucherTitle;
    /**
     * Pickup and drop-off each have a hint, a search hint and a title; drop-off has no time label
     * or format entry, unlike pickup and delivery.
     */
    public static final int pickUpHint = R.string.pickUpHint;
    public static final int pickupSearchHint = R.string.pickupSearchHint;
    public static final int pickupTimeFormat = R.string.pickupTimeFormat;
    public static final int pickupTimeLabel = R.string.pickupTimeLabel;
    public static final int pickupTitle = R.string.pickupTitle;
    public static final int priceTitle = R.string.priceTitle;
    public static final int retry = R.string.retry;
    public static final int scheduleTitle = R.string.scheduleTitle;
    public static final int search_hint = R.string.search_hint;
    public static final int selectedButtonText = R.string.selectedButtonText;
    public static final int somethingWentWrong = R.string.somethingWentWrong;
    public static final int unselectedButtonText = R.string.unselectedButtonText;
    public static final int voucherTitle = R.string.voucherTitle;

    /**
     * Private constructor; the class is a namespace only.
     */
    private StringIds() {
    }
}
