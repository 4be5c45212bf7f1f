/*
 * Retrofit endpoints for a user's stored credit cards: list, register, delete and verify. Each is
 * a suspend function, so callers run it from a coroutine. Paths are relative to the Retrofit
 * client's base URL.
 */
package com.albevo.core.credit_card.data

import app.response.BaseResponse
import app.response.PaymentResult
import creditcard.dto.CreditCardDto
import creditcard.dto.DeleteCardResponse
import com.albevo.core.credit_card.data.model.CreditCardIdBody
import com.albevo.core.credit_card.data.model.CreditCardRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CreditCardApi {

    @GET("api/v3/mpgs-api/credit-card/list")
    suspend fun getCreditCards(): PaymentResult<List<CreditCardDto>>

    @POST("api/v3/mpgs-api/credit-card/register")
    suspend fun registerCard(@Body body: CreditCardRequestBody): BaseResponse<CreditCardDto>

    @POST("api/v3/mpgs-api/credit-card/delete")
    suspend fun deleteCard(@Body body: CreditCardIdBody): DeleteCardResponse

    /**
     * card_id is substituted into the URL path, while the card details travel separately in the
     * request body.
     */
    @POST("api/v3/mpgs-api/credit-card/verify/{card_id}")
    suspend fun verifyCard(
        @Path("card_id") card_id: Int,
        @Body body: CreditCardRequestBody
    ): BaseResponse<CreditCardDto>
}
