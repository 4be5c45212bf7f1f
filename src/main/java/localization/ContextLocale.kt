package localization

import android.content.Context
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import com.calleria.store.Language
import java.util.Locale

/** The locale the context's resources are shown in (the first of the configuration's locales). */
fun Context.getLocale(): Locale = resources.configuration.locales[0]

/** A context whose resources read in [language], whatever the fragment's current configuration. */
fun Fragment.localizedContext(language: Language): Context {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(Locale(language.stringRepresentation))
    return requireContext().createConfigurationContext(configuration)
}
