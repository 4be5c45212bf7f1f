/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.calleria.forefront.grocery.di;

public final class GroceryDiHolder {
}
