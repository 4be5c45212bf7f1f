package com.calleria.ui.base.adapter

/**
 * Reported when an adapter meets an item that none of its delegates handles: names the item's
 * type and the adapter.
 */
class UnknownDelegateTypeException(item: Any?, adapterTag: String) :
    IllegalStateException("No delegate of $adapterTag handles ${item?.javaClass?.name ?: "null"}: $item")
