/*
 * Exposes view ids from the shared R class under local names, so code in this package refers to
 * them through one class. Every field copies one R.id value unchanged.
 */
package com.albevo.feature_merchants_map;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class EvviNoActionIds {
    public static final int cartPanel = R.id.cartPanel;
    public static final int cartPanelContainer = R.id.cartPanelContainer;
    public static final int composeContainer = R.id.composeContainer;
    public static final int bannerTitle = R.id.bannerTitle;
    public static final int card = R.id.card;
    public static final int separator = R.id.separator;
    public static final int headBannerTitle = R.id.headBannerTitle;
    public static final int iconImage = R.id.iconImage;
    public static final int iconLayout = R.id.iconLayout;
    public static final int iconTitle = R.id.iconTitle;
    public static final int tail = R.id.tail;
    public static final int bannerImage2 = R.id.bannerImage2;
    public static final int bannerImage3 = R.id.bannerImage3;
    public static final int bistroImage = R.id.bistroImage;
    public static final int iconImage2 = R.id.iconImage2;
    public static final int bistroLayout = R.id.bistroLayout;
    /**
     * The private constructor leaves the class as a holder of constants only.
     */
    private EvviNoActionIds() {
    }
}
