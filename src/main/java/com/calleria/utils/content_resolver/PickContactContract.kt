/*
 * Adapts the system contact picker to the activity-result API. The Int input is accepted but never
 * put into the intent, and the result is the URI of the picked contact.
 */
package com.calleria.utils.content_resolver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContract

// launches a dialog of contacts in the pool of an application
class PickContactContract : ActivityResultContract<Int, Uri?>() {
    override fun createIntent(context: Context, input: Int): Intent {
        return buildPickIntent(context,input)
    }

    fun buildPickIntent(context: Context, requestCode: Int): Intent {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A cancelled pick or a missing result intent both give null.
        return if (resultCode == Activity.RESULT_OK && intent != null) intent.data else null
    }
}
