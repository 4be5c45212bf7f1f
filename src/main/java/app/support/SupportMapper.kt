/*
 * Turns support DTOs and backend responses into domain models, throwing instead of returning
 * partial results. The response-based methods branch on the BaseResponse status string: SUCCESS
 * unwraps the data, ERROR throws BackendException with the message and error code, and any other
 * status throws MappingException. Individual entries are delegated to SupportItemMapper or the
 * private mapSupportType.
 */
package app.support

import app.model2.BaseResponse
import app.support.model.FlagHolder
import app.support.model.IdentifiedText
import app.support.model.SupportConfig
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import refund.ChatSessionStatusDto
import refund.ContactReasonDto
import refund.ContactReasonsDto
import refund.SupportTypesDataDto

class SupportMapper(
    private val supportItemMapper: SupportItemMapper
) {
    fun mapSupportData(
        supportDataDto: SupportTypesDataDto
    ): SupportConfig = SupportConfig(
        supportTypes = supportDataDto.customerSupportTypes?.map { supportItemMapper.mapSupportItem(it) }
            ?: throw MappingException(
                supportDataDto.toString(),
                "supportTypes"
            ),
        active = supportDataDto.isEligibleForAutomaticRefund
            ?: throw MappingException(
                supportDataDto.toString(),
                "isOrderEligibleForAutomaticRefund"
            ),
        maxValue = supportDataDto.maxAutomaticRefundAllowed?.toDouble()
            ?: throw MappingException(
                supportDataDto.toString(),
                "maximumAutomaticRefundAllowed"
            ),
        minValue = supportDataDto.maximumAutomaticRefundAllowedPerItem?.toDouble()
            ?: throw MappingException(
                supportDataDto.toString(),
                "maximumAutomaticRefundAllowedPerItem"
            ),
        visible = supportDataDto.isCustomerEligibleForAutomaticRefund
            ?: throw MappingException(
                supportDataDto.toString(),
                "isCustomerEligibleForAutomaticRefund"
            )
    )


    /**
     * The status is compared to the exact strings, so a null status or a lowercase "success" falls
     * through to the else branch.
     */
    fun mapRefundStatus(
        response: BaseResponse<ChatSessionStatusDto>
    ): FlagHolder = when (response.status) {
        "SUCCESS" -> response.data?.run {
            // Inside run, isActive and toString refer to the data DTO. A missing data object and a
            // missing isActive flag both throw MappingException.
            FlagHolder(
                isActive ?: throw MappingException(
                    toString(),
                    "is_active"
                )
            )
        } ?: throw MappingException(
            response.toString(),
            "data"
        )

        "ERROR" -> throw BackendException(
            message = response.message,
            errorCode = response.error?.code
        )

        else -> throw MappingException(
            response.toString(),
            "status"
        )
    }


    /**
     * Handles the status the same way as mapRefundStatus.
     */
    fun mapSupportTypes(
        response: BaseResponse<ContactReasonsDto>
    ): List<IdentifiedText> =
        when (response.status) {
            "SUCCESS" -> response.data?.run {
                // A null reasons list gives an empty list instead of an error, unlike a null data
                // object. Each reason is mapped with mapSupportType.
                reasons?.map { mapSupportType(it) } ?: emptyList()
            } ?: throw MappingException(
                response.toString(),
                "data"
            )

            "ERROR" -> throw BackendException(
                message = response.message,
                errorCode = response.error?.code
            )

            else -> throw MappingException(
                response.toString(),
                "status"
            )
        }

    /**
     * Id, text and children count are all required. The count is converted with toInt and passed
     * positionally as the third IdentifiedText argument.
     */
    private fun mapSupportType(
        reason: ContactReasonDto
    ): IdentifiedText = IdentifiedText(
        id = reason.id
            ?: throw MappingException(
                reason.toString(),
                "id"
            ),
        text = reason.text ?: throw MappingException(
            reason.toString(),
            "text"
        ),
        reason.childrenCount?.toInt() ?: throw MappingException(
            reason.toString(),
            "children_count"
        )
    )

}
