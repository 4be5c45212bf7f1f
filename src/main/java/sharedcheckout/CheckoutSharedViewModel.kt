package sharedcheckout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped state shared by the cart screens: whether the cart's checkout button was pressed.
 */
class CheckoutSharedViewModel : ViewModel() {

    private val checkoutClicked = MutableLiveData(false)

    val isCheckoutClicked: LiveData<Boolean> get() = checkoutClicked

    fun setCheckoutClicked(clicked: Boolean) {
        checkoutClicked.value = clicked
    }
}
