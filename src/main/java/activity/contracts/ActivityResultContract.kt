package activity.contracts

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    
    /**
     * Returns null unless overridden; a non-null holder carries a result that is ready before any
     * Intent is built.
     */
    open fun getSynchronousResult(context: Context, input: I): ResultHolder<O>? = null
    
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
    
    class ResultHolder<T>(val value: T)
}
