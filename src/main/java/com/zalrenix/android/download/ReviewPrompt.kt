/*
 * Runs the in-app review prompt. requestReviewInfo asks the Play review API for a ReviewInfo, and
 * it does so only when Defaults.default is EligibleState. showRatingDialog then shows a
 * RatingDialog, and its confirm action launches the review flow. If no ReviewInfo was obtained,
 * confirming instead awards the points and opens the store listing. The singleton keeps the
 * manager, info and dialog between calls, and reset clears all three.
 */
package com.zalrenix.android.download

import com.zalrenix.android.config.Defaults
import com.zalrenix.android.history.bookmark.openOwnAppStore
import com.zalrenix.android.ui.dialog.RatingDialog
import com.zalrenix.android.ui.home.HomeActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReviewPrompt @Inject constructor() {
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null
    private var dialog: RatingDialog? = null

    /**
     * Points are read from remote config when the dialog is built. Both branches award them, and
     * after a launched flow they are awarded on completion whatever the outcome.
     */
    private fun launchReviewOrFallback(activity: HomeActivity, points: Int) {
        if (reviewInfo == null || reviewManager == null) {
            activity.addPoints(points)
            activity.openOwnAppStore()
            return
        }
        val flow: Task<Void> = reviewManager!!.launchReviewFlow(activity, reviewInfo!!)
        flow.addOnCompleteListener { ignored: Task<Void?>? -> activity.addPoints(points) }
    }

    fun reset() {
        reviewManager = null
        reviewInfo = null
        dialog?.dismiss()
        if (dialog != null) dialog!!.onConfirm = null
        dialog = null
    }

    fun requestReviewInfo(activity: HomeActivity) {
        if (Defaults.default != ReviewState.EligibleState) return;
        val manager = ReviewManagerFactory.create(activity)
        reviewManager = manager
        // A failed request leaves reviewInfo null, so a later confirm takes the store fallback.
        manager?.requestReviewFlow()?.addOnCompleteListener { request ->
            reviewInfo = if (request.isSuccessful) request.result else null
        }
    }

    fun showRatingDialog(activity: HomeActivity) {
        // Replacing the dialog drops the old confirm callback, so only the newest dialog can award
        // points.
        if (dialog != null) {
            dialog?.dismiss()
            dialog?.onConfirm = null
            dialog = null
        }
        val reviewPoints = activity.firebaseViewModel.remoteConfig.appConfig
        val points = reviewPoints.rating_point
        val mDialog = RatingDialog(activity)
        mDialog.onConfirm = { launchReviewOrFallback(activity, points) }
        mDialog.points = points
        dialog = mDialog
        mDialog.show()
    }
}
