/*
 * Creates an InAppUpdateLauncher from the given FeatureManager, returning a new instance on each
 * call.
 */
package appupdate

import com.calleria.myapplication.InAppUpdateLauncher
import com.albevo.featuretoggle.FeatureManager

class InAppUpdateFactory {
    fun createInAppUpdateLauncher(featureManager: FeatureManager): InAppUpdateLauncher = InAppUpdateLauncher(featureManager)
}
