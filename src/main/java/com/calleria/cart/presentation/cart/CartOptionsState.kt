package com.calleria.cart.presentation.cart

/**
 * Held by the cart view model; no screen reads a field of it yet.
 */
class CartOptionsState
