/*
 * Builds the wallet top-up options from a payment methods DTO: which payment types are allowed,
 * plus the saved cards converted to CreditCard. mapTopUp checks the allowed types before it
 * converts any card, so a missing type flag fails first.
 */
package wallet.mapping

import app.creditcard.CreditCardDtoMapper
import com.calleria.utils.exceptions.MappingException
import com.calleria.wallet.domain.entity.WalletTopUpAllowedPaymentTypes
import com.obnerel.albevo.core.payment.data.mapper.PaymentTypeMapper
import com.obnerel.albevo.core.payment.domain.entity.PaymentFlow
import com.albevo.core.credit_card.domain.entity.CreditCard
import wallet.PaymentMethodsDto
import wallet2.WalletTopUpOptions

class WalletTopUpMapper(
    private val creditCardMapper: CreditCardDtoMapper,
    private val paymentTypeMapper: PaymentTypeMapper,
) {
    private fun mapTopUpAllowedTypes(dto: PaymentMethodsDto): WalletTopUpAllowedPaymentTypes {
        // All four allowed-type flags are required and checked in this order, and the first null
        // throws MappingException with its key.
        val creditCard = dto.creditCard ?: throw MappingException(dto.toString(), "credit_card")
        val debitCard = dto.debitCard ?: throw MappingException(dto.toString(), "debit_card")
        val ooredoo = dto.ooredoo ?: throw MappingException(dto.toString(), "ooredoo")
        val googlePay = dto.googlePay ?: throw MappingException(dto.toString(), "google_pay")
        // Google Pay is not stored raw but converted by PaymentTypeMapper for the WALLET payment
        // flow.
        val payment = paymentTypeMapper.mapGooglePayPayment(googlePay, PaymentFlow.WALLET, null)
        // Permission statuses are optional, and the label is their toString text, or null when
        // they are absent.
        val label = dto.permissionStatuses?.toString()

        return WalletTopUpAllowedPaymentTypes(creditCard, debitCard, ooredoo, payment, label)
    }

    fun mapTopUp(dto: PaymentMethodsDto): WalletTopUpOptions {
        val types = mapTopUpAllowedTypes(dto)
        // savedCards is read without a null check, and each entry goes through CreditCardDtoMapper
        // in order.
        val creditCards: List<CreditCard> = dto.savedCards.map { creditCardMapper.convert(it) }

        return WalletTopUpOptions(types, creditCards)
    }
}
