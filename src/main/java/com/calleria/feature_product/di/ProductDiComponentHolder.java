/*
 * Declares a final class with no members of its own.
 */
package com.calleria.feature_product.di;

public final class ProductDiComponentHolder {
}
