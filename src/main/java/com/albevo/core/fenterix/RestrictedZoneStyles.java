/*
 * Holds a restricted-zone style resource identifier as a fixed int constant.
 */
package com.albevo.core.fenterix;

public final class RestrictedZoneStyles {

    private RestrictedZoneStyles() {}

    public static final int zoneStyleRes = 2132083424;
}
