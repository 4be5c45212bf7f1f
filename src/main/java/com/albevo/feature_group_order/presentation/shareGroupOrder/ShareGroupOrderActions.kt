/*
 * User actions that the share-group-order screen can trigger; ShareGroupOrderViewModel implements
 * them.
 */
package com.albevo.feature_group_order.presentation.shareGroupOrder

import android.content.Context

interface ShareGroupOrderActions {
    fun share(context: Context)

    fun openDeeplink()

    fun goBack()

    fun onClickContinue()
}
