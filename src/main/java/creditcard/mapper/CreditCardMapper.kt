/*
 * Converts a CreditCardDto into the CreditCard domain entity and rejects incomplete records. A
 * missing number, month, year, createdAt, updatedAt or token throws MappingException, which
 * carries the DTO's string form and the name of the missing field. Every other field is passed
 * through as it is or given a default.
 */
package creditcard.mapper

import app.mapping2.Converter
import com.calleria.credit_card.data.entity.CreditCardLabel
import com.calleria.credit_card.domain.entity.CreditCard
import com.calleria.utils.exceptions.MappingException
import creditcard.dto.CreditCardDto

class CreditCardMapper : Converter<CreditCardDto, CreditCard> {

    @Throws(MappingException::class)
    override fun convert(source: CreditCardDto): CreditCard {
        // Missing first or last names become empty strings rather than failing. The label is
        // converted by its name through CreditCardLabel.valueOf, so the DTO label's name must also
        // exist in CreditCardLabel.
        return CreditCard(
            id = source.id,
            customerId = source.customerId,
            number = source.number ?: throw MappingException(source.toString(), "number"),
            month = source.month ?: throw MappingException(source.toString(), "month"),
            year = source.year ?: throw MappingException(source.toString(), "year"),
            type = source.type,
            createdAt = source.createdAt
                ?: throw MappingException(source.toString(), "createdAt"),
            updatedAt = source.updatedAt
                ?: throw MappingException(source.toString(), "updatedAt"),
            token = source.token ?: throw MappingException(source.toString(), "token"),
            firstName = source.firstName ?: "",
            lastName = source.lastName ?: "",
            label = source.label?.let { CreditCardLabel.valueOf(it.name) },
            authenticationToken = source.authenticationToken,
            veResEnrolled = source.veResEnrolled,
            secureId = source.secureId,
            securityCode = source.securityCode,
            expiryToken = source.expiryToken,
            is3DS = source.is3DS,
            isNeedVerification = source.isNeedVerification
        )
    }

}
