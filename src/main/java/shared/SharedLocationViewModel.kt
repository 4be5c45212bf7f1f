package shared

import androidx.lifecycle.ViewModel

/** Activity-scoped view model shared by the delivery location dialogs of one screen. */
class SharedLocationViewModel : ViewModel() {
    /** Navigation destination that receives the chosen delivery address; null until a screen claims it. */
    var resultDestinationId: Int? = null
        private set

    fun setResultDestination(destinationId: Int) {
        resultDestinationId = destinationId
    }
}
