/*
 * Opens a named SharedPreferences file in private mode for this app.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

object PreferencesHelper {

    fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

}
