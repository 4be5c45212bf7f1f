package app.state5

import app.cart4.CartCalculation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException

sealed interface CalculationState {
    object CalculationIdle : CalculationState
    /**
     * Keeps the last result so the screen can show it while a recalculation runs; null on the
     * first run.
     */
    data class Loading(
        val previousCalculation: CartCalculation?,
    ) : CalculationState
    data class Success(val calculation: CartCalculation) : CalculationState
    data class Error(val exception: TypedException) : CalculationState
}
