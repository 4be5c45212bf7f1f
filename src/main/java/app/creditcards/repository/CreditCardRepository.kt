package app.creditcards.repository

import app.response.Outcome
import com.calleria.credit_card.domain.entity.CreditCard

/**
 * The customer's saved cards as the cart and the saved-cards screen read them (CreditCardsUseCase);
 * com.calleria.credit_card.data.CreditCardRepositoryImpl loads them from the card API.
 */
interface CreditCardRepository {
    suspend fun getCreditCards(): Outcome<List<CreditCard>>
}
