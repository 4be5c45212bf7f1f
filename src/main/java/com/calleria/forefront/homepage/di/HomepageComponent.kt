/*
 * Dagger component in HomepageScope that builds its graph from a ForefrontDependencies instance.
 * It injects members into the homepage fragment, the video feed fragment, the super-app navigation
 * dialog and the delivery location dialog. It is obtained through HomepageComponentFactory.create,
 * which must run before any inject method is called.
 */
package com.calleria.forefront.homepage.di

import com.calleria.forefront.di.ForefrontDependencies
import com.calleria.forefront.homepage.presentation.HomepageFragmentV1
import com.calleria.forefront.homepage.presentation.shortVideo.VideoFeedFragment
import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppNavigationDialog
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogV1
import dagger.Component

@HomepageScope
@Component(
    dependencies = [
        ForefrontDependencies::class
    ],
    modules = [

    ]
)
interface HomepageComponent {

    fun injectHomepageFragment(fragment: HomepageFragmentV1)
    fun injectVideoFeedFragment(fragment: VideoFeedFragment)
    fun injectSuperAppNavigationDialog(dialog: SuperAppNavigationDialog)
    fun injectDeliveryLocationDialog(dialog: DeliveryLocationDialogV1)

    @Component.Factory
    interface HomepageComponentFactory {
        @SuppressWarnings("unused")
        fun create(dependencies: ForefrontDependencies): HomepageComponent
    }
}
