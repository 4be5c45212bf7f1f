package payment2

import android.content.Intent

/**
 * One onActivityResult call (request code, result code and the returned intent) handed on to the
 * Google Pay client as one value.
 */
data class ActivityResultData(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
)
