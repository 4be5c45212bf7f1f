package com.albevo.feature_gifting_experience.di

import com.albevo.feature_gifting_experience.presentation.GiftDetailsBottomSheetFragment
import dagger.Component

/**
 * Built from GiftDetailsDependencies, so everything it injects comes from the host's dependency
 * provider plus GiftingExperienceModule.
 */
@Component(
    dependencies = [GiftDetailsDependencies::class],
    modules = [GiftingExperienceModule::class],
    )
interface GiftDetailsComponent {
    @Component.Factory
    interface GiftDetailsComponentFactory {
        /**
         * The host supplies the dependencies object; the component holds no scope of its own.
         */
        fun create(dependencies: GiftDetailsDependencies): GiftDetailsComponent
    }

    fun inject(fragment: GiftDetailsBottomSheetFragment)
}
