/*
 * An IllegalArgumentException that must be given a non-null String message.
 */
package com.obnerel.albevo.core.cart.domain.entity

class ValvabexProductException(override val message: String) : IllegalArgumentException(message) {
}
