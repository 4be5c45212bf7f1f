/*
 * Gives resource ids of the app's R class under the names the UI code uses. Each constant simply
 * copies an R value, so a renamed resource shows up here at compile time.
 */
package com.calleria.ui;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class UiDimens {
    public static final int borderWidth = R.dimen.borderWidth;
    public static final int chipSpacing = R.dimen.chipSpacing;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int endPadding = R.dimen.endPadding;
    /**
     * A colour id, not a dimension, like placeholder and shadow below: resolve these as colours,
     * never as pixel sizes.
     */
    public static final int gradientEnd = R.color.gradientEnd;
    public static final int gradientStart = R.color.gradientStart;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int placeholder = R.color.placeholder;
    public static final int rowSpacing = R.dimen.rowSpacing;
    public static final int shadow = R.color.shadow;
    public static final int startPadding = R.dimen.startPadding;
    public static final int toastBackground = R.dimen.toastBackground;
    public static final int toastText = R.dimen.toastText;
    public static final int tooltipBackground = R.dimen.tooltipBackground;
    public static final int tooltipText = R.dimen.tooltipText;
    public static final int verticalPadding = R.dimen.verticalPadding;

    /**
     * The private constructor keeps the class a holder of constants that is never instantiated.
     */
    private UiDimens() {
    }
}
