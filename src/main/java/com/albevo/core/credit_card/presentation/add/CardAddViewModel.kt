/*
 * Backs an add-card form: checkCardType classifies the typed number into a CardType and a brand
 * label using prefix regexes and, when a feature flag is on, a use-case check. validate checks the
 * fields against a digit count derived from that type. saveCreditCard and verifyCreditCard send a
 * request through the use case, and each reports Loading and then Success or Failure into
 * saveResult.
 */
package com.albevo.core.credit_card.presentation.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.featureflags3.QatariCardCheckState
import app.response.Outcome
import app.response.ThreeDSecure
import app.result2.Result2
import com.albevo.core.credit_card.data.entity.CreditCardLabel
import com.albevo.core.credit_card.data.model.CreditCardData
import com.albevo.core.credit_card.data.model.CreditCardRequestBody
import com.albevo.core.credit_card.domain.entity.CardType
import com.albevo.core.credit_card.domain.entity.CreditCard
import com.albevo.core.credit_card.domain.usecase.CreditCardUseCase
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.regex.Pattern

class CardAddViewModel constructor(
    private val creditCardUseCase: CreditCardUseCase,
    private val featureManager: FeatureManager
) : BaseViewModel() {

    /**
     * Shared by saveCreditCard and verifyCreditCard; the pair's second item is the 3-D Secure data
     * returned with the card and may be null.
     */
    val saveResult = MutableLiveData<Result2<Pair<CreditCard, ThreeDSecure?>>>()
    /**
     * Starts at OTHER, so computeExpectedDigits yields 16 before any number has been checked.
     */
    private val cardTypeLiveData = MutableLiveData(CardType.OTHER)
    val cardType: LiveData<CardType> = cardTypeLiveData
    private val cardLabelLiveData = MutableLiveData<CreditCardLabel>()
    val cardLabel: LiveData<CreditCardLabel> = cardLabelLiveData

    private val verifyStateLiveData = MutableLiveData<CardAddEvent>()
    val verifyState: LiveData<CardAddEvent> = verifyStateLiveData

    /** Detect brand based on the first few digits of the PAN. */
    private fun detectCardLabel(cardNumber: String) {
        // The first matching pattern wins, and a number matching none gives UNKNOWN; for example
        // 6011 matches only discover, 6212 only unionPay and 5612 maestro.
        cardLabelLiveData.value = when {
            amexPattern.matcher(cardNumber).matches() -> CreditCardLabel.AMEX
            visaPattern.matcher(cardNumber).matches() -> CreditCardLabel.VISA
            mastercardPattern.matcher(cardNumber).matches() -> CreditCardLabel.MASTERCARD
            maestroPattern.matcher(cardNumber).matches() -> CreditCardLabel.MAESTRO
            jcbPattern.matcher(cardNumber).matches() -> CreditCardLabel.JCB
            discoverPattern.matcher(cardNumber).matches() -> CreditCardLabel.DISCOVER
            unionPayPattern.matcher(cardNumber).matches() -> CreditCardLabel.UNION_PAY
            else -> CreditCardLabel.UNKNOWN
        }
    }

    /**
     * Only Qatari debit and Amex use the type's own numberOfDigits; every other type, and a null
     * value, falls back to 16.
     */
    private fun computeExpectedDigits(): Int = when (cardType.value) {
        CardType.QATARI_DEBIT_CARD, CardType.AMERICAN_EXPRESS -> cardType.value?.numberOfDigits ?: 16
        else -> 16
    }

    fun checkCardType(cardNum: String) {
        // runBlocking blocks the calling thread until the flag lookup finishes.
        if (runBlocking { featureManager.getFeature(QatariCardCheckState::class.java) }.isEnabled) {
            viewModelScope.launch {
                val isQatariCard = creditCardUseCase.validateNumber(cardNum)

                // Loading is emitted only when a number fails the Qatari check while the previous
                // type was still QATARI_DEBIT_CARD, because cardTypeLiveData is updated only
                // afterwards.
                if (isQatariCard) {
                    verifyStateLiveData.value = CardAddEvent.Dismissed
                } else if (cardType.value == CardType.QATARI_DEBIT_CARD){
                    verifyStateLiveData.value = CardAddEvent.Loading
                }

                // A Qatari result takes precedence over the Amex prefix, so a number starting with
                // 34 that passes validateNumber is still QATARI_DEBIT_CARD.
                cardTypeLiveData.value = if (isQatariCard)
                    CardType.QATARI_DEBIT_CARD
                else if (amexPattern.matcher(cardNum).matches())
                    CardType.AMERICAN_EXPRESS
                else
                    CardType.OTHER

                // Detect brand after user has typed at least 4 digits
                if (cardNum.length >= 4) detectCardLabel(cardNum)
            }
        } else {
            // With the flag off, no use-case call is made and both values are set synchronously.
            cardTypeLiveData.value =
                if (amexPattern.matcher(cardNum).matches())
                    CardType.AMERICAN_EXPRESS
                else
                    CardType.OTHER

            if (cardNum.length >= 4) detectCardLabel(cardNum)
        }

    }

    fun saveCreditCard(number: String, month: String, year: String, cvv: String) {
        viewModelScope.launch(exceptionHandler) {
            saveResult.value = Result2.Loading
            // The cardholder name is sent as an empty string here, while verifyCreditCard sends
            // the card's name.
            val creditCardData =
                CreditCardRequestBody(CreditCardData(number, month, year, "", cvv))
            val (response, threeDSecure) = creditCardUseCase.addCard(creditCardData)

            saveResult.value = when (response) {
                is Outcome.Success -> Result2.Success(Pair(response.data, threeDSecure))

                is Outcome.Failure -> Result2.Failure(response.error.message)
            }
        }
    }

    fun validate(number: String, date: String, cvv: String) {
        viewModelScope.launch {
            // The digit count comes from the current card type, so a Qatari or Amex number gets
            // its own length only after checkCardType has set that type.
            verifyStateLiveData.value = creditCardUseCase.validateCard(number, date, cvv, computeExpectedDigits())
        }
    }

    fun verifyCreditCard(card: CreditCard, number: String, cvv: String) {
        viewModelScope.launch(exceptionHandler) {
            saveResult.value = Result2.Loading

            // Expiry and name come from the stored card, with first and last name joined by a
            // space; only number and cvv come from input, and the card is updated by its id.
            val body = CreditCardRequestBody(
                CreditCardData(
                    number, card.month, card.year,
                    card.firstName + " " + card.lastName,
                    cvv
                )
            )
            val (response, threeDSecure) = creditCardUseCase.updateCard(card.id, body)

            saveResult.value = when (response) {
                is Outcome.Success -> Result2.Success(Pair(response.data, threeDSecure))

                is Outcome.Failure -> Result2.Failure(response.error.message)
            }
        }
    }

    companion object {
        // PAN-prefix regexes (IIN)
        /** AMEX: 34, 37 */
        val amexPattern: Pattern = Pattern.compile("^3[47].*")
        // Simple IIN checks.
        private val visaPattern         = Pattern.compile("^4[0-9].*")
        /**
         * Covers the four-digit ranges 5100–5599 and 2221–2720; for example 2720 matches but 2721
         * does not.
         */
        private val mastercardPattern   = Pattern.compile("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720).*")
        private val maestroPattern      = Pattern.compile("^(?:5[0678]\\d\\d|6304|6390|67\\d\\d).*")
        /**
         * The 35 branch needs five digits, so 3528 alone matches nothing here while 35281 matches.
         */
        private val jcbPattern          = Pattern.compile("^(?:2131|1800|35[0-9]{3}).*")
        private val discoverPattern     = Pattern.compile("^6(?:011|5[0-9]{2}).*")
        private val unionPayPattern     = Pattern.compile("^62[0-5].*")
        private val prefixTwoPattern    = Pattern.compile("^2[0-9].*")
    }
}
