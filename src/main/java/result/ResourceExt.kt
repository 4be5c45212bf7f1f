package result

import com.calleria.utils.model.Resource

/** The data of a finished load, or null while loading or after a failure. */
fun <T> Resource<T>.getOrNull(): T? = (this as? Resource.Success<T>)?.data

/** Same as getOrNull, under the name some screens use. */
fun <T> Resource<T>.dataOrNull(): T? = getOrNull()
