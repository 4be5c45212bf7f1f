/*
 * Declares the Retrofit endpoint that posts a missed-product suggestion and returns the server's
 * feedback response.
 */
package com.albevo.missing_product_feedback.data

import feedback.FeedbackResponse
import feedback.SearchFeedbackRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface MissingProductApi {
    @POST("/api/v5/suggest_product")
    suspend fun suggestProduct(@Body request: SearchFeedbackRequest): FeedbackResponse
}
