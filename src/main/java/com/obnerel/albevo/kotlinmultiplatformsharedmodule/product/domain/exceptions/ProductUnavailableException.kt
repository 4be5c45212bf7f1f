/*
 * Exception with no message, cause or fields, so it can be told apart only by its type.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.exceptions

class ProductUnavailableException : Exception() {
}
