/*
 * Shows the subscription paywall: three plan cards, a subscribe button, and status cards for
 * existing subscriptions. Plan prices and savings come from the billing client's product-detail
 * map, and the annual card is selected by default once that map arrives. Tapping a card records
 * its product key in selectedPlan and changes the button label; the subscribe button then passes
 * that key to BillingViewModel. A second observer hides or shows the paywall and the restore,
 * grace, transfer, account-hold and membership cards, based on each subscription's PurchaseChecker
 * flags.
 */
package com.zalrenix.android.ui.home.dashboard

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.billing.subscription.BillingClientLifecycle
import com.zalrenix.android.billing.subscription.PurchaseChecker
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.BillingViewModel
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.SubscriptionViewModel
import com.zalrenix.android.ui.customViews.ScalingTextView
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.entity.Subscription
import com.mystery.oracles.android.R
import app.prefs.PreferenceStore
import app.util.DateUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.roundToInt

class SubscriptionPlanFragment : DashboardFragment() {

    @Inject
    lateinit var appPreferences: PreferenceStore

    @Inject
    lateinit var appManager: DeviceInfo

    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    /**
     * The cast and the three view-model getters below require the host activity to be a
     * HomeActivity, and throw ClassCastException on first access otherwise. All three view models
     * are shared with the activity rather than scoped to this fragment.
     */
    val homeActivity: HomeActivity by lazy {
        requireActivity() as HomeActivity
    }
    private val readingViewModel: ReadingViewModel by lazy {
        homeActivity.readingViewModel
    }
    private val subscriptionViewModel: SubscriptionViewModel by lazy {
        homeActivity.subscriptionViewModel
    }
    private val billingViewModel: BillingViewModel by lazy {
        homeActivity.billingViewModel
    }

