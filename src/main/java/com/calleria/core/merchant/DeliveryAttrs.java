package com.calleria.core.merchant;

import com.calleria.albevo.R;

/**
 * The attributes a delivery item row reads from its XML (service icon, arrow icon, title line
 * count), as app R styleable values.
 */
public final class DeliveryAttrs {
    public static final int[] STYLEABLE = R.styleable.DeliveryItemView;
    public static final int SERVICE_ICON = R.styleable.DeliveryItemView_serviceIcon;
    public static final int ARROW_ICON = R.styleable.DeliveryItemView_arrowIcon;
    public static final int MAX_LINES = R.styleable.DeliveryItemView_titleMaxLines;

    private DeliveryAttrs() {
    }
}
