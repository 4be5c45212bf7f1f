/*
 * Declares a single wrapped stream of CalculationState values for implementers to expose.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase

import app.state5.CalculationState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper

interface FlowProvider {
    val flow: FlowWrapper<CalculationState>
}
