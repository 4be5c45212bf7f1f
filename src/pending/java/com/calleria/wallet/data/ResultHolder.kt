package com.calleria.wallet.data

import androidx.lifecycle.A_2
import androidx.lifecycle.E_2
import app.result2.Result2
import wallet2.WalletBalance

/**
 * Holds the latest balance result so observers get it through the read-only type, while only this
 * class can post.
 */
class ResultHolder {
    private val resultLiveData = E_2<Result2<WalletBalance>>()
    fun getResultLiveData(): A_2<Result2<WalletBalance>> = resultLiveData
    fun postResult(resource: Result2<WalletBalance>) {
        resultLiveData.p(resource)
    }
}
