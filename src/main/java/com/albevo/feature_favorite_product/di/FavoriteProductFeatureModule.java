/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.albevo.feature_favorite_product.di;

public final class FavoriteProductFeatureModule {

}
