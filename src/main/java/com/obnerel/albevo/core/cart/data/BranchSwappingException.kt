/*
 * Plain Exception subclass that carries a message and adds no behaviour.
 */
package com.obnerel.albevo.core.cart.data

class BranchSwappingException(message: String) : Exception(message) {
}
