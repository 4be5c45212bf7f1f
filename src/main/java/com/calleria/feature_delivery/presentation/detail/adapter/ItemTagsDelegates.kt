/*
 * Supplies an adapter delegate that renders each string of a string list as a clickable tag and
 * hands the clicked string back to the caller.
 */
package com.calleria.feature_delivery.presentation.detail.adapter

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.ids2.LayoutIds
import res.ViewIds

object ItemTagsDelegates {

    fun itemTagDelegate(
        onItemClick: (String) -> Unit,
    ): AdapterDelegate<List<String>> = adapterDelegate<String, String>(LayoutIds.itemTag) {
        initItemTag(onItemClick)
    }

    private fun AdapterDelegateViewHolder<String>.initItemTag(onItemClick: (String) -> Unit) {
        // The view is looked up once per view holder, while bind reruns on every rebind, so the
        // text and listener always match the current item.
        val itemTagTitle = findViewById<TextView>(ViewIds.itemTagTitle)
        bind {
            itemTagTitle.text = item
            itemTagTitle.setOnClickListener {
                onItemClick.invoke(item)
            }
        }
    }
}
