/*
 * Wraps the API call and turns the server response into a plain success flag.
 */
package com.albevo.missing_product_feedback.data

import feedback.SearchFeedbackRequest

class MissingProductRepository(private val api: MissingProductApi) {
    suspend fun addMissingProduct(request: SearchFeedbackRequest): MissingProductResult {
        val response = api.suggestProduct(request)

        // A null success counts as failure.
        return MissingProductResult(success = response.success == true)
    }
}
