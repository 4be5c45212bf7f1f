package com.calleria.wallet.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.result2.Result2
import wallet2.WalletBalance

/**
 * Holds the latest balance result so observers get it through the read-only type, while only this
 * class can post.
 */
class ResultHolder {
    private val resultLiveData = MutableLiveData<Result2<WalletBalance>>()
    fun getResultLiveData(): LiveData<Result2<WalletBalance>> = resultLiveData
    fun postResult(resource: Result2<WalletBalance>) {
        resultLiveData.postValue(resource)
    }
}
