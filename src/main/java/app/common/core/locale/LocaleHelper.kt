/*
 * Keeps one activity's locale in line with the language held in PreferenceStore, where an empty
 * value means none was chosen. createConfiguration, wrapContext and wrapResources give the
 * activity's configuration, contexts and resources that locale. changeLanguage applies a new
 * language and rebuilds the activity. onActivityCreate records the language the activity was built
 * with, and onActivityResume compares that value with the saved one.
 */
package app.common.core.locale

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.locale.LocaleListener
import app.locale.LocaleManager
import app.locale.LocaleWrapper
import app.prefs.PreferenceStore
import java.util.Locale

/**
 * The locale steps of one activity: its configuration and contexts carry the saved language, a
 * language change is saved and applied by recreating the activity, and an activity that resumes
 * after the language changed elsewhere is recreated too.
 */
class LocaleHelper(private val activity: Activity) {

    /**
     * Null until onActivityCreate runs. While it is null, onActivityResume never recreates.
     */
    private var createdWith: String? = null

    private fun savedLanguage(context: Context) = PreferenceStore(context).selectedLanguage

    fun createConfiguration(context: Context): Configuration {
        val language = savedLanguage(context)
        val base = context.resources.configuration
        // With no saved language, a plain copy of the current configuration is returned, so the
        // locale that is already active stays in place.
        return if (language.isEmpty()) Configuration(base)
        else LocaleWrapper.configuration(base, LocaleManager.parseLocale(language))
    }

    fun wrapContext(context: Context): Context = LocaleWrapper.wrap(context)

    fun wrapResources(resources: Resources): Resources = LocaleWrapper.wrapResources(activity, resources)

    fun changeLanguage(context: Context, language: String) {
        // Picking the language that is already saved returns before the listener call and
        // recreate, so the activity does not restart.
        if (language == savedLanguage(context)) return
        LocaleManager.applyLanguage(context, language)
        (activity as? LocaleListener)?.onLocaleChanged()
        // Runs after applyLanguage, so the rebuilt activity reads the new saved language when it
        // creates its configuration.
        activity.recreate()
    }

    /**
     * Reads the language through the argument, not the constructor's activity.
     */
    fun onActivityCreate(activity: Activity) {
        createdWith = savedLanguage(activity)
    }

    /** Makes the saved language the process default, as applyLanguage does when it is chosen. */
    fun applySavedLocale() {
        val language = savedLanguage(activity)
        if (language.isNotEmpty()) Locale.setDefault(LocaleManager.parseLocale(language))
    }

    fun onActivityResume(activity: Activity) {
        // Example: the activity was created with "en" and another screen then saved "de". On
        // resume "en" != "de", so the activity is rebuilt.
        if (createdWith != null && createdWith != savedLanguage(activity)) activity.recreate()
    }
}
