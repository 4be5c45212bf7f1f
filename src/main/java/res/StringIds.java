/*
 * Names a set of R.string values, going by the resource names: search hints, empty and error
 * states, leave-dialog texts, login prompts and card and distance formats. Each field copies one
 * id, and the caller resolves the text at display time, so it follows the device locale.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringIds {
    public static final int EMPTY_TEXT = R.string.EMPTY_TEXT;
    public static final int api_no_response = R.string.api_no_response;
    public static final int cancel = R.string.cancel;
    /**
     * cardDetailsFormat and distanceFormat name format strings. The arguments a caller passes must
     * fit the placeholders in every translation, and nothing here checks that.
     */
    public static final int cardDetailsFormat = R.string.cardDetailsFormat;
    public static final int creditCard = R.string.creditCard;
    public static final int debitCard = R.string.debitCard;
    public static final int distanceFormat = R.string.distanceFormat;
    public static final int emptyContentAction = R.string.emptyContentAction;
    public static final int emptyContentDescription = R.string.emptyContentDescription;
    public static final int emptyContentTitle = R.string.emptyContentTitle;
    /**
     * errorAction and errorTitle equal the same-named fields in Strings and StringRes.
     * errorDescription equals Strings.errorDescription, while StringRes has errorSubtitle instead.
     */
    public static final int errorAction = R.string.errorAction;
    public static final int errorDescription = R.string.errorDescription;
    public static final int errorTitle = R.string.errorTitle;
    public static final int leaveDialogCancel = R.string.leaveDialogCancel;
    public static final int leaveDialogConfirm = R.string.leaveDialogConfirm;
    public static final int leaveDialogMessage = R.string.leaveDialogMessage;
    public static final int leaveDialogTitle = R.string.leaveDialogTitle;
    public static final int login = R.string.login;
    public static final int loginRequiredMessage = R.string.loginRequiredMessage;
    public static final int loginRequiredTitle = R.string.loginRequiredTitle;
    public static final int retry = R.string.retry;
    public static final int searchHint = R.string.searchHint;
    public static final int searchInCategoryHint = R.string.searchInCategoryHint;

    private StringIds() {
    }
}
