/*
 * Three singleton states; ReviewPrompt requests review info only under EligibleState.
 */
package com.zalrenix.android.download

sealed class ReviewState {
    object IdleState : ReviewState()
    object EligibleState : ReviewState()
    object BlockedState : ReviewState()
}
