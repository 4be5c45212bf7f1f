package settings

import app.response.Outcome
import app.response.ThreeDSecure
import com.albevo.core.credit_card.data.model.CreditCardRequestBody
import com.albevo.core.credit_card.domain.entity.CreditCard

/**
 * The customer's saved payment cards, as the card use case reads and changes them: the list,
 * adding and updating a card (each answered with the card and the 3-D Secure step the bank asks
 * for), the check that a number needs no further input, and the token of a saved card.
 */
interface AppSettings {

    suspend fun getCards(): Outcome<List<CreditCard>>

    suspend fun addCard(body: CreditCardRequestBody): Pair<Outcome<CreditCard>, ThreeDSecure>

    suspend fun updateCard(cardId: Int, body: CreditCardRequestBody): Pair<Outcome<CreditCard>, ThreeDSecure>

    suspend fun validateNumber(number: String): Boolean

    suspend fun getCardToken(cardId: Int): Outcome<String>
}
