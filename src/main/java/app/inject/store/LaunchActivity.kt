/*
 * Hosts the navigation graph and chooses the first destination from an optional address parcelable
 * in the launch intent. The address and an isFromSplash flag are passed along as arguments. When a
 * location dialog reports a saved address through the fragment result API, the activity returns
 * RESULT_OK and finishes. Subclasses do their dependency setup before the superclass onCreate
 * runs.
 */
package app.inject.store

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.utils.applySystemBarInsets
import com.albevo.featuretoggle.FeatureManager
import app.ui.binding10.FragmentContainerBinding
import resources.NavActions
import resources.ViewIds

abstract class LaunchActivity : AppCompatActivity() {

    lateinit var featureToggles: FeatureManager

    lateinit var addressStore: UserStore

    companion object {}

    open fun setupDependencies() {

    }

    private fun listenForLocationDialog() {
        supportFragmentManager.setFragmentResultListener("location_dialog_action", this) { requestKey, result ->
            onLocationDialogResult(this, requestKey, result)
        }
    }

    private fun onLocationDialogResult(activity: LaunchActivity, requestKey: String, result: Bundle) {
        // A missing key defaults to false, so any other result leaves the activity open.
        if (result.getBoolean("location_dialog_saved_address", false)) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applySystemBarInsets(this)
        // This must come before super.onCreate, because that call recreates saved fragments, and
        // the injected fields need to be set by then.
        setupDependencies()
        super.onCreate(savedInstanceState)
        val binding = FragmentContainerBinding.inflate(layoutInflater).also { setContentView(it.root) }

        val lastFrag = supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment)
        // The cast throws if the view with nav_host_fragment is missing or is not a
        // NavHostFragment.
        val navController = (lastFrag as NavHostFragment).navController
        val options = Bundle().apply {
            putBoolean("isFromSplash", true)
        }
        // The typed getParcelableExtra overload exists from API 33; older versions use the generic
        // form.
        val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("address", Address::class.java)
        } else {
            intent.getParcelableExtra<Address>("address")
        }
        options.putParcelable("address", address)
        // The start destination depends on whether an address was passed in
        if (savedInstanceState == null) when (address) {
            // This is skipped on recreation, where the navigation controller restores its own back
            // stack instead of navigating again.
            null -> navController.navigate(NavActions.WITHOUT_ADDRESS, options)
            else -> navController.navigate(NavActions.WITH_ADDRESS, options)
        }
        // The activity is passed as lifecycle owner, so results are delivered only while it is at
        // least started.
        listenForLocationDialog()
    }
}
