/*
 * Declares callbacks for a changed locale and a reset locale.
 */
package app.locale

interface LocaleListener {
    fun onLocaleChanged()
    fun onLocaleReset()
}
