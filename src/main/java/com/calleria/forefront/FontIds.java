package com.calleria.forefront;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class FontIds {
    public static final int defaultTabFont = R.font.default_tab_font;
    public static final int selectedTabFont = R.font.selected_tab_font;

    private FontIds() {
    }
}
