/*
 * Exposes two string resource ids, a title and a message; @StringRes lets Android lint check each
 * use.
 */
package com.obnerel.albevo.location_check;

import androidx.annotation.StringRes;

public final class LocationCheckStrings {
    private LocationCheckStrings() {

    }

    @StringRes
    public static final int titleId = R.string.error_verify_location_title;
    @StringRes
    public static final int messageId = R.string.error_verify_location;
}
