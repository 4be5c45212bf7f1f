package language

import android.content.Context
import locale.LocaleUtils

/** Puts the user's language on this context (see [LocaleUtils.applyLanguage]). */
fun Context.applyLanguage(languageCode: String?) = LocaleUtils.applyLanguage(this, languageCode)
