package com.obnerel.albevo.valvabex;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Dimens {
    public static final int badgeHeight = R.dimen.badgeHeight;
    public static final int badgeOffset = R.dimen.badgeOffset;
    public static final int checkIconSize = R.dimen.checkIconSize;
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int padding = R.dimen.padding;
    public static final int paddingStart = R.dimen.paddingStart;
    public static final int textSpacing = R.dimen.textSpacing;

    private Dimens() {
    }
}
