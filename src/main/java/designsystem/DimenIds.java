/*
 * Dimension resource ids copied from R; each field must be resolved to pixels through Resources or
 * dimensionResource before use, since the int itself is only an identifier.
 */
package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DimenIds {
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int itemCornerRadius = R.dimen.itemCornerRadius;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int rowBottomPadding = R.dimen.rowBottomPadding;
    public static final int sectionSpacing = R.dimen.sectionSpacing;
    public static final int skeletonSpacing = R.dimen.skeletonSpacing;
    /**
     * Names such as space_12_2 are used as they stand; the size comes from the dimension resource,
     * not from the name.
     */
    public static final int space_12_2 = R.dimen.space_12_2;
    public static final int space_2 = R.dimen.space_2;
    public static final int topCornerRadius = R.dimen.topCornerRadius;
    public static final int valvabex_changes_block_divider_height = R.dimen.valvabex_changes_block_divider_height;
    public static final int valvabex_changes_vertical_block_spacing = R.dimen.valvabex_changes_vertical_block_spacing;

    private DimenIds() {
    }
}
