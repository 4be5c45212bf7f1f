/*
 * Serializable car model whose class serial name is the shared-module DTO name. The JSON key
 * "name_ar" fills nameAr, and both names may be null.
 */
package taldeTec.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.data.entity.TaldeTecCarModelDto")
class TaldeTecCarModel(
    val name: String?,
    @SerialName("name_ar")
    val nameAr: String?
)
