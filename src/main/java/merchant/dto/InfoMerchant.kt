/*
 * Serializable merchant message where every field is nullable and the serial name is set
 * explicitly.
 */
package merchant.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.data.entity.InfoMerchant")
data class InfoMerchant(
    val status:String?,
    val time:String?,
    val title:String?,
    val message:String?
)
