/*
 * An empty final class with no members; it carries nothing but its type.
 */
package com.albevo.feature_shop_list_builder.presentation.di;

public final class ShopListBuilderEmptyModule {
}
