/*
 * Passes the caller's Intent through unchanged and wraps the returned code and Intent into an
 * ActivityResult, keeping the inherited null synchronous result.
 */
package activity.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    
    override fun createIntent(context: Context, input: Intent): Intent {
        // The input already is the Intent to launch, so the same reference is returned.
        return input
    }
    
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
    
    companion object
}
