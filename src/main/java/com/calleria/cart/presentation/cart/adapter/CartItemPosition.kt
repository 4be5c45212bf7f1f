/*
 * Names where a cart item sits within its group.
 */
package com.calleria.cart.presentation.cart.adapter

enum class CartItemPosition {
  ONLY_ONE, START, MIDDLE, END
}
