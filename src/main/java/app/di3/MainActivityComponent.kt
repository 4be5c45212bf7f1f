/*
 * Defines a Dagger graph for MainActivity with no modules. It injects only what SharedDependencies
 * exposes, which AppComponent can supply.
 */
package app.di3

import com.calleria.albevo.presentation.main.MainActivity
import dagger.Component

@Component(
    modules = [],
    dependencies = [SharedDependencies::class],
)
interface MainActivityComponent {

    fun inject(app: MainActivity)

    @Component.Factory
    interface Factory {
        fun create(
            sharedDependencies: SharedDependencies,
        ): MainActivityComponent
    }

}
