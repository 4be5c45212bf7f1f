/*
 * Gives fragments one way to render the delete result. An implementing fragment passes each
 * Result2 state with its own progress bar and content container. Loading hides the content; a
 * Success whose success is true shows the deleted message and restarts the activity. Other
 * outcomes hide the progress bar and toast a message. Implementers supply onDeleteFailed, which
 * runs only on Failure.
 */
package com.calleria.forefront.account.presentation.delete

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.calleria.MessageType
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.ResourceIds
import com.calleria.showMessage
import com.calleria.showToast
import com.calleria.store.DeleteAccount
import app.result2.Result2

interface DeleteAccountNavigator {

    fun onDeleteFailed(fragment: Fragment)

    fun Fragment.handleResult(
        resource: Result2<DeleteAccount>,
        progressBar: View,
        container: View
    ) {
        if (resource is Result2.Loading) {
            container.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
        if (resource is Result2.Success) {
            val data = resource.data
            // success is nullable, so null is handled like false and shows data.message or the
            // default error text.
            if (data.success == true) {
                progressBar.visibility = View.GONE
                showMessage(
                    getString(ResourceIds.accountDeletedMessage),
                    MessageType.ERROR
                )
                restartApp(requireActivity())
            } else {
                progressBar.visibility = View.GONE
                container.visibility = View.VISIBLE
                showToast(
                    data.message ?: getString(ResourceIds.defaultErrorMessage)
                )
            }
        }
        // Unlike an unsuccessful Success, this branch does not make the container visible again.
        if (resource is Result2.Failure) {
            progressBar.visibility = View.GONE
            showToast(
                resource.message ?: getString(ResourceIds.defaultErrorMessage)
            )
            onDeleteFailed(this)
        }
    }

    fun Fragment.navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Starts ForefrontActivity with FLAG_ACTIVITY_CLEAR_TOP, so any activities above an existing
     * instance in the task are cleared. The current activity is then finished.
     */
    private fun restartApp(activity: Activity) {
        val intent = Intent(activity, ForefrontActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        activity.finish()
    }
}
