/*
 * Loads saved credit cards through the use case and exposes the state of each request as LiveData.
 * Each call launches a coroutine in viewModelScope with the base exceptionHandler. It posts
 * Loading first, then Success with the data or Failure with the error message. Cards are requested
 * once at construction, and getCreditCards can be called again to refresh.
 */
package com.calleria.credit_card.presentation.saved

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.response.Outcome
import app.result2.Result2
import com.albevo.core.credit_card.domain.entity.CreditCard
import com.albevo.core.credit_card.domain.usecase.CreditCardUseCase
import kotlinx.coroutines.launch

class CardsViewModel constructor(private val loginUseCase: CreditCardUseCase) : BaseViewModel() {
    val cardsLiveData = MutableLiveData<Result2<List<CreditCard>>>()
    val messageLiveData = MutableLiveData<Result2<String>>()

    init {
        getCreditCards()
    }

    /**
     * Results go to messageLiveData, not cardsLiveData, so the card list is not reloaded here. On
     * Success, the use case's data becomes the posted message.
     */
    fun deleteCard(card:CreditCard){
        viewModelScope.launch(exceptionHandler) {
            messageLiveData.postValue(Result2.Loading)
            when (val result = loginUseCase.getCardToken(card.id)) {
                is Outcome.Success -> {
                    messageLiveData.postValue(Result2.Success(result.data))
                }
                is Outcome.Failure -> {
                    messageLiveData.postValue(Result2.Failure(result.error.message))
                }
            }
        }
    }

    fun getCreditCards() {
        viewModelScope.launch(exceptionHandler) {
            cardsLiveData.postValue(Result2.Loading)
            when (val result = loginUseCase.getCards()) {
                is Outcome.Success -> {
                    cardsLiveData.postValue(Result2.Success(result.data))
                }
                is Outcome.Failure -> {
                    cardsLiveData.postValue(Result2.Failure(result.error.message))
                }
            }
        }
    }
}
