package com.calleria.ui;

import com.calleria.albevo.R;

/**
 * Attribute ids under the names the code uses; each is the app R value of the same attribute.
 */
public final class UiAttrs {
    public static final int fontFamily = R.attr.fontFamily;
    public static final int lineHeight = R.attr.lineHeight;

    private UiAttrs() {
    }
}
