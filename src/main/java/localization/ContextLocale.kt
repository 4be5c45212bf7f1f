package localization

import android.content.Context
import java.util.Locale

/** The locale the context's resources are shown in (the first of the configuration's locales). */
fun Context.getLocale(): Locale = resources.configuration.locales[0]
