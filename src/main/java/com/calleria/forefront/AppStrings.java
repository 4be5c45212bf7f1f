/*
 * Names the string resource ids for the home feed and video feed text, each read from this
 * package's R and resolved through Android resources when shown.
 */
package com.calleria.forefront;

/**
 * Strings of the home feed screens, taken from the app's R.
 */
public final class AppStrings {
    public static final int current_location = R.string.current_location;
    public static final int discountPercent = R.string.discountPercent;
    public static final int feedEndAction = R.string.feedEndAction;
    public static final int feedEndDescription = R.string.feedEndDescription;
    public static final int feedEndTitle = R.string.feedEndTitle;
    public static final int productUnavailable = R.string.productUnavailable;
    /**
     * A string id. AppIcons.share has the same name but is a drawable id, so the two are not
     * interchangeable.
     */
    public static final int share = R.string.share;
    public static final int videoFeedErrorAction = R.string.videoFeedErrorAction;
    public static final int videoFeedErrorDescription = R.string.videoFeedErrorDescription;
    public static final int videoFeedErrorTitle = R.string.videoFeedErrorTitle;

    private AppStrings() {
    }
}
