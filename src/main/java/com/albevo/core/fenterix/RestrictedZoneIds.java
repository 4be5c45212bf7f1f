/*
 * Collects Android resource identifiers for the restricted-zone alert bar and banner item as int
 * constants, in a class whose private constructor blocks instantiation.
 */
package com.albevo.core.fenterix;

public final class RestrictedZoneIds {

    private RestrictedZoneIds() {}

    public static final int alertIconRes = R.drawable.alert_bar_info_icon;

    public static final int alertBannerRes = R.drawable.alert_bar;

    public static final int alertTextRes = R.drawable.cart_change_info_text;

    /** Views of the zone banner item (app R values). */
    public static final int iconId = R.id.restrictedZoneIcon;

    public static final int titleId = R.id.restrictedZoneTitle;

    public static final int subtitleId = R.id.restrictedZoneSubtitle;
}
