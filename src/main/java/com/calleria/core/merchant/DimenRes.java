package com.calleria.core.merchant;

import com.calleria.albevo.R;

/** Dimensions of the merchant widgets under the names the code uses (app R values). */
public final class DimenRes {
    public static final int tabsHorizontalPadding = R.dimen.delivery_tabs_horizontal_padding;
    public static final int chipHorizontalPadding = R.dimen.chipLabelHorizontalPadding;
    public static final int chipVerticalPadding = R.dimen.promotion_badge_vertical_padding;
    public static final int chipSpacing = R.dimen.promotion_badge_spacing;
    public static final int chipIconSize = R.dimen.promotion_badge_icon_size;

    private DimenRes() {
    }
}
