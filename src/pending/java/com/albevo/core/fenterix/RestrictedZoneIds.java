package com.albevo.core.fenterix;

public final class RestrictedZoneIds {

    /**
     * Constants holder; the private constructor prevents instances.
     */
    private RestrictedZoneIds() {}

    public static final int alertIconRes = R.id.alert_bar_info_icon;

    public static final int alertBannerRes = R.id.alert_bar;

    public static final int alertTextRes = R.id.cart_change_info_text;

}
