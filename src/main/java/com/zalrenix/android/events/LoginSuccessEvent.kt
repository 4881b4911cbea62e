package com.zalrenix.android.events

/**
 * Posted once the user has signed in. Holds no data.
 */
class LoginSuccessEvent
