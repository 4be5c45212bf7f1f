/*
 * Runs each request against CreditCardApi on the IO dispatcher and returns Outcome values. Listing
 * goes through the inherited callAndMapList with the card mapper, while deletion maps the
 * response's success flag to Success or Failure directly.
 */
package com.calleria.credit_card.data

import com.calleria.credit_card.data.model.CreditCardIdBody
import com.calleria.credit_card.domain.entity.CreditCard
import com.calleria.network.BaseRequestResultHandler
import com.google.gson.Gson
import creditcard.mapper.CreditCardMapper
import app.creditcards.repository.CreditCardRepository
import app.response.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreditCardRepositoryImpl(
    private val gson: Gson,
    private val api: CreditCardApi,
    private val cardMapper: CreditCardMapper
) : CreditCardRepository, BaseRequestResultHandler(gson) {

    override suspend fun getCreditCards(): Outcome<List<CreditCard>> = withContext(Dispatchers.IO) {
        callAndMapList(cardMapper) { api.listCreditCards() }
    }

    /**
     * A null message becomes an empty string, and exceptions thrown by the request are not caught
     * here.
     */
    suspend fun deleteCreditCard(id: Int): Outcome<String> = withContext(Dispatchers.IO) {
        val body = CreditCardIdBody(id = id)
        val response = api.deleteCreditCard(body)
        if (response.success) {
            Outcome.Success(response.message.orEmpty())
        } else {
            Outcome.Failure(Throwable(response.message.orEmpty()))
        }
    }
}
