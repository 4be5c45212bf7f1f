/*
 * Maps a support subtype DTO into a FlowItem with a resolved FlowType.
 */
package app.support

import app.support.model.FlowItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity.FlowType
import refund.SupportSubtypeDto

class SupportSubitemMapper {

    /**
     * Id, name and flow type are required, and a null in any of them throws MappingException with
     * that field's name. The flow type number is converted with toInt and then resolved through
     * FlowType.fromValue.
     */
    fun mapSupportSubitem(
        supportSubitemDto: SupportSubtypeDto
    ): FlowItem = FlowItem(
        id = supportSubitemDto.id?.toInt() ?: throw MappingException(
            supportSubitemDto.toString(),
            "id"
        ),
        name = supportSubitemDto.name ?: throw MappingException(
            supportSubitemDto.toString(),
            "name"
        ),
        flowType = FlowType.fromValue(
            supportSubitemDto.flowType?.toInt() ?: throw MappingException(
                supportSubitemDto.toString(),
                "flowType"
            )
        )
    )

}
