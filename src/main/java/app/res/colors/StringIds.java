package app.res.colors;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringIds {
    public static final int actionCaption = R.string.actionCaption;
    public static final int cartButtonLabel = R.string.cartButtonLabel;
    public static final int distanceFormat = R.string.distanceFormat;
    public static final int loadingLabel = R.string.loadingLabel;
    public static final int phoneHint = R.string.phoneHint;
    public static final int phoneNumberEmpty = R.string.phoneNumberEmpty;
    public static final int phoneNumberNotSupported = R.string.phoneNumberNotSupported;
    public static final int phoneNumberPlaceholder = R.string.phoneNumberPlaceholder;
    public static final int showLess = R.string.showLess;
    public static final int showMore = R.string.showMore;
    public static final int tooltipMessage = R.string.tooltipMessage;

    private StringIds() {
    }
}
