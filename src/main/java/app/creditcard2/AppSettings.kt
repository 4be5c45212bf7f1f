package app.creditcard2

import app.response.Outcome
import app.response.ThreeDSecure
import com.albevo.core.credit_card.data.model.CreditCardRequestBody
import com.albevo.core.credit_card.domain.entity.CreditCard

interface AppSettings {
    suspend fun loadCards(): Outcome<List<CreditCard>>
    /**
     * Adding or updating a card yields the card outcome paired with an optional ThreeDSecure
     * value; removal reports only a Boolean.
     */
    suspend fun updateCard(id: Int, request: CreditCardRequestBody): Pair<Outcome<CreditCard>, ThreeDSecure?>
    suspend fun addCard(request: CreditCardRequestBody): Pair<Outcome<CreditCard>, ThreeDSecure?>
    suspend fun fetchCardToken(id: Int): Outcome<String>
    suspend fun removeCard(id: String): Boolean
    /** Whether the card number is one that needs no further card input (the card screen's check). */
    suspend fun validateNumber(number: String): Boolean
}
