package app.state5

import app.cart4.ValvabexShortData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException

/**
 * Outcome of loading ValvabexShortData: idle, success with the data, or error with a
 * TypedException. It has no loading state.
 */
sealed interface ShortDataState {
    object ShortDataIdle : ShortDataState
    data class ShortDataSuccess(val shortData: ValvabexShortData) : ShortDataState
    data class ShortDataError(val exception: TypedException) : ShortDataState
}
