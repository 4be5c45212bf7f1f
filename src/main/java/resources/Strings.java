/*
 * Gathers thirty-one string ids in one class, listed in name order, each field named after the
 * string it reads, so Strings.save reads R.string.save. Callers resolve the id to text themselves,
 * so editing a string in the resources changes every screen that reads it through this class.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Strings {
    public static final int addModelButton = R.string.addModelButton;
    public static final int addNoteHint = R.string.addNoteHint;
    public static final int addonsChosen = R.string.addonsChosen;
    public static final int addonsRequired = R.string.addonsRequired;
    /**
     * Same id as StringRes.busy; closed and takeAway likewise match StringRes.
     */
    public static final int busy = R.string.busy;
    public static final int carColorTitle = R.string.carColorTitle;
    public static final int carModelTitle = R.string.carModelTitle;
    public static final int closed = R.string.closed;
    public static final int codes = R.string.codes;
    public static final int confirmButton = R.string.confirmButton;
    public static final int contactSupport = R.string.contactSupport;
    /**
     * deliveryFee and deliveryFeeInfoTitle read two separate strings, so each text is edited on
     * its own.
     */
    public static final int deliveryFee = R.string.deliveryFee;
    public static final int deliveryFeeInfoTitle = R.string.deliveryFeeInfoTitle;
    public static final int firstColumnHeader = R.string.firstColumnHeader;
    public static final int invalidColorDescription = R.string.invalidColorDescription;
    public static final int invalidModelDescription = R.string.invalidModelDescription;
    /**
     * The noResults pair and the searchNotFound pair below are separate strings, each with a title
     * and a description.
     */
    public static final int noResultsDescription = R.string.noResultsDescription;
    public static final int noResultsTitle = R.string.noResultsTitle;
    public static final int placeholderMessage = R.string.placeholderMessage;
    /**
     * primaryActionLabel and secondaryActionLabel are separate strings, so swapping which field a
     * button uses swaps its label.
     */
    public static final int primaryActionLabel = R.string.primaryActionLabel;
    public static final int save = R.string.save;
    public static final int searchHint = R.string.searchHint;
    public static final int searchNotFoundDescription = R.string.searchNotFoundDescription;
    public static final int searchNotFoundTitle = R.string.searchNotFoundTitle;
    public static final int searchToolbarTitle = R.string.searchToolbarTitle;
    public static final int secondColumnHeader = R.string.secondColumnHeader;
    public static final int secondaryActionLabel = R.string.secondaryActionLabel;
    public static final int selectOrderSubtitle = R.string.selectOrderSubtitle;
    public static final int selectOrderTitle = R.string.selectOrderTitle;
    public static final int takeAway = R.string.takeAway;
    public static final int topBarTitle = R.string.topBarTitle;

    private Strings() {
    }
}
