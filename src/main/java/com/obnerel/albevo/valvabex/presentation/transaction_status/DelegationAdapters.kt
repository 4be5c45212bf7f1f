/*
 * Builds an adapter delegate that inflates one ActionRowBinding row per OrderStatusBehavior, shows
 * its title and optional subtitle, and passes the row's tracking id to the listener when the
 * action button is tapped.
 */
package com.obnerel.albevo.valvabex.presentation.transaction_status

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.view.LayoutInflater
import com.calleria.setTextOrHide
import app.ui.binding3.ActionRowBinding

fun createOrdersStatusesAdapter(itemTrackListener: (Int) -> Unit) = adapterDelegateViewBinding<OrderStatusBehavior, OrderStatusBehavior, ActionRowBinding>(
    viewBinding = { layoutInflater, parent -> ActionRowBinding.inflate(layoutInflater, parent, false) },
    on = { item, _, _ -> item is OrderStatusBehavior },
    block = {
        binding.actionButton.setOnClickListener {
            // The listener is set once per view holder but reads item at click time, so it reports
            // the order currently bound.
            itemTrackListener.invoke(item.trackingId)
        }
        bind {
            binding.secondaryText.text = item.title
            binding.primaryText.setTextOrHide(item.subtitle)
        }
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) }
)
