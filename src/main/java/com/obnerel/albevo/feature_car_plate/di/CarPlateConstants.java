/*
 * Declares a final class that holds no constants or other members.
 */
package com.obnerel.albevo.feature_car_plate.di;

public final class CarPlateConstants {
}
