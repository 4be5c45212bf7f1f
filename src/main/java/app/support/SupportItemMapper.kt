/*
 * Maps a support item DTO to a SupportType and uses SupportSubitemMapper for its subtypes.
 */
package app.support

import app.support.model.SupportType
import refund.SupportItemDto

class SupportItemMapper(
    private val supportSubitemMapper: SupportSubitemMapper
) {
    /**
     * The chat message becomes the description. The other fields are copied without null checks
     * here, and each subtype is mapped in list order.
     */
    fun mapSupportItem(
        supportItemDto: SupportItemDto
    ): SupportType = SupportType(
        id = supportItemDto.id,
        name = supportItemDto.name,
        description = supportItemDto.chatMessage,
        subTypes = supportItemDto.customerSupportSubTypes.map { supportSubitemMapper.mapSupportSubitem(it) }
    )

}
