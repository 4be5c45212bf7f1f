package com.calleria.merchantPage.presentation.commerce.adapter.items

import android.view.View
import app.carousel.AdapterItem
import com.calleria.utils.setSafeClickListener
import resources.R

/**
 * The "see all" tile that closes a category carousel (CommerceMerchantPageViewTypeMapper appends
 * one after the products): a button, a text link on commerce pages, an icon in spotlights. Each
 * carousel holds its own instance, so each keeps its own click listener.
 */
abstract class ActionItem(layoutResId: Int) : AdapterItem(layoutResId) {
    private var clickListener: View.OnClickListener? = null

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    override fun getKey(): Any = this::class.java

    override fun bind(v: View, position: Int, payload: List<Any>?) {
        v.setSafeClickListener { clickListener?.onClick(it) }
    }
}

class ActionButtonItem : ActionItem(R.layout.see_all_item)

class ActionTextItem : ActionItem(R.layout.product_see_all)

class ActionIconItem : ActionItem(R.layout.spotlight_see_all_item)
