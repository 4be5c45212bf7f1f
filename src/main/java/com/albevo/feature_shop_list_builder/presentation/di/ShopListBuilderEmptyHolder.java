/*
 * Declares an empty final class with no fields or methods, so only its type exists.
 */
package com.albevo.feature_shop_list_builder.presentation.di;

public final class ShopListBuilderEmptyHolder {
}
