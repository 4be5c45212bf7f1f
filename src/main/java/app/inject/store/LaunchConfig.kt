/*
 * A ViewModel holding navigation settings as plain mutable fields. The functions only alias
 * fields: setActivityAfterConfirmation sets destinationClass. The other four all read or write
 * popUpToId.
 */
package app.inject.store

import app.base.viewmodel.BaseViewModel

class LaunchConfig : BaseViewModel() {
    var destinationClass: Class<*>? = null
    var fallbackClass: Class<*>? = null
    var titleRes: Int? = null
    var hideToolbar = false
    val iconRes: Int? = null
    var forceReload = false
    var animated = false
    var popUpToId: Int? = null

    fun setActivityAfterConfirmation(activity: Class<*>?) {
        destinationClass = activity
    }

    fun setPopBackDestinationId(destinationId: Int?) {
        popUpToId = destinationId
    }

    fun setPopBackAfterConfirmation(destinationId: Int?) = setPopBackDestinationId(destinationId)

    fun getPopBackDestinationId(): Int? = popUpToId

    fun popBackDestinationId(): Int? = popUpToId
}
