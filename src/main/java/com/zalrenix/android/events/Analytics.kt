package com.zalrenix.android.events

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Both methods return silently on a null context, so no event is logged then.
 */
object Analytics {
    // Callers reach the object as .instance.
    val instance get() = this

    /**
     * Отправляет событие action с названием экрана и именем элемента
     */
    fun logScreenEvent(context: Context?, screen: String, name: String, action: String) {
        if (context == null) {
            return
        }
        val params = Bundle()
        params.putString("screen_name", screen)
        params.putString("name", name)
        // The action string is the event name. Params carry screen_name and name.
        FirebaseAnalytics.getInstance(context).logEvent(action, params)
    }

    /**
     * Язык, на который переключился пользователь
     */
    fun logLanguageEvent(context: Context?, languageCode: String) {
        if (context == null) {
            return
        }
        val params = Bundle()
        params.putString("language_code", languageCode)
        FirebaseAnalytics.getInstance(context).logEvent("language_selected", params)
    }
}
