/*
 * Each constant is a dimension resource id copied from R when the class is initialised; it is an
 * id, not a size, so resolve it through Resources.getDimensionPixelSize or a similar call before
 * using it as pixels.
 */
package design;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimens {
    public static final int bottomPadding = R.dimen.bottomPadding;
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int iconContainerSize = R.dimen.iconContainerSize;
    public static final int imageBottomSpacing = R.dimen.imageBottomSpacing;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int labelTopPadding = R.dimen.labelTopPadding;
    public static final int lineHeight = R.dimen.lineHeight;
    public static final int lineSpacing = R.dimen.lineSpacing;
    public static final int productSpacing = R.dimen.productSpacing;
    public static final int sectionSpacing = R.dimen.sectionSpacing;
    public static final int tileCornerRadius = R.dimen.tileCornerRadius;
    public static final int tilePaddingHorizontal = R.dimen.tilePaddingHorizontal;
    public static final int tilePaddingVertical = R.dimen.tilePaddingVertical;
    public static final int topCornerRadius = R.dimen.topCornerRadius;

    /**
     * The private constructor means no instance can be created from outside; the fields are read
     * statically.
     */
    private Dimens() {
    }
}
