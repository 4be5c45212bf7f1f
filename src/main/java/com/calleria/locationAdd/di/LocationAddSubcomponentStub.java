/*
 * Empty final class with no members and nothing to inject or call.
 */
package com.calleria.locationAdd.di;

public final class LocationAddSubcomponentStub {
}
