/*
 * Collects the app's string resource ids as static ints, one field per string, so Java and Kotlin
 * code can refer to StringRes instead of R.string. Each field is only an id; the text itself is
 * looked up through Android resources, which pick the string for the current locale.
 */
package app.navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringRes {
    /**
     * GIFT_TO keeps the upper-case name of its resource, R.string.GIFT_TO, unlike the camelCase
     * fields below.
     */
    public static final int GIFT_TO = R.string.GIFT_TO;
    public static final int addNote = R.string.addNote;
    public static final int addNotes = R.string.addNotes;
    public static final int addSpecialRequest = R.string.addSpecialRequest;
    public static final int bannerDescription = R.string.bannerDescription;
    public static final int bannerTitle = R.string.bannerTitle;
    public static final int caption = R.string.caption;
    public static final int cartOrderToast = R.string.cartOrderToast;
    public static final int close = R.string.close;
    public static final int cutleryChipAdd = R.string.cutleryChipAdd;
    public static final int cutleryChipMultiple = R.string.cutleryChipMultiple;
    public static final int cutleryChipNone = R.string.cutleryChipNone;
    public static final int cutleryChipSingle = R.string.cutleryChipSingle;
    public static final int cutlerySubtitleEmpty = R.string.cutlerySubtitleEmpty;
    public static final int cutlerySubtitleSelected = R.string.cutlerySubtitleSelected;
    public static final int cutleryTitle = R.string.cutleryTitle;
    public static final int editNote = R.string.editNote;
    public static final int editSpecialRequest = R.string.editSpecialRequest;
    public static final int genericError = R.string.genericError;
    public static final int groupOrderStatus = R.string.groupOrderStatus;
    public static final int memberInProgressMessage = R.string.memberInProgressMessage;
    public static final int memberRejectedMessage = R.string.memberRejectedMessage;
    public static final int outOfStock = R.string.outOfStock;
    public static final int priceHintMiddle = R.string.priceHintMiddle;
    public static final int priceHintPrefix = R.string.priceHintPrefix;
    public static final int priceHintSuffix = R.string.priceHintSuffix;
    /**
     * quantityFormat and quantity_format read two separate R entries, so either can be edited
     * without changing the other.
     */
    public static final int quantityFormat = R.string.quantityFormat;
    public static final int quantity_format = R.string.quantity_format;
    public static final int replacementSelected = R.string.replacementSelected;
    public static final int selectReplacement = R.string.selectReplacement;
    public static final int statusClosed = R.string.statusClosed;
    public static final int statusConfirmed = R.string.statusConfirmed;
    public static final int statusPending = R.string.statusPending;
    public static final int stockCountFormat = R.string.stockCountFormat;
    public static final int tip_custom = R.string.tip_custom;
    /**
     * title reads R.string.cutleryTitle, the same id as cutleryTitle above, so both names show the
     * same text and any edit to that string changes both.
     */
    public static final int title = R.string.cutleryTitle;
    public static final int undo = R.string.undo;
    public static final int voucherAdd = R.string.voucherAdd;
    public static final int voucherApplied = R.string.voucherApplied;
    public static final int voucherCaption = R.string.voucherCaption;
    public static final int voucherTitle = R.string.voucherTitle;
    public static final int vouchersAvailable = R.string.vouchersAvailable;

    /**
     * Private, so the class cannot be instantiated.
     */
    private StringRes() {
    }
}
