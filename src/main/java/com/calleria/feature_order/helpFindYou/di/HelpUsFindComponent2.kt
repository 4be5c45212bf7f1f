/*
 * Dagger component that injects HelpUsFindDialog from what HelpUsFindDependencies exposes; callers
 * build it only through Factory.create.
 */
package com.calleria.feature_order.helpFindYou.di

import com.calleria.feature_order.helpFindYou.HelpUsFindDialog
import dagger.Component

@Component(
    dependencies = [
        HelpUsFindDependencies::class,
    ],
)
internal interface HelpUsFindComponent2 {

    fun inject(dialog: HelpUsFindDialog)

    @Component.Factory
    interface Factory {
        fun create(dependencies: HelpUsFindDependencies): HelpUsFindComponent2
    }
}
