/*
 * Profile nationality value holding a name, a code and a checked flag, usable with
 * kotlinx.serialization and @Parcelize.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.profile

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Nationality(
    val name: String,
    val code: String,
    val isChecked: Boolean = false
) : Parcelable {

}
