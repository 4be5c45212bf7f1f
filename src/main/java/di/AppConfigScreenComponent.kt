package di

import com.albevo.debugpanel.ui.DebugValuesActivity

/**
 * Injects the debug values screen from the app's AppConfigScreenDependencies.
 */
interface AppConfigScreenComponent {

    fun inject(activity: DebugValuesActivity)

    interface Factory {
        fun create(dependencies: AppConfigScreenDependencies): AppConfigScreenComponent
    }
}
