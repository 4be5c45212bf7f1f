/*
 * Named support flow entry with an optional flow type; id private.
 */
package app.support.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity.FlowType

class FlowItem(
    private val id: Int,
    val name: String,
    val flowType: FlowType?
)
