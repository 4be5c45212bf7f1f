/*
 * Holds the homepage count taken from the order-again flag.
 */
package com.albevo.feature.charizard

class OrderAgainState(val homepageCount: Int)
