/*
 * Runs each card API call on Dispatchers.IO and turns the response into an Outcome, mapping DTOs
 * to CreditCard with cardMapper through the inherited callAndMap and callAndMapList helpers.
 * updateCard and addCard keep the raw response from inside the call lambda so its threeDSecure
 * value can be returned beside the mapped outcome. fetchCardToken builds its Outcome directly from
 * the response's success flag and message. removeCard checks a card number against prefixes from a
 * feature flag, and validateNumber returns the same result.
 */
package com.albevo.core.credit_card.data

import app.creditcard.CreditCardDtoMapper
import app.featureflags3.QatariCardCheckState
import app.response.BaseResponse
import app.response.Outcome
import app.response.ThreeDSecure
import app.creditcard2.AppSettings
import com.calleria.network.BaseRequestResultHandler
import com.google.gson.Gson
import com.albevo.core.credit_card.data.model.CreditCardIdBody
import com.albevo.core.credit_card.data.model.CreditCardRequestBody
import com.albevo.core.credit_card.domain.entity.CreditCard
import com.albevo.featuretoggle.FeatureManager
import creditcard.dto.CreditCardDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class CreditCardRepositoryImpl(
    private val gson: Gson,
    private val api: CreditCardApi,
    private val cardMapper: CreditCardDtoMapper,
    private val featureManager: FeatureManager
) : BaseRequestResultHandler(gson), AppSettings {

    override suspend fun loadCards(): Outcome<List<CreditCard>> =
        withContext(Dispatchers.IO) {
            callAndMapList(cardMapper) { api.getCreditCards() }
        }

    override suspend fun updateCard(
        id: Int,
        body: CreditCardRequestBody
    ): Pair<Outcome<CreditCard>, ThreeDSecure?> =
        withContext(Dispatchers.IO) {
            // If api.verifyCard throws or the lambda never runs, this stays null, so the
            // ThreeDSecure half of the pair is null while outcome carries the result.
            var mainResponse: BaseResponse<CreditCardDto>? = null
            val outcome = callAndMap(cardMapper) {
                api.verifyCard(id, body).also { result ->
                    mainResponse = result
                }
            }
            Pair(outcome, mainResponse?.result?.threeDSecure)
        }


    override suspend fun addCard(body: CreditCardRequestBody): Pair<Outcome<CreditCard>, ThreeDSecure?> =
        withContext(Dispatchers.IO) {
            // Captured the same way as in updateCard, so a failed call leaves the ThreeDSecure
            // value null.
            var mainResponse: BaseResponse<CreditCardDto>? = null

            val outcome = callAndMap(cardMapper) {
                api.registerCard(body).also { result ->
                    mainResponse = result
                }
            }
            Pair(outcome, mainResponse?.result?.threeDSecure)
        }

    /**
     * On success the message becomes the value, or an empty string when it is null; on failure the
     * message is wrapped in a Throwable.
     */
    override suspend fun fetchCardToken(id: Int): Outcome<String> =
        withContext(Dispatchers.IO) {
            try {
                val response = api.deleteCard(CreditCardIdBody(id = id))
                return@withContext if (response.success)
                    Outcome.Success(response.message ?: "")
                else Outcome.Failure(Throwable(response.message ?: ""))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@withContext Outcome.Failure(e)
            }
        }

    // following logic is used to identify whether the card is Qatari or not

    override suspend fun removeCard(cardNumber: String): Boolean =
        withContext(Dispatchers.IO) {

            // The flag supplies both the prefix list and prefixLength used below.
            val featureFlag = runBlocking {
                featureManager.getFeature(QatariCardCheckState::class.java)
            }
            val prefixes = featureFlag.qatariCreditCardPrefixes
            // Example with prefixLength 6 and prefixes ["4215"]: "4215" is exactly in the list, so
            // true; "421512" has length 6 but is not in the list, so false; "42151234" starts with
            // "4215", so true.
            when {
                cardNumber.isEmpty() ->
                    false

                // If card number is not longer than prefixLength, match exact
                cardNumber.length <= featureFlag.prefixLength ->
                    prefixes.contains(cardNumber)

                // Otherwise, check if it starts with any prefix
                else ->
                    prefixes.any { cardNumber.startsWith(it) }
            }
        }

    /** The card screen's check: a Qatari debit card needs no further card input (removeCard's rule). */
    override suspend fun validateNumber(number: String): Boolean = removeCard(number)
}
