package app.state5

import app.cart4.ValvabexCalculation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException

/**
 * States of a ValvabexCalculation request: idle; loading, which keeps the previous calculation
 * (null if there is none); success with the calculation; or failure with a TypedException.
 */
sealed interface CalculationState {
    object CalculationIdle : CalculationState
    data class CalculationLoading(
        val previousCalculation: ValvabexCalculation?,
    ) : CalculationState
    data class CalculationSuccess(val calculation: ValvabexCalculation) : CalculationState
    data class CalculationError(val exception: TypedException) : CalculationState
}
