/*
 * Wraps credit card retrieval as a suspend use case that callers invoke like a function.
 */
package app.creditcards.usecase

import app.creditcards.repository.CreditCardRepository
import app.response.Outcome
import com.calleria.credit_card.domain.entity.CreditCard

class CreditCardsUseCase(private val repository: CreditCardRepository) {
    /**
     * Returns the repository's Outcome as it is.
     */
    suspend operator fun invoke(): Outcome<List<CreditCard>> {
        return repository.getCreditCards()
    }
}
