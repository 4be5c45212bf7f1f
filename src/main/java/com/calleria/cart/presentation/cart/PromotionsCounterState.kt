/*
 * Holds a promotions count beside a checkout banner that may be null.
 */
package com.calleria.cart.presentation.cart

import app.checkout.banner.CheckoutBanner

data class PromotionsCounterState(val count: Int, val banner: CheckoutBanner?)
