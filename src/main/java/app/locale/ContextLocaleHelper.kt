package app.locale

import android.content.Context
import android.content.res.Resources

/**
 * Instance wrapper over the static LocaleWrapper and LocaleManager calls. All three context
 * methods apply the same wrap.
 */
class ContextLocaleHelper {

    fun wrapContext(context: Context): Context {
        return LocaleWrapper.wrap(context)
    }

    fun wrapApplicationContext(applicationContext: Context): Context {
        return LocaleWrapper.wrap(applicationContext)
    }

    /**
     * Wrap the resources with the locale.
     * @param appContext the application context
     * @param resources  the resources to wrap
     * @return Resources
     */
    fun wrapResources(appContext: Context, resources: Resources): Resources {
        return LocaleWrapper.wrapResources(appContext, resources)
    }

    fun wrapBaseContext(context: Context): Context {
        return LocaleWrapper.wrap(context)
    }

    /**
     * See [LocaleManager.saveLanguage]
     *
     * @param context  the context to persist the pref for
     * @param language the language to persist
     */
    fun setLanguage(context: Context, language: String) {
        // Only persists the code. Unlike applyLanguage, this leaves the process default Locale
        // unchanged.
        LocaleManager.saveLanguage(context, language)
    }
}
