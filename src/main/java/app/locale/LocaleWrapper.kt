/*
 * Applies the saved language to a Context or to Resources by building configuration contexts. Both
 * entry points read the preference again on every call, so a newly saved language takes effect on
 * the next wrap.
 */
package app.locale

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.prefs.PreferenceStore
import java.util.Locale

/**
 * Gives contexts and resources the language saved in PreferenceStore. While no language is saved,
 * they are returned unchanged and follow the device.
 */
object LocaleWrapper {

    /**
     * An empty saved value gives null without calling the parser, and every caller treats null as
     * "follow the device".
     */
    private fun savedLocale(context: Context): Locale? =
        PreferenceStore(context).selectedLanguage.takeIf { it.isNotEmpty() }?.let { LocaleManager.parseLocale(it) }

    fun wrap(context: Context): Context {
        // The Application is handed back itself, as Hilt and the app's casts need; its getResources()
        // already carries the locale.
        if (context is Application) return context
        val locale = savedLocale(context) ?: return context
        // createConfigurationContext returns a new context, so the passed context keeps its own
        // configuration.
        return context.createConfigurationContext(configuration(context.resources.configuration, locale))
    }

    fun wrapResources(context: Context, resources: Resources): Resources {
        val locale = savedLocale(context) ?: return resources
        // When the primary locale already matches, the same Resources object is returned, so
        // repeated calls build no new context.
        if (resources.configuration.locales[0] == locale) return resources
        return context.createConfigurationContext(configuration(resources.configuration, locale)).resources
    }

    /** A copy of base with locale set (also as layout direction). */
    fun configuration(base: Configuration, locale: Locale): Configuration =
        Configuration(base).apply { setLocale(locale) }
}
