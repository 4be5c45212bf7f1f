/*
 * Four load outcomes for home sections; only Success carries items, only Error carries the
 * exception.
 */
package app.result

import app.ui.home.HomeSectionItem

sealed class Result2 {
    object Idle : Result2()
    object Loading : Result2()
    data class Success(val data: List<HomeSectionItem>) : Result2()
    data class Error(val exception: Exception) : Result2()
}
