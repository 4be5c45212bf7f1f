package appupdate

import com.albevo.featuretoggle.FeatureManager
import com.calleria.myapplication.InAppUpdateLauncher
import dagger.Module
import dagger.Provides

/**
 * Provides the in-app update launcher to ForefrontComponent, built by [InAppUpdateFactory].
 */
@Module
object InAppUpdateModule {

    @JvmStatic
    @Provides
    fun provideInAppUpdateLauncher(factory: InAppUpdateFactory, featureManager: FeatureManager): InAppUpdateLauncher =
        factory.createInAppUpdateLauncher(featureManager)
}
