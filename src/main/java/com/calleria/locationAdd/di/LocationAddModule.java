/*
 * Empty module holder with only a public no-argument constructor. It declares no bindings.
 */
package com.calleria.locationAdd.di;

public final class LocationAddModule {
    public LocationAddModule() {
    }
}
