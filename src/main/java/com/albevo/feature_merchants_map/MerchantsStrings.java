package com.albevo.feature_merchants_map;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class MerchantsStrings {
    public static final int default_error = R.string.default_error;
    public static final int foodCourtListTitle = R.string.foodCourtListTitle;
    public static final int mapTooltip = R.string.mapTooltip;
    public static final int merchantsListLoadError = R.string.merchantsListLoadError;

    private MerchantsStrings() {
    }
}
