/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.albevo.feature_garrino_flash_sales.di;

public final class SeltaRiaDiMarker {
}
