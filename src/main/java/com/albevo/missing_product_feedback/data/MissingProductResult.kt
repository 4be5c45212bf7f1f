/*
 * Wraps the repository's success flag in an inline value class.
 */
package com.albevo.missing_product_feedback.data

@JvmInline
value class MissingProductResult(val success: Boolean)
