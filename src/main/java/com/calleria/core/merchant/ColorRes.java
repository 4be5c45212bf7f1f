/*
 * Maps the colour names used by merchant sheets, tabs, badges and delivery rows onto app R colour
 * ids, so a colour can be swapped in one place. Each field is an id, not an ARGB value. Passing it
 * straight to setTextColor or setBackgroundColor compiles yet draws the wrong colour, so resolve
 * it with ContextCompat.getColor first.
 */
package com.calleria.core.merchant;

import com.calleria.albevo.R;

/** Colours of the merchant sheets and delivery item rows under the names the code uses (app R values). */
public final class ColorRes {
    /**
     * backgroundColor and textColor come from the compact wheel picker's resources, not from a
     * merchant colour.
     */
    public static final int backgroundColor = R.color.wheel_picker_compact_background;
    public static final int textColor = R.color.wheel_picker_compact_text;
    public static final int tabBackgroundEnabled = R.color.delivery_tabs_background_enabled;
    public static final int tabBackgroundDisabled = R.color.delivery_tabs_background_disabled;
    public static final int BLOCK_BACKGROUND = R.color.delivery_item_block_background;
    public static final int ICON_TINT = R.color.delivery_item_icon_tint;
    public static final int DIVIDER = R.color.delivery_item_divider;
    public static final int TITLE = R.color.delivery_item_title;
    public static final int SUBTITLE = R.color.delivery_item_subtitle;
    public static final int mapModeButtonText = R.color.map_mode_button_text;
    public static final int mapModeButtonBackground = R.color.map_mode_button_background;
    public static final int deliveryTabsV3Background = R.color.delivery_tabs_v3_background;
    public static final int promotionText = R.color.promotion_badge_text;
    public static final int promotionBackground = R.color.promotion_badge_background;
    public static final int secondaryText = R.color.promotion_badge_secondary_text;
    public static final int secondaryBackground = R.color.promotion_badge_secondary_background;
    public static final int tertiaryBackground = R.color.promotion_badge_tertiary_background;
    public static final int buttonBackground = R.color.merchant_button_background;
    /**
     * gray, red and highlightedText are broad names, so pointing one at another resource changes
     * each user of that name.
     */
    public static final int gray = R.color.merchant_status_gray;
    public static final int red = R.color.red;
    public static final int highlightedText = R.color.highlightedText;
    public static final int highlightedIcon = R.color.merchant_highlighted_icon;
    public static final int logoTint = R.color.merchant_logo_tint;

    /**
     * The private constructor keeps this constants-only class from being instantiated outside
     * itself.
     */
    private ColorRes() {
    }
}
