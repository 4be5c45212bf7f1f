/*
 * Declares another empty final class in the same package, without members.
 */
package com.calleria.cart.di;

public final class CartDiHelper {}
