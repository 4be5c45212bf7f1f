/*
 * Unwraps a BaseResponse by its status string and hands a successful payload to
 * ValvabexInfoMapper.
 */
package app.cart.mapper

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import app.model2.BaseResponse
import valvabex.dto.ValvabexInfoDto
import app.cart4.ValvabexInfoWrapper

class ValvabexResponseMapper(private val commonValvabexInfoMapper: ValvabexInfoMapper) {

    fun mapResponse(response: BaseResponse<ValvabexInfoDto>): ValvabexInfoWrapper {
        // Status matching is exact. "SUCCESS" requires non-null data, and "ERROR" throws
        // BackendException with the message and the error code if there is one. Any other or null
        // status throws MappingException naming "status".
        return when (response.status) {
            "SUCCESS" ->
                ValvabexInfoWrapper(
                    commonValvabexInfoMapper.toValvabexInfo(
                        response.data ?: throw MappingException(response.toString(), "data"),
                    ),
                )
            "ERROR" ->
                throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }
}
