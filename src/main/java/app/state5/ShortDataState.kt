package app.state5

import app.cart4.ValvabexShortData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException

sealed interface ShortDataState {
    /**
     * Idle means no short data has been requested yet, unlike a failure.
     */
    object ShortDataIdle : ShortDataState
    data class Success(val shortData: ValvabexShortData) : ShortDataState
    data class Error(val exception: TypedException) : ShortDataState
}
