/*
 * Unlike the sibling holders, field names here drop the addr_ prefix and turn snake_case into
 * camelCase, so badgeCornerRadius reads R.dimen.addr_badge_corner_radius; each value is a dimen
 * id, which Resources turns into pixels at runtime.
 */
package app.ids2;

import com.calleria.albevo.R;

/**
 * Dimension ids of the delivery screens' spacing, padding, corner and icon sizes, under the names
 * the code uses; each is the app R value of the same resource.
 */
public final class AlignmentSpec {
    /**
     * badgeCornerRadius, itemSpacing and smallSpacing share names with fields of AppDimens but
     * point at other resources, so the class prefix decides which size is used.
     */
    public static final int badgeCornerRadius = R.dimen.addr_badge_corner_radius;
    public static final int badgeVerticalPadding = R.dimen.addr_badge_vertical_padding;
    public static final int buttonVerticalPadding = R.dimen.addr_button_vertical_padding;
    public static final int cardCornerRadius = R.dimen.addr_card_corner_radius;
    public static final int cardPadding = R.dimen.addr_card_padding;
    public static final int cardShadowRadius = R.dimen.addr_card_shadow_radius;
    public static final int charityIconSize = R.dimen.addr_charity_icon_size;
    public static final int contentPadding = R.dimen.addr_content_padding;
    public static final int cornerRadius = R.dimen.addr_corner_radius;
    public static final int iconSize = R.dimen.addr_icon_size;
    public static final int iconSpacing = R.dimen.addr_icon_spacing;
    public static final int itemSpacing = R.dimen.addr_item_spacing;
    public static final int priceSpacing = R.dimen.addr_price_spacing;
    public static final int rowPadding = R.dimen.addr_row_padding;
    public static final int rowSpacing = R.dimen.addr_row_spacing;
    public static final int sectionPadding = R.dimen.addr_section_padding;
    /**
     * The three corner radii (card, plain, skeleton) read separate resources; changing one leaves
     * the others as they are.
     */
    public static final int skeletonCornerRadius = R.dimen.addr_skeleton_corner_radius;
    public static final int smallPadding = R.dimen.addr_small_padding;
    public static final int smallSpacing = R.dimen.addr_small_spacing;
    public static final int subtitleTopPadding = R.dimen.addr_subtitle_top_padding;

    /**
     * Private constructor keeps the class from being instantiated.
     */
    private AlignmentSpec() {
    }
}
