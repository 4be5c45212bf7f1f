package com.albevo.core.credit_card.domain.usecase

import errors.CarPlateNumber
import app.creditcard2.AppSettings
import app.response.Outcome
import app.response.ThreeDSecure
import com.albevo.core.credit_card.data.model.CreditCardRequestBody
import com.albevo.core.credit_card.domain.entity.CreditCard
import com.albevo.core.credit_card.presentation.add.CardAddEvent
import java.util.Calendar

class CreditCardUseCase(private val repository: AppSettings) {

    suspend fun addCard(body: CreditCardRequestBody): Pair<Outcome<CreditCard>, ThreeDSecure?> = repository.addCard(body)

    suspend fun getCards(): Outcome<List<CreditCard>> = repository.loadCards()

    suspend fun validateNumber(number: String): Boolean = repository.validateNumber(number)

    suspend fun getCardToken(cardId: Int): Outcome<String> = repository.fetchCardToken(cardId)

    suspend fun validateCard(
        cardNumber: String,
        expiryDate: String,
        cvv: String,
        numberOfDigits: Int,
    ): CardAddEvent {
        // Expiry date is "MM/YY", compared against the two-digit current year
        val expirationDate = expiryDate.split("/")
        // Two-digit year so it matches the "YY" part, e.g. 2031 becomes 31.
        val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR) % 100
        // Calendar.MONTH is zero-based, so January gives 0 and is shifted to 1.
        val currentMonth: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
        var expYear = 0
        var expMonth = 0

        // Anything but exactly one slash leaves month and year at 0, which then fails the month
        // check below.
        if (expirationDate.size == 2) {
            expMonth = expirationDate[0].toIntOrNull() ?: 0
            expYear = expirationDate[1].toIntOrNull() ?: 0
        }

        // Checks run in order and the first match wins, so a number accepted by validateNumber
        // returns Dismissed before any field is checked.
        if (validateNumber(cardNumber)) {
            return CardAddEvent.Dismissed
        } else if (cardNumber.isEmpty() || expiryDate.isEmpty() || cvv.isEmpty()) {
            return CardAddEvent.ErrorCode(CarPlateNumber.emptyFields)
        } else if (cardNumber.length < numberOfDigits) {
            return CardAddEvent.StatusCode(CarPlateNumber.invalidCardNumber)
        } else if (expMonth == 0 || expMonth > 12 || expYear < currentYear || cvv.length < 3 || (expYear == currentYear && expMonth < currentMonth)) {
            return CardAddEvent.ResultCode(CarPlateNumber.invalidCardDetails)
        }

        // Month and year are returned as plain ints, so "05" comes back as "5".
        return CardAddEvent.CardInput(cardNumber, expMonth.toString(), expYear.toString(), cvv)

    }

    suspend fun updateCard(
        cardId: Int,
        body: CreditCardRequestBody,
    ): Pair<Outcome<CreditCard>, ThreeDSecure?> = repository.updateCard(
        cardId,
        body
    )
}
