/*
 * Declares an empty final class with no fields, methods or annotations.
 */
package com.calleria.cart.presentation.cart;

public final class CartModule {}
