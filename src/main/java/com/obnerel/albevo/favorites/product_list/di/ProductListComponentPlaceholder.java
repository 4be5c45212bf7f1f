/*
 * Empty final class with no fields or methods; it holds nothing.
 */
package com.obnerel.albevo.favorites.product_list.di;

public final class ProductListComponentPlaceholder {
}
