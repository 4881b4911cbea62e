package app.locale

import android.content.Context
import app.prefs.PreferenceStore
import java.util.Locale

object LocaleManager {

    @JvmStatic
    fun parseLocale(languageCode: String): Locale {
        // Splits on hyphens, so "en" gives Locale("en"), "pt-BR" gives Locale("pt", "BR") and
        // "en-" gives Locale("en"). Parts after the second are ignored.
        return languageCode.split("-").let { split ->
            if (split.size > 1) {
                val language = split[0]
                val country = split[1]
                if (country.isNotBlank()) {
                    val TRADITIONAL_CHINESE = "zh-rtw"
                    // The whole code is compared without regard to case, so "zh-rTW" and "ZH-RTW"
                    // both return the traditional Chinese constant.
                    if (languageCode.lowercase(Locale.getDefault()) ==
                        TRADITIONAL_CHINESE.lowercase(Locale.getDefault())
                    )
                        Locale.TRADITIONAL_CHINESE
                    else
                        Locale(language, country)
                } else {
                    Locale(language)
                }
            } else {
                Locale(languageCode)
            }
        }
    }

    /**
     * Get the locale from the language code stored in [PreferenceStore].
     *
     * @param context the context to retrieve the language code preference from
     * @return Locale
     */
    @JvmStatic
    fun getLocale(context: Context): Locale {
        return parseLocale(PreferenceStore(context).selectedLanguage)
    }

    /**
     * @param context the context to retrieve the language code preference from
     * @return Locale
     */
    @JvmStatic
    fun getCurrentLocale(context: Context): Locale {
        // Same result as getLocale; both create a new PreferenceStore and re-read the stored code
        // on every call.
        return parseLocale(PreferenceStore(context).selectedLanguage)
    }


    /**
     * Save the language code to [PreferenceStore]
     *
     * @param context      the context to create the preference store with
     * @param languageCode the language code to save
     */
    @JvmStatic
    fun saveLanguage(context: Context, languageCode: String) {
        PreferenceStore(context).selectedLanguage = languageCode
    }


    /**
     * Utility method to set the default locale to the specified language code and to also
     * persist the selected language code.
     *
     * @param context      the context to create the preference store with
     * @param languageCode the language code to save
     */
    @JvmStatic
    fun applyLanguage(context: Context, languageCode: String) {
        // Sets the process default Locale before persisting, so later getLocale calls and the
        // default agree on the same code.
        Locale.setDefault(parseLocale(languageCode))
        saveLanguage(context, languageCode)

    }

    /**
     * Utility for ensuring locale will always be returned
     */
    fun localeOrDefault(context: Context, default: Locale): Locale {
        val locale = getCurrentLocale(context)
        return if (locale.language.isEmpty()) default else locale
    }
}
