package com.calleria.core.merchant.ui.compose

import androidx.compose.runtime.Composable

// Preview content for the merchant card loading stub
internal object ComposableSingletonsMerchantCardLoadingStub {
    @JvmField
    val loadingStubLambda: @Composable () -> Unit = {
        MerchantCardLoadingStub()
    }
}
