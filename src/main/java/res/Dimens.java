/*
 * Holds dimension ids from R.dimen for spacing, corners, lines, tabs, the toolbar and the order
 * progress bar, each field named exactly as its resource. The fields are static values with no
 * shared state, and several also appear in DimenIds under the same R field.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimens {
    public static final int buttonVerticalPadding = R.dimen.buttonVerticalPadding;
    public static final int contentBottomPadding = R.dimen.contentBottomPadding;
    /**
     * cornerRadius and topCornerRadius, near the end, are separate dimensions.
     */
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int gridPadding = R.dimen.gridPadding;
    /**
     * This equals DimenIds.imageCornerRadius, and the same holds for lineCornerRadius and
     * lineSpacing below.
     */
    public static final int imageCornerRadius = R.dimen.imageCornerRadius;
    public static final int lineCornerRadius = R.dimen.lineCornerRadius;
    public static final int lineHeight = R.dimen.lineHeight;
    public static final int lineSpacing = R.dimen.lineSpacing;
    public static final int lineTopPadding = R.dimen.lineTopPadding;
    /**
     * The four order_progress_* fields are separate dimensions for the progress bar: bottom, top
     * and horizontal margins, plus the padding of the highlighted state.
     */
    public static final int order_progress_bottom_margin = R.dimen.order_progress_bottom_margin;
    public static final int order_progress_highlighted_padding = R.dimen.order_progress_highlighted_padding;
    public static final int order_progress_horizontal_margin = R.dimen.order_progress_horizontal_margin;
    public static final int order_progress_top_margin = R.dimen.order_progress_top_margin;
    public static final int products_edge_spacing = R.dimen.products_edge_spacing;
    public static final int products_item_spacing = R.dimen.products_item_spacing;
    public static final int spacing = R.dimen.spacing;
    public static final int spacingHorizontal = R.dimen.spacingHorizontal;
    public static final int spacingVertical = R.dimen.spacingVertical;
    /**
     * spacing_lg and spacing_md are resources separate from spacing, spacingHorizontal and
     * spacingVertical above.
     */
    public static final int spacing_lg = R.dimen.spacing_lg;
    public static final int spacing_md = R.dimen.spacing_md;
    public static final int spanSpacing = R.dimen.spanSpacing;
    /**
     * The four tab fields give start and end values for the first and second tab, and tabTopMargin
     * is a fifth, shared dimension.
     */
    public static final int tabFirstEnd = R.dimen.tabFirstEnd;
    public static final int tabFirstStart = R.dimen.tabFirstStart;
    public static final int tabSecondEnd = R.dimen.tabSecondEnd;
    public static final int tabSecondStart = R.dimen.tabSecondStart;
    public static final int tabTopMargin = R.dimen.tabTopMargin;
    public static final int timerIconSpacing = R.dimen.timerIconSpacing;
    public static final int titlePadding = R.dimen.titlePadding;
    public static final int toolbarButtonSize = R.dimen.toolbarButtonSize;
    public static final int topCornerRadius = R.dimen.topCornerRadius;

    /**
     * The private constructor blocks instantiation.
     */
    private Dimens() {
    }
}
