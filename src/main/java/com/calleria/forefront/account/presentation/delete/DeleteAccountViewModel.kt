/*
 * Runs account deletion and publishes its progress as Result2 values in state for a view to
 * observe. deleteAccount emits Loading, awaits the use case and sends analytics only when the
 * result reports success. It then emits Success with the raw result, whether or not deletion
 * succeeded. An exception in the coroutine goes to DeleteErrorHandler, which emits Failure
 * instead.
 */
package com.calleria.forefront.account.presentation.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calleria.forefront.account.domain.profile.usecase.AccountUseCase
import com.calleria.store.DeleteAccount
import com.calleria.store.UserStore
import com.albevo.analytics.AnalyticsSender
import analytics.events3.AccountDeleted
import analytics.events3.UserLoggedOut
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.result2.Result2
import app.base.viewmodel.BaseViewModel

class DeleteAccountViewModel(
    private val accountUseCase: AccountUseCase,
    private val analyticsSender: AnalyticsSender,
    userStore: UserStore
) : BaseViewModel() {

    val state = MutableLiveData<Result2<DeleteAccount>>()
    /**
     * Read once at construction, so the deletion event carries the id held when the view model was
     * created.
     */
    private val userId = userStore.userId

    class DeletionReason(val reason: String)

    fun deleteAccount(reason: DeletionReason?) {
        viewModelScope.launch(DeleteErrorHandler(this)) {
            state.value = Result2.Loading
            val result = accountUseCase.deleteAccount()
            if (result.success == true) {
                trackDeletion(reason)
            }
            state.value = Result2.Success(result)
        }
    }

    /**
     * A null reason skips only the AccountDeleted event; UserLoggedOut is still sent and the
     * sender is flushed on every call.
     */
    private fun trackDeletion(reason: DeletionReason?) {
        reason?.let {
            analyticsSender.send(AccountDeleted(userId, reason.reason))
        }
        analyticsSender.send(UserLoggedOut)
        analyticsSender.flush()
    }

    /**
     * Installed as the coroutine's exception handler and writes state directly; a null
     * localizedMessage is passed into Failure unchanged.
     */
    class DeleteErrorHandler(private val viewModel: DeleteAccountViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.state.value = Result2.Failure(exception.localizedMessage)
        }
    }
}
