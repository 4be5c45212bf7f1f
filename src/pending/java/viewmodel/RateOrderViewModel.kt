package viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calleria.store.UserStore

/**
 * The rating sheets' shared state, one per activity: completing the rating marks the pending order
 * as rated, so no later screen asks for it again, and then runs the caller's action.
 */
class RateOrderViewModel(private val userStore: UserStore) : ViewModel() {

    fun onComplete(action: () -> Unit) {
        userStore.alreadyRatedOrderId = userStore.getNotRatedOrder()?.id ?: 0
        action()
    }

    private class Factory(private val userStore: UserStore) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RateOrderViewModel(userStore) as T
    }

    companion object {
        fun create(userStore: UserStore, activity: FragmentActivity): RateOrderViewModel =
            ViewModelProvider(activity, Factory(userStore))[RateOrderViewModel::class.java]
    }
}
