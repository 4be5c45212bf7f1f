/*
 * Joins every add-on's name into one string, one name per line.
 */
package app.cart2

import com.calleria.store.cart.AdditionalData

fun List<com.calleria.store.cart.AdditionalData>.joinNames(): String = joinToString(
    separator = "\n",
    transform = AdditionalData::name,
)
