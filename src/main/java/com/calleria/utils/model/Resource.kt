package com.calleria.utils.model

/**
 * State of a load or an operation as the screens show it: in progress, done with its data, or
 * failed (with the message to show, when there is one). Failure and Error are both failed states;
 * a screen tests for the one its view model emits. Files that name it result.Result import it
 * under that name.
 */
sealed class Resource<out T> {

    data class Success<T>(val data: T) : Resource<T>()

    data class Failure(val message: String? = null) : Resource<Nothing>()

    data class Error(val message: String? = null) : Resource<Nothing>()

    data object Loading : Resource<Nothing>()
}
