/*
 * Copies color resource ids from the shared R class into named constants, one R.color value per
 * field. The class is never instantiated.
 */
package com.albevo.feature_merchants_map;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class MapColors {
    public static final int badgeContainer = R.color.badgeContainer;
    public static final int badgeText = R.color.badgeText;
    public static final int buttonBackground = R.color.buttonBackground;
    public static final int defaultColor = R.color.defaultColor;
    public static final int favourite = R.color.favourite;
    /**
     * favourite and favouriteColor point at different color resources, as do selected and
     * selectedColor, so editing one color leaves its partner unchanged.
     */
    public static final int favouriteColor = R.color.favouriteColor;
    public static final int neutral = R.color.neutral;
    public static final int regularColor = R.color.regularColor;
    public static final int selected = R.color.selected;
    public static final int selectedColor = R.color.selectedColor;
    public static final int selectedIconTint = R.color.selectedIconTint;
    public static final int tooltipBackground = R.color.tooltipBackground;
    public static final int tooltipText = R.color.tooltipText;
    public static final int unselected = R.color.unselected;
    public static final int unselectedIconTint = R.color.unselectedIconTint;

    private MapColors() {
    }
}
