package support

import app.support.model.FlagHolder
import app.support.model.FlowItem
import app.support.model.IdentifiedText
import app.support.model.ProductRef
import app.support.model.SupportConfig
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity.RefundStatus

/**
 * Help-centre data of an order: the support types of a vertical with their reasons, the automatic
 * refund, the chat session state, the contact reasons and the reason a user picked.
 */
interface SupportRepository {

    suspend fun getSupportTypes(vertical: Int): SupportConfig

    suspend fun processAutomaticRefund(
        orderId: Int,
        items: List<ProductRef>,
        refundReason: Double
    ): RefundStatus

    suspend fun getChatSessionStatus(chatId: String, userId: String): FlagHolder

    suspend fun getContactReasons(
        vertical: Int?,
        countryCode: String,
        languageCode: String
    ): List<IdentifiedText>

    suspend fun logReasonSelection(
        reasonSelected: Int?,
        type: String,
        others: String,
        messageToUpload: String
    )

    /** Reasons of the support type with this id, from the last getSupportTypes answer. */
    suspend fun getReasons(id: Int): List<FlowItem>
}