    /**
     * Formatted price strings copied from the latest non-empty product map. They stay empty until
     * that map arrives, so a plan button label built before then shows no price.
     */
    private var annualPrice = ""
    private var threeMonthsPrice = ""
    private var monthlyPrice = ""
    /**
     * Product key of the chosen plan, matching the keys in the product map. It stays empty until a
     * select*Plan call, and every button handler below does nothing while it is empty.
     */
    private var selectedPlan = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subscription_plan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks this screen as current on the shared reading view model each time the view is
        // rebuilt.
        readingViewModel.currentScreenLiveData.value = Screen.SUBSCRIPTION_PLAN
        setupClickListeners()
        // Listeners and labels are set before observing. If the LiveData already holds a value,
        // the observer runs at once and calls selectAnnualPlan on views that must already be
        // bound.
        observeViewModels()
    }

    override fun onDestroyView() {
        // Detaches the product-map observer registered with this view's lifecycle owner. This runs
        // before super, while viewLifecycleOwner can still be read.
        billingClientLifecycle.skusWithSkuDetails.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    private fun setupClickListeners() {
        bindPlanLabels()
        // Each plan image only updates the selection and the button label; nothing is bought until
        // the subscribe button is tapped.
        requireView().findViewById<AppCompatImageView>(ResourceIds.viewAnnual).setOnClickListener { selectAnnualPlan() }
        requireView().findViewById<AppCompatImageView>(ResourceIds.viewThreeMonths).setOnClickListener { selectThreeMonthsPlan() }
        requireView().findViewById<AppCompatImageView>(ResourceIds.viewMonthly).setOnClickListener { selectMonthlyPlan() }
        requireView().findViewById<ScalingTextView>(ResourceIds.tvSubscribe).setOnClickListener {
            // A tap counts only if the device is not click-throttled and a plan is chosen. The key
            // picks the matching purchase call, and any other key falls through the when and does
            // nothing.
            if (!appManager.isClickThrottled && selectedPlan.isNotEmpty()) {
                when (selectedPlan) {
                    "annual_subscription" -> homeActivity.billingViewModel.selectAnnualPlan()
                    "monthly_subscription" -> homeActivity.billingViewModel.selectMonthlyPlan()
                    "three_months_subscription" -> homeActivity.billingViewModel.selectThreeMonthsPlan()
                }
            }
        }
        // The transfer, account-hold and small-card actions use the same throttle-and-selection
        // check. They therefore stay inert until the product map has arrived or the user has
        // tapped a plan.
        requireView().findViewById<ScalingTextView>(ResourceIds.btTransfer).setOnClickListener {
            if (!appManager.isClickThrottled && selectedPlan.isNotEmpty()) {
                subscriptionViewModel.transferSubscriptions()
            }
        }
        requireView().findViewById<ScalingTextView>(ResourceIds.account_hold_button).setOnClickListener {
            if (!appManager.isClickThrottled && selectedPlan.isNotEmpty()) {
                billingViewModel.checkExistingPlan()
            }
        }
        requireView().findViewById<LinearLayout>(ResourceIds.home_small_card).setOnClickListener {
            if (!appManager.isClickThrottled && selectedPlan.isNotEmpty()) {
                billingViewModel.emitCurrentSku()
            }
        }
    }

    /**
     * Enlarges and bolds the plan length inside each card's localized title.
     */
    private fun bindPlanLabels() {
        highlightNumber(
            requireView().findViewById(ResourceIds.tvThreeMonths),
            getString(R.string.subscription_plan_3_months),
            "3"
        )
        highlightNumber(
            requireView().findViewById(ResourceIds.tvAnnual),
            getString(R.string.subscription_plan_12_months),
            "12"
        )
        highlightNumber(
            requireView().findViewById(ResourceIds.tvMonthly),
            getString(R.string.subscription_plan_1_month),
            "1"
        )
    }

    /**
     * Styles only the first occurrence of number. For example, with "3 months" and "3", start is 0
     * and end is 1, so only the "3" gets 1.5x size and bold.
     */
    private fun highlightNumber(tv: AppCompatTextView, text: String, number: String) {
        val start = text.indexOf(number)
        // If the localized text does not contain the digit, the text is shown plain.
        if (start < 0) { tv.text = text; return }
        val end = start + number.length
        val spannable = SpannableString(text)
        spannable.setSpan(RelativeSizeSpan(1.5f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = spannable
    }

    /**
     * Each select*Plan method sets the title, image and price views of one card as selected and
     * clears them on the other two cards. It then relabels the subscribe button and stores the
     * product key. The annual label is a fixed trial string with no price.
     */
    private fun selectAnnualPlan() {
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvAnnual).isSelected = true
        requireView().findViewById<AppCompatImageView>(ResourceIds.viewAnnual).isSelected = true
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvPricePerMonthAnnual).isSelected = true
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvThreeMonths).isSelected = false
        requireView().findViewById<AppCompatImageView>(ResourceIds.viewThreeMonths).isSelected = false
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvPricePerMonth3Months).isSelected = false
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvMonthly).isSelected = false
        requireView().findViewById<AppCompatImageView>(ResourceIds.viewMonthly).isSelected = false
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvMonthlyPrice).isSelected = false
        requireView().findViewById<ScalingTextView>(ResourceIds.tvSubscribe).setText(R.string.subscription_plan_button_get_7_days_free_trial)
        selectedPlan = "annual_subscription"
    }

    /**
     * The label is built from monthlyPrice at tap time. Before the product map arrives, the format
     * receives an empty string.
     */
    private fun selectMonthlyPlan() {
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvAnnual).isSelected = false
        requireView().findViewById<AppCompatImageView>(ResourceIds.viewAnnual).isSelected = false
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvPricePerMonthAnnual).isSelected = false
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvThreeMonths).isSelected = false
        requireView().findViewById<AppCompatImageView>(ResourceIds.viewThreeMonths).isSelected = false
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvPricePerMonth3Months).isSelected = false
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvMonthly).isSelected = true
        requireView().findViewById<AppCompatImageView>(ResourceIds.viewMonthly).isSelected = true
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvMonthlyPrice).isSelected = true
        requireView().findViewById<ScalingTextView>(ResourceIds.tvSubscribe).text = String.format(
            getString(R.string.subscription_plan_button_get_monthly_format),
            monthlyPrice
        )
        selectedPlan = "monthly_subscription"
    }

    /**
     * Same pattern as the monthly plan, using threeMonthsPrice and the three-month format string.
     */
    private fun selectThreeMonthsPlan() {
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvAnnual).isSelected = false
        requireView().findViewById<AppCompatImageView>(ResourceIds.viewAnnual).isSelected = false
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvPricePerMonthAnnual).isSelected = false
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvThreeMonths).isSelected = true
        requireView().findViewById<AppCompatImageView>(ResourceIds.viewThreeMonths).isSelected = true
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvPricePerMonth3Months).isSelected = true
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvMonthly).isSelected = false
        requireView().findViewById<AppCompatImageView>(ResourceIds.viewMonthly).isSelected = false
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvMonthlyPrice).isSelected = false
        requireView().findViewById<ScalingTextView>(ResourceIds.tvSubscribe).text = String.format(
            getString(R.string.subscription_plan_button_get_3_months_format),
            threeMonthsPrice
        )
        selectedPlan = "three_months_subscription"
    }

    /**
     * Uses startTimeMillis in the default time zone and locale style. The membership line further
     * down uses the selected language instead.
     */
    private fun formatStartDate(subscription: Subscription): String {
        val startTimeMillis: Long = subscription.startTimeMillis
        val dateFormat: DateFormat = SimpleDateFormat.getDateInstance()
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(startTimeMillis)
        return dateFormat.format(calendar.getTime())
    }

    private fun observeViewModels() {
        // An empty map is skipped, which leaves the cards and the selection unchanged until real
        // product details arrive.
        billingClientLifecycle.skusWithSkuDetails.observe(viewLifecycleOwner) { s ->
            if (s.isEmpty()) return@observe
            // All five keys must be present in a non-empty map; a missing key throws at these
            // lookups. The two per_month entries provide the monthly-equivalent prices shown on
            // the multi-month cards.
            val skuAnnual = s["annual_subscription"]!!
            val skuAnnualPerMonth = s["annual_subscription_per_month"]!!
            val skuThreeMonths = s["three_months_subscription"]!!
            val skuThreeMonthsPerMonth = s["three_months_subscription_per_month"]!!
            val skuMonthly = s["monthly_subscription"]!!
            // These are stored so that later plan taps can put the current price into the button
            // label.
            annualPrice = skuAnnual.price
            threeMonthsPrice = skuThreeMonths.price
            monthlyPrice = skuMonthly.price
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvPricePerMonthAnnual).text = String.format(
                getString(R.string.subscription_plan_price_format),
                skuAnnualPerMonth.price
            )
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvPricePerMonth3Months).text = String.format(
                getString(R.string.subscription_plan_price_format),
                skuThreeMonthsPerMonth.price
            )
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvMonthlyPrice).text = String.format(
                getString(R.string.subscription_plan_price_format),
                skuMonthly.price
            )
            // Percentage saved per month compared with the monthly plan
            val saveAnnual = (1.0 - skuAnnualPerMonth.priceAmountMicros / (1.0 * skuMonthly.priceAmountMicros)) * 100
            // Computes savings from micros rather than formatted prices. For example, an annual
            // per-month price of 4,990,000 micros against a monthly price of 9,990,000 gives (1 −
            // 0.4995) × 100 = 50.05, which rounds to 50.
            val saveThreeMonths = (1.0 - skuThreeMonthsPerMonth.priceAmountMicros / (1.0 * skuMonthly.priceAmountMicros)) * 100
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvSaveAnnual).text = String.format(
                getString(R.string.subscription_plan_save_percent),
                saveAnnual.roundToInt()
            )
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvSaveThreeMonths).text = String.format(
                getString(R.string.subscription_plan_save_percent),
                saveThreeMonths.roundToInt()
            )
            // Every non-empty update selects the annual plan again, which replaces any plan the
            // user had tapped.
            selectAnnualPlan()
        }
        subscriptionViewModel.subscriptions.observe(viewLifecycleOwner) {
            // An empty list leaves whatever the cards currently show.
            if (it.isEmpty()) return@observe

            // First resets to the default layout, with the paywall visible and the status cards
            // gone. Each subscription can then hide the paywall and reveal its own cards.
            requireView().findViewById<ConstraintLayout>(ResourceIds.home_paywall_message).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(ResourceIds.home_membership).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ResourceIds.home_small_card).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ResourceIds.home_transfer_message).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ResourceIds.home_account_hold_message).visibility = View.GONE
            // The flags are checked independently, so one subscription can reveal several cards. A
            // card shown for an earlier subscription is never hidden again in the loop.
            for (subscription in it) {
                if (PurchaseChecker.isSubscriptionRestore(subscription)) {
                    requireView().findViewById<LinearLayout>(ResourceIds.home_small_card).visibility = View.VISIBLE
                    // With several restorable subscriptions, the start date of the last one is the
                    // one left in this text.
                    requireView().findViewById<AppCompatTextView>(ResourceIds.home_restore_message).text = String.format(
                        getString(R.string.restore_message_with_date),
                        formatStartDate(subscription)
                    )
                    requireView().findViewById<ConstraintLayout>(ResourceIds.home_paywall_message).visibility = View.GONE
                }
                // The grace, transfer and hold checks each reveal their card and hide the paywall.
                // Only the hold card also sets its message text.
                if (PurchaseChecker.isGracePeriod(subscription)) {
                    requireView().findViewById<AppCompatTextView>(ResourceIds.home_grace_period_message).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(ResourceIds.home_paywall_message).visibility = View.GONE
                }
                if (PurchaseChecker.isTransferRequired(subscription)) {
                    requireView().findViewById<LinearLayout>(ResourceIds.home_transfer_message).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(ResourceIds.home_paywall_message).visibility = View.GONE
                }
                if (PurchaseChecker.isAccountHold(subscription)) {
                    requireView().findViewById<LinearLayout>(ResourceIds.home_account_hold_message).visibility = View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(ResourceIds.tvOnHoldMessage).text = getString(R.string.account_hold_message)
                    requireView().findViewById<ConstraintLayout>(ResourceIds.home_paywall_message).visibility = View.GONE
                }
                // An active membership shows the membership card, filled from this subscription; a
                // later active one overwrites it.
                if (PurchaseChecker.isMembershipActive(subscription)) {
                    requireView().findViewById<ConstraintLayout>(ResourceIds.home_paywall_message).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(ResourceIds.home_membership).visibility = View.VISIBLE
                    showMembershipStart(subscription)
                }
            }
        }
    }

    /**
     * Formats the start as month and year in the language from preferences. It then turns the
     * store-name phrase inside the cancel message into a link that emits the current product, as
     * the small card does.
     */
    private fun showMembershipStart(s: Subscription) {
        val monthName = DateUtils.formatTime(s.startTimeMillis, "MMM yyyy", appPreferences.getSelectedLanguage())
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvStartTime).text =
            String.format(getString(R.string.profile_membership_start_time), monthName)
        val cancelMessage = getString(R.string.profile_membership_start_cancel_anytime)
        val linkPart = getString(R.string.profile_membership_start_cancel_anytime_google_play_store)
        // The link covers the substring of cancelMessage that equals linkPart. Both come from
        // string resources, so each translation must contain the phrase exactly.
        val spanStart = cancelMessage.indexOf(linkPart)
        val spanEnd = spanStart + linkPart.length
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                billingViewModel.emitCurrentSku()
            }

            // Draws the link underlined and white instead of using the default link colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Color.WHITE
            }
        }
        val spannableString = SpannableString(cancelMessage)
        spannableString.setSpan(clickableSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvCancel).text = spannableString
        // Without a LinkMovementMethod the ClickableSpan gets no taps. The transparent highlight
        // colour stops a coloured box from showing behind the link when it is pressed.
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvCancel).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvCancel).highlightColor = Color.TRANSPARENT
    }

}
