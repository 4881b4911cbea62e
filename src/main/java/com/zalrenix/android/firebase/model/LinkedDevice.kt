/*
 * Firestore-mapped linked device; uuid and name default to empty strings, and the companion keys
 * repeat those field names.
 */
package com.zalrenix.android.firebase.model

import com.google.firebase.firestore.PropertyName

class LinkedDevice {
    @PropertyName("uuid")
    val uuid: String = ""

    @PropertyName("name")
    val name: String = ""

    var isCurrentDevice: Boolean = false

    companion object {
        const val KEY_LINKED_DEVICE_UUID = "uuid"
        const val KEY_LINKED_DEVICE_NAME = "name"
    }
}
