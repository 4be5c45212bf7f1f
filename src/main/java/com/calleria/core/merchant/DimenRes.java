package com.calleria.core.merchant;

import com.calleria.albevo.R;

/** Dimensions of the merchant widgets under the names the code uses (app R values). */
public final class DimenRes {
    public static final int tabsHorizontalPadding = R.dimen.delivery_tabs_horizontal_padding;

    private DimenRes() {
    }
}
