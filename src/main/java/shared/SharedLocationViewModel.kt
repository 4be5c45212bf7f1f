package shared

import androidx.lifecycle.ViewModel

/** Activity-scoped view model shared by the delivery location dialogs of one screen. */
class SharedLocationViewModel : ViewModel()
