package com.calleria.core.merchant;

import com.calleria.albevo.R;

/** Colours of the merchant sheets under the names the code uses (app R values). */
public final class ColorRes {
    public static final int backgroundColor = R.color.wheel_picker_compact_background;
    public static final int textColor = R.color.wheel_picker_compact_text;
    public static final int tabBackgroundEnabled = R.color.delivery_tabs_background_enabled;
    public static final int tabBackgroundDisabled = R.color.delivery_tabs_background_disabled;

    private ColorRes() {
    }
}
