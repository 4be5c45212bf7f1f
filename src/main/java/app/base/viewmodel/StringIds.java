/*
 * Holds string resource ids as int constants assigned from the app's R.string class; each field
 * carries exactly the name of its resource. An id selects a text rather than holding it: the
 * words, and any format specifiers, live in the string resources, and a resource lookup under the
 * current configuration turns the id into text. The fields are sorted by name in plain
 * character-code order, so takeAwayStatusCanceled comes before takeaway (A before a) and
 * ratingValue before rating_format (V before the underscore).
 */
package app.base.viewmodel;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringIds {
    public static final int actionText = R.string.actionText;
    public static final int alwaysAvailable = R.string.alwaysAvailable;
    public static final int cashbackToast = R.string.cashbackToast;
    public static final int chipsMore = R.string.chipsMore;
    public static final int collapseLabel = R.string.collapseLabel;
    /**
     * Because this pattern is a string resource, it is resolved per configuration like any other
     * text and can differ between locales.
     */
    public static final int dateFormatPattern = R.string.dateFormatPattern;
    public static final int defaultDescription = R.string.defaultDescription;
    public static final int delivery = R.string.delivery;
    public static final int deliveryEstimateLater = R.string.deliveryEstimateLater;
    public static final int deliveryEstimateNow = R.string.deliveryEstimateNow;
    /**
     * The deliveryStatus* fields here and the takeAwayStatus* fields below have the same thirteen
     * suffixes, from Canceled to PreparingOrder, in the same order. A status added to only one
     * group has no text in the other until a matching field and resource are added there too.
     */
    public static final int deliveryStatusCanceled = R.string.deliveryStatusCanceled;
    public static final int deliveryStatusCanceledByCustomer = R.string.deliveryStatusCanceledByCustomer;
    public static final int deliveryStatusCanceledByMerchant = R.string.deliveryStatusCanceledByMerchant;
    public static final int deliveryStatusDeclined = R.string.deliveryStatusDeclined;
    public static final int deliveryStatusDelivered = R.string.deliveryStatusDelivered;
    public static final int deliveryStatusDelivering = R.string.deliveryStatusDelivering;
    public static final int deliveryStatusFinished = R.string.deliveryStatusFinished;
    public static final int deliveryStatusNewOrder = R.string.deliveryStatusNewOrder;
    public static final int deliveryStatusOrderAccepted = R.string.deliveryStatusOrderAccepted;
    public static final int deliveryStatusOrderReady = R.string.deliveryStatusOrderReady;
    public static final int deliveryStatusPendingPayment = R.string.deliveryStatusPendingPayment;
    public static final int deliveryStatusPickingUpOrder = R.string.deliveryStatusPickingUpOrder;
    public static final int deliveryStatusPreparingOrder = R.string.deliveryStatusPreparingOrder;
    /**
     * discount_format and the other *_format fields keep snake_case names. If the resource text
     * holds format specifiers, a formatted lookup given fewer arguments than the text uses throws
     * at run time rather than leaving a gap.
     */
    public static final int discount_format = R.string.discount_format;
    public static final int expandLabel = R.string.expandLabel;
    public static final int localeLanguage = R.string.localeLanguage;
    public static final int maxTipHelper = R.string.maxTipHelper;
    public static final int merchantKindFoodDescription = R.string.merchantKindFoodDescription;
    public static final int merchantKindStoreDescription = R.string.merchantKindStoreDescription;
    public static final int no = R.string.no;
    public static final int percent_format = R.string.percent_format;
    public static final int price_format = R.string.price_format;
    public static final int profileProgressStep = R.string.profileProgressStep;
    public static final int range_format = R.string.range_format;
    public static final int ratingValue = R.string.ratingValue;
    public static final int rating_format = R.string.rating_format;
    public static final int savings_format = R.string.savings_format;
    public static final int searchHint = R.string.searchHint;
    public static final int statusAny = R.string.statusAny;
    /**
     * statusCanceledText, statusDeliveredText and statusPendingPaymentText are separate resources
     * from the deliveryStatus* and takeAwayStatus* entries for the same states, so editing one
     * text leaves the others unchanged.
     */
    public static final int statusCanceledText = R.string.statusCanceledText;
    public static final int statusDeliveredText = R.string.statusDeliveredText;
    public static final int statusPendingPaymentText = R.string.statusPendingPaymentText;
    public static final int statusUntil = R.string.statusUntil;
    public static final int stock_limit_format = R.string.stock_limit_format;
    /**
     * This is the takeaway half of the thirteen paired status ids; its suffixes and their order
     * mirror the deliveryStatus* group above.
     */
    public static final int takeAwayStatusCanceled = R.string.takeAwayStatusCanceled;
    public static final int takeAwayStatusCanceledByCustomer = R.string.takeAwayStatusCanceledByCustomer;
    public static final int takeAwayStatusCanceledByMerchant = R.string.takeAwayStatusCanceledByMerchant;
    public static final int takeAwayStatusDeclined = R.string.takeAwayStatusDeclined;
    public static final int takeAwayStatusDelivered = R.string.takeAwayStatusDelivered;
    public static final int takeAwayStatusDelivering = R.string.takeAwayStatusDelivering;
    public static final int takeAwayStatusFinished = R.string.takeAwayStatusFinished;
    public static final int takeAwayStatusNewOrder = R.string.takeAwayStatusNewOrder;
    public static final int takeAwayStatusOrderAccepted = R.string.takeAwayStatusOrderAccepted;
    public static final int takeAwayStatusOrderReady = R.string.takeAwayStatusOrderReady;
    public static final int takeAwayStatusPendingPayment = R.string.takeAwayStatusPendingPayment;
    public static final int takeAwayStatusPickingUpOrder = R.string.takeAwayStatusPickingUpOrder;
    public static final int takeAwayStatusPreparingOrder = R.string.takeAwayStatusPreparingOrder;
    public static final int takeaway = R.string.takeaway;
    public static final int takeawayEstimate = R.string.takeawayEstimate;
    public static final int tomorrow = R.string.tomorrow;
    public static final int topUpSuccessDescription = R.string.topUpSuccessDescription;
    public static final int trackerCompletedDescription = R.string.trackerCompletedDescription;
    public static final int trackerCompletedTitle = R.string.trackerCompletedTitle;
    public static final int trackerDescription = R.string.trackerDescription;
    public static final int trackerPercentage = R.string.trackerPercentage;
    public static final int trackerTitle = R.string.trackerTitle;
    public static final int transferSuccessDescription = R.string.transferSuccessDescription;
    public static final int yes = R.string.yes;

    private StringIds() {
    }
}
