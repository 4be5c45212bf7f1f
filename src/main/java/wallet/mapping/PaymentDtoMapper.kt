/*
 * Converts wallet DTOs into wallet domain models: the balance, transaction history entries and the
 * top-up checkout result. Most fields are copied as they are, and a few nulls are replaced by
 * defaults. The only dependency is ThreeDSMapper, which turns the top-up response's 3-D Secure
 * value into a type. A history list is built by passing each of its entries through
 * mapPaymentDetail.
 */
package wallet.mapping

import app.payment.mapper.ThreeDSMapper
import com.calleria.utils.exceptions.MappingException
import wallet.WalletBalanceDto
import wallet.WalletHistoryDto
import wallet.WalletHistoryResponseDto
import wallet.WalletTopUpDto
import wallet2.WalletBalance
import wallet2.WalletCheckout
import wallet2.WalletHistoryItem

class PaymentDtoMapper(
    private val paymentResultMapper: ThreeDSMapper,
) {

    @Throws(MappingException::class)
    fun mapPaymentResult(dto: WalletBalanceDto): WalletBalance {
        // A missing balance becomes 0.0 and missing balance text becomes an empty string, so these
        // two fields are never null in the result; currency is copied as it is.
        return WalletBalance(
            currency = dto.currency,
            balance = dto.balance ?: 0.0,
            balanceText = dto.balanceText ?: ""
        )
    }

    @Throws(MappingException::class)
    fun mapPaymentDetailsList(dto: WalletHistoryResponseDto): List<WalletHistoryItem> {
        // A null data list gives an empty list instead of an error; otherwise the entries keep
        // their order.
        return dto.data?.map { mapPaymentDetail(it) } ?: emptyList()
    }

    @Throws(MappingException::class)
    fun mapPaymentDetail(dto: WalletHistoryDto): WalletHistoryItem {
        // Plain field-by-field copy with no defaults, so every value passes through unchanged.
        return WalletHistoryItem(
            id = dto.id,
            transId = dto.transId,
            clientId = dto.clientId,
            customerId = dto.customerId,
            flag = dto.flag,
            type = dto.type,
            amount = dto.amount,
            currency = dto.currency,
            fee = dto.fee,
            sender = dto.sender,
            senderId = dto.senderId,
            receiver = dto.receiver,
            receiverId = dto.receiverId,
            status = dto.status,
            description = dto.description,
            gateway = dto.gateway,
            message = dto.message,
            createdAt = dto.createdAt,
        )
    }

    @Throws(MappingException::class)
    fun mapPaymentMethod(dto: WalletTopUpDto): WalletCheckout {
        // A missing ubaid flag is read as false, and threeDSType is whatever ThreeDSMapper returns
        // for the raw 3-D Secure value.
        return WalletCheckout(
            success = dto.isSuccess,
            message = dto.message,
            transactionId = dto.transactionId,
            url = dto.url,
            urlTest = dto.urlTest,
            ubaid = dto.ubaid ?: false,
            threeDSType = paymentResultMapper.toThreeDSType(dto.threeDSecure)
        )
    }

}
