/*
 * Declares an empty final class that has no members of its own.
 */
package com.albevo.feature_favorite_product.di;

public final class FavoriteProductQualifiers {

}
