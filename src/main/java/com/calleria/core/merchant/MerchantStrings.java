/*
 * Re-exports app string ids under matching field names, so merchant code can refer to them through
 * this class. Every field is an int id that getString or getText turns into text for the current
 * locale. Where a resource holds format specifiers, it needs getString(id, args), and too few
 * arguments throw at runtime rather than failing to compile.
 */
package com.calleria.core.merchant;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class MerchantStrings {
    /**
     * The upper-case names are ordinary string ids, and their case only follows the resource
     * names.
     */
    public static final int DELIVERY = R.string.DELIVERY;
    public static final int DISTANCE_FORMAT = R.string.DISTANCE_FORMAT;
    public static final int DRIVE_THRU = R.string.DRIVE_THRU;
    public static final int TAKEAWAY = R.string.TAKEAWAY;
    public static final int addressPlaceholder = R.string.addressPlaceholder;
    public static final int availableForTakeaway = R.string.availableForTakeaway;
    public static final int close = R.string.close;
    public static final int copied_to_clipboard = R.string.copied_to_clipboard;
    public static final int dateFormat = R.string.dateFormat;
    public static final int deliveryDateTime = R.string.deliveryDateTime;
    public static final int deliveryEtaAltTitle = R.string.deliveryEtaAltTitle;
    public static final int deliveryEtaKnown = R.string.deliveryEtaKnown;
    public static final int deliveryEtaSubtitle = R.string.deliveryEtaSubtitle;
    public static final int deliveryEtaTitle = R.string.deliveryEtaTitle;
    public static final int deliveryEtaUnknown = R.string.deliveryEtaUnknown;
    public static final int deliveryFeeLabel = R.string.deliveryFeeLabel;
    public static final int deliveryTime = R.string.deliveryTime;
    /**
     * Names ending in format or Html are only names here. The resource file decides whether it
     * holds placeholders or markup, so check it before adding arguments or parsing HTML.
     */
    public static final int delivery_eta_format = R.string.delivery_eta_format;
    public static final int freeDeliveryAppliedLabel = R.string.freeDeliveryAppliedLabel;
    public static final int freeDeliveryBanner = R.string.freeDeliveryBanner;
    public static final int freeDeliveryCondition = R.string.freeDeliveryCondition;
    public static final int freeDeliveryFromAmount = R.string.freeDeliveryFromAmount;
    public static final int freeLabel = R.string.freeLabel;
    public static final int groupOrderTitle = R.string.groupOrderTitle;
    public static final int merchantCourierDeliveryTitle = R.string.merchantCourierDeliveryTitle;
    public static final int merchantCourierInfo = R.string.merchantCourierInfo;
    public static final int merchantStatus = R.string.merchantStatus;
    public static final int minOrderLabel = R.string.minOrderLabel;
    public static final int minutesLabel = R.string.minutesLabel;
    public static final int nextFeeHtml = R.string.nextFeeHtml;
    public static final int nextFreeDeliveryHint = R.string.nextFreeDeliveryHint;
    public static final int opens_at = R.string.opens_at;
    public static final int pickupAddressTitle = R.string.pickupAddressTitle;
    public static final int platformCourierDeliveryTitle = R.string.platformCourierDeliveryTitle;
    public static final int platformCourierInfo = R.string.platformCourierInfo;
    public static final int readyTimeTitle = R.string.readyTimeTitle;
    public static final int remainingAmountHint = R.string.remainingAmountHint;
    public static final int remainingAmountHtml = R.string.remainingAmountHtml;
    public static final int scheduleOrderAction = R.string.scheduleOrderAction;
    public static final int scheduled_date_format = R.string.scheduled_date_format;
    /**
     * statusBusy and status_busy are two separate strings. status_busy here is a string id, while
     * AddressDefaults.status_busy is a colour id with the same name.
     */
    public static final int statusBusy = R.string.statusBusy;
    public static final int statusDefault = R.string.statusDefault;
    public static final int status_busy = R.string.status_busy;
    public static final int status_unavailable = R.string.status_unavailable;
    public static final int today = R.string.today;

    /**
     * The private constructor keeps this constants-only class from being instantiated outside
     * itself.
     */
    private MerchantStrings() {
    }
}
