/*
 * Converts a CreditCardDto, whose fields may be null, into a CreditCard domain entity. Card
 * number, month, year, createdAt, updatedAt and token must be present, or a MappingException is
 * thrown with the DTO's string form and the missing property's name. Null first and last names
 * become empty strings, and every other field is copied across unchanged.
 */
package app.creditcard

import app.mapping2.Converter
import com.calleria.utils.exceptions.MappingException
import com.albevo.core.credit_card.domain.entity.CreditCard
import creditcard.dto.CreditCardDto

class CreditCardDtoMapper : Converter<CreditCardDto, CreditCard> {

    @Throws(MappingException::class)
    override fun convert(dto: CreditCardDto): CreditCard {
        // Kotlin evaluates arguments left to right, so the first missing required field in this
        // order is the one reported: a DTO lacking both month and token fails naming "month".
        return CreditCard(
            id = dto.id,
            customerId = dto.customerId,
            number = dto.number
                ?: throw MappingException(dto.toString(), CreditCardDto::number.name),
            month = dto.month
                ?: throw MappingException(dto.toString(), CreditCardDto::month.name),
            year = dto.year
                ?: throw MappingException(dto.toString(), CreditCardDto::year.name),
            type = dto.type,
            createdAt = dto.createdAt
                ?: throw MappingException(dto.toString(), CreditCardDto::createdAt.name),
            updatedAt = dto.updatedAt
                ?: throw MappingException(dto.toString(), CreditCardDto::updatedAt.name),
            token = dto.token ?: throw MappingException(dto.toString(), CreditCardDto::token.name),
            firstName = dto.firstName.orEmpty(),
            lastName = dto.lastName.orEmpty(),
            label = dto.label,
            authenticationToken = dto.authenticationToken,
            veResEnrolled = dto.veResEnrolled,
            secureId = dto.secureId,
            securityCode = dto.securityCode,
            expiryToken = dto.expiryToken,
            is3DS = dto.is3DS,
            isNeedVerification = dto.isNeedVerification
        )
    }
}
