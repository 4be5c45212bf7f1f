/*
 * Adds contact picking to a fragment: registering the contract returns a launcher, and each picked
 * URI is read on the launch dispatcher. The result is then handed to the callback on the observe
 * dispatcher.
 */
package com.calleria.utils.content_resolver

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// for reading a contact info by uri
private fun onContactPicked (
    callback    : (ContactInfo?) -> Unit,
    fragment    : Fragment,
    launchDispatcher  : CoroutineDispatcher,
    observeDispatcher : CoroutineDispatcher,
    uri         : Uri?
) {
    // @uri here is the location of the contact in resolver
    if (uri == null) {
        // A cancelled pick still reaches the callback, with null, and without starting a
        // coroutine.
        callback(null)
        return
    }
    // The read is tied to the view lifecycle, so destroying the view cancels a pending read and
    // the callback never runs.
    val lifecycle = fragment.viewLifecycleOwner.lifecycleScope

    lifecycle.launch(launchDispatcher) {
        val resolver = fragment.requireActivity().contentResolver
        val contact = ContactReader(resolver).readContact(uri)
        withContext(observeDispatcher) { callback(contact) }
    }
}

// for picking a contact from an app
fun Fragment.registerActivityForPickingUpContact(
    launchOnDispatcher: CoroutineDispatcher = Dispatchers.IO,
    observeOnDispatcher: CoroutineDispatcher = Dispatchers.Main,
    callback: (ContactInfo?) -> Unit
): ActivityResultLauncher<Int> {
    // Like any registerForActivityResult call, this must run before the fragment reaches STARTED.
    return registerForActivityResult(
        PickContactContract()
    ) { onContactPicked(callback,this,launchOnDispatcher, observeOnDispatcher,it) }
}

/**
 * The contract ignores its input, so the 0 passed here has no effect.
 */
fun ActivityResultLauncher<Int>.launchPicker() = launch(0)
