/*
 * Loads the saved cards and runs the per-card request behind deleteCard, publishing each through a
 * LiveData of Result2 that the screen observes. Both run in viewModelScope with the base class's
 * exceptionHandler. Each posts Loading, then maps the use case's Outcome to Success or Failure.
 * Cards are requested once when the view model is created, and getCreditCards can be called again
 * to refresh.
 */
package com.albevo.core.credit_card.presentation.saved

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.response.Outcome
import app.result2.Result2
import com.albevo.core.credit_card.domain.entity.CreditCard
import com.albevo.core.credit_card.domain.usecase.CreditCardUseCase
import kotlinx.coroutines.launch

class CardsViewModel(
    private val loginUseCase: CreditCardUseCase
) : BaseViewModel() {

    val cardsState = MutableLiveData<Result2<List<CreditCard>>>()
    val deleteStatus = MutableLiveData<Result2<String>>()

    init {
        getCreditCards()
    }

    fun deleteCard(card: CreditCard) {
        viewModelScope.launch(exceptionHandler) {
            // Loading is set before the suspend call so observers see the in-progress state first.
            deleteStatus.value = Result2.Loading

            // The card's id is sent to getCardToken, and the string it returns becomes the success
            // value of deleteStatus.
            when (val result = loginUseCase.getCardToken(card.id)) {
                is Outcome.Success -> {
                    deleteStatus.value = Result2.Success(result.data)
                }

                is Outcome.Failure -> {
                    // A failure keeps only the error's message.
                    deleteStatus.value = Result2.Failure(result.error.message)
                }
            }
        }
    }

    fun getCreditCards() {
        viewModelScope.launch(exceptionHandler) {
            cardsState.value = Result2.Loading

            when (val result = loginUseCase.getCards()) {
                is Outcome.Success -> {
                    cardsState.value = Result2.Success(result.data)
                }

                is Outcome.Failure -> {
                    cardsState.value = Result2.Failure(result.error.message)
                }
            }
        }
    }
}
