/*
 * Models a result as loading, success with data, or an AppError failure; covariant T lets the
 * Nothing-typed cases fit any ResultState.
 */
package app.delivery.order

sealed class ResultState<out T> {
    data object Loading : ResultState<Nothing>()
    data class Success<T>(val data: T) : ResultState<T>()
    data class Failed(val error: AppError) : ResultState<Nothing>()
}
