/*
 * Firestore-mapped points entry; device and email default to null, points to zero, and the
 * companion constants repeat the three mapped names.
 */
package com.zalrenix.android.firebase.model

import com.google.firebase.firestore.PropertyName

class UserPoint {
    @PropertyName("device")
    var device: String? = null

    @PropertyName("email")
    var email: String? = null

    @PropertyName("points")
    var points: Long = 0

    companion object {
        const val USER_POINTS_DEVICE = "device"
        const val USER_POINTS_EMAIL = "email"
        const val USER_POINTS_POINTS = "points"
    }
}
