/*
 * Immutable value with a user's name, email and an optional photo Uri.
 */
package com.zalrenix.android.firebase.model

import android.net.Uri

data class User(val name: String, val email: String, val photoUrl: Uri?)
