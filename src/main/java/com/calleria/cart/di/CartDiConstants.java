/*
 * Declares an empty final class in the cart dependency-injection package.
 */
package com.calleria.cart.di;

public final class CartDiConstants {}
