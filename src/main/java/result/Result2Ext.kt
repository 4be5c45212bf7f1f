package result

import app.result2.Result2

/** The data of a finished load, or null while loading or after a failure. */
val <T> Result2<T>.currentData: T?
    get() = (this as? Result2.Success<T>)?.data
