/*
 * Passes this activity's configuration, contexts and resources through a LocaleHelper and reports
 * create and resume to it, so subclasses get its locale handling without extra code.
 */
package com.zalrenix.base.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import app.common.core.locale.LocaleHelper
import app.locale.LocaleListener

abstract class LocalizationActivity : Hilt_LocalizationActivity(), LocaleListener {

    private val localeHelper by lazy { LocaleHelper(this) }

    override fun attachBaseContext(newBase: Context) {
        localeHelper.createConfiguration(newBase).apply {
            // This is applied before super.attachBaseContext, because an override configuration is
            // rejected once the activity's resources exist.
            applyOverrideConfiguration(this)
        }
        super.attachBaseContext(newBase)
    }

    override fun getApplicationContext(): Context {
        return localeHelper.wrapContext(super.getApplicationContext())
    }

    override fun getBaseContext(): Context {
        return localeHelper.wrapContext(super.getBaseContext())
    }

    override fun getResources(): Resources {
        return localeHelper.wrapResources(super.getResources())
    }

    fun setLanguage(language: String) {
        localeHelper.changeLanguage(this,language)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        localeHelper.onActivityCreate(this)
        // The saved locale is applied before super.onCreate, so views that subclasses inflate
        // afterwards use it.
        localeHelper.applySavedLocale()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        localeHelper.onActivityResume(this)
    }

    /**
     * This hook and onLocaleChanged are empty here, so subclasses may override them to react to
     * locale callbacks.
     */
    override fun onLocaleReset() {

    }

    override fun onLocaleChanged() {

    }
}
