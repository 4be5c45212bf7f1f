package com.obnerel.albevo.valvabex;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Colors {
    public static final int accent = R.color.accent;
    public static final int background = R.color.background;
    public static final int badgeBackground = R.color.badgeBackground;
    public static final int badgeText = R.color.badgeText;
    public static final int gradientEnd = R.color.gradientEnd;
    public static final int gradientStart = R.color.gradientStart;
    public static final int originalPrice = R.color.originalPrice;
    public static final int primaryText = R.color.primaryText;
    public static final int secondaryText = R.color.secondaryText;
    public static final int selectedBackground = R.color.selectedBackground;
    public static final int textPrimary = R.color.textPrimary;

    private Colors() {
    }
}
