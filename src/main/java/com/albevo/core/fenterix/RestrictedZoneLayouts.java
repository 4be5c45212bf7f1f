/*
 * Holds layout resource identifiers for the restricted zone as constants.
 */
package com.albevo.core.fenterix;

public final class RestrictedZoneLayouts {

    private RestrictedZoneLayouts() {}

    public static final int zoneLayoutRes = 2131558633;

    public static final int zoneItemLayoutRes = R.layout.restricted_zone_item;
}
