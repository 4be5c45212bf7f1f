package resources;

import com.calleria.albevo.R;

/**
 * Spacing of the create-review sheet under the names its screen uses; each is an existing app dimen.
 */
public final class Spacing {
    public static final int sheetCornerRadius = R.dimen.sheetCornerRadius;
    public static final int cardCornerRadius = R.dimen.cardCornerRadius;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int contentTopPadding = R.dimen.contentTopPadding;
    public static final int imageCornerRadius = R.dimen.imageCornerRadius;
    public static final int productInfoEndPadding = R.dimen.horizontalPadding;
    public static final int smallSpacing = R.dimen.smallSpacing;
    public static final int reviewFieldTopPadding = R.dimen.contentTopPadding;
    public static final int verticalPadding = R.dimen.verticalPadding;

    private Spacing() {
    }
}
