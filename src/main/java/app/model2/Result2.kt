/*
 * Three-state outcome: success, loading, or an error carrying a TypedException.
 */
package app.model2

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.TypedException

sealed interface Result2 {
    object Success : Result2
    object Loading : Result2
    data class Error(val exception: TypedException) : Result2
}
