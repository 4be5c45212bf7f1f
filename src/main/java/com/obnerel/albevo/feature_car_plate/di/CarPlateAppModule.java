/*
 * Declares a final class with no members of its own.
 */
package com.obnerel.albevo.feature_car_plate.di;

public final class CarPlateAppModule {
}
