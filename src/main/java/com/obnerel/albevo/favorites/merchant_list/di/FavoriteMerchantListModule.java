/*
 * An empty final class: it declares no fields or methods.
 */
package com.obnerel.albevo.favorites.merchant_list.di;

public final class FavoriteMerchantListModule {
}
