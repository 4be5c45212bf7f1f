/*
 * Declares the Retrofit suspend endpoints for listing saved credit cards and deleting one by id.
 */
package com.calleria.credit_card.data

import creditcard.dto.DeleteCardResponse
import creditcard.dto.CreditCardDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import app.response.PaymentResult
import com.calleria.credit_card.data.model.CreditCardIdBody

/**
 * API for credit card list and delete.
 */
interface CreditCardApi {

    @GET("api/v3/mpgs-api/credit-card/list")
    suspend fun listCreditCards(): PaymentResult<List<CreditCardDto>>

    /**
     * The card id travels in the request body, not in the path.
     */
    @POST("api/v3/mpgs-api/credit-card/delete")
    suspend fun deleteCreditCard(@Body body: CreditCardIdBody): DeleteCardResponse
}
