package slot

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * One item of a lazy list, drawn in the list's item scope.
 */
interface ComposableSlot {
    @Composable
    fun invoke(scope: LazyItemScope)
}
