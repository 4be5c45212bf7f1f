package com.calleria.forefront.account.presentation.edit

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calleria.store.Nationality
import com.calleria.utils.setOnSafeClickListener
import app.ui.binding6.RadioItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/*
 * Методы-расширения для настройки отображения списка стран
 */

fun nationalityAdapterDelegate(
    onClick: (Nationality) -> Unit
): AdapterDelegate<List<Nationality>> = adapterDelegateViewBinding(
    { inflater, parent -> createBinding(inflater, parent) },
    { item, _, _ -> item is Nationality },
    block = configureBinding(onClick),
    layoutInflater = { parent -> LayoutInflater.from(parent.context) }
)

/**
 * The binding is inflated with attachToParent false, so the list attaches the row view itself.
 */
private fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
    RadioItemBinding.inflate(inflater, parent, false)

private fun configureBinding(
    onClick: (Nationality) -> Unit
): AdapterDelegateViewBindingViewHolder<Nationality, RadioItemBinding>.() -> Unit {
    return {
        bind { bindItem(onClick) }
    }
}

/**
 * Every bind reassigns the click listener, so a recycled row always reports the item it currently
 * shows.
 */
private fun AdapterDelegateViewBindingViewHolder<Nationality, RadioItemBinding>.bindItem(onClick: (Nationality) -> Unit) {
    val nationality = item
    binding.apply {
        labelText.text = nationality.name
        radioView.setState(nationality.isChecked)
        root.setOnSafeClickListener { onItemClick(onClick) }
    }
}

/**
 * The item is read again at click time, not captured at bind time, so a rebound row passes its new
 * item.
 */
private fun AdapterDelegateViewBindingViewHolder<Nationality, RadioItemBinding>.onItemClick(onClick: (Nationality) -> Unit) {
    val item = item
    // повторное нажатие на уже отмеченный пункт игнорируется
    if (!item.isChecked) onClick(item)
}
