/*
 * Holds a restricted-zone string resource identifier as a fixed int constant.
 */
package com.albevo.core.fenterix;

public final class RestrictedZoneStrings {

    private RestrictedZoneStrings() {}

    public static final int zoneStringRes = 2132017427;
}
