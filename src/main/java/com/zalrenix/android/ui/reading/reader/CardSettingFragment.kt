/*
 * Supplies an empty updateCardSettings, so it adds no refresh of its own.
 */
package com.zalrenix.android.ui.reading.reader

class CardSettingFragment : InjectableReadingDialog() {

    override fun updateCardSettings() {
    }
}
