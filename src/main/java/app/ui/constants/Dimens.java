/*
 * Dimension ids for screens that import from app.ui.constants. contentPadding, cornerRadius,
 * gridSpacing and spacingSmall are the same ids that AppDimens exports.
 */
package app.ui.constants;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimens {
    /**
     * R.dimen.CornerRadius and R.dimen.cornerRadius differ only in case and are two distinct
     * resources, so picking the wrong constant compiles yet reads another value.
     */
    public static final int CornerRadius = R.dimen.CornerRadius;
    public static final int PaddingHorizontal = R.dimen.PaddingHorizontal;
    public static final int RingSize = R.dimen.RingSize;
    public static final int SpacerBottom = R.dimen.SpacerBottom;
    public static final int SpacerTop = R.dimen.SpacerTop;
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int contentSpacing = R.dimen.contentSpacing;
    public static final int contentVerticalSpace = R.dimen.contentVerticalSpace;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int gridSpacing = R.dimen.gridSpacing;
    public static final int listSpacing = R.dimen.listSpacing;
    public static final int spacing = R.dimen.spacing;
    public static final int spacingSmall = R.dimen.spacingSmall;
    public static final int thumbnailRadius = R.dimen.thumbnailRadius;

    private Dimens() {
    }
}
