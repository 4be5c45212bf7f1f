package com.calleria.core.merchant;

import com.calleria.albevo.R;

/** Icons of the merchant widgets under the names the code uses (app R values). */
public final class DrawableRes {
    public static final int dealIcon = R.drawable.drawable_bogo_icon;
    public static final int freeDeliveryIcon = R.drawable.ic_free_delivery;

    private DrawableRes() {
    }
}
