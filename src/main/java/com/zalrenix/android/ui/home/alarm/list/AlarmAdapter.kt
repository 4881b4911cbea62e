/*
 * Binds each stored Alarm to one list row and passes the row's delete, tap and switch actions to
 * the three callbacks given by the owner. Deleting removes the row from the adapter's own items
 * before onDelete is called, so the owner only has to update storage. A row shows either a single
 * date, for alarms with isNoDays, or seven weekday labels whose selected state follows the alarm's
 * day flags.
 */
package com.zalrenix.android.ui.home.alarm.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.DateUtils
import com.zalrenix.android.binding.NotificationItemBinding
import com.zalrenix.base.entity.Alarm
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder
import java.util.Calendar

class AlarmAdapter(
    private val onDelete: (alarm: Alarm) -> Unit,
    private val onClick: (alarm: Alarm) -> Unit,
    private val onOnOff: (alarm: Alarm, state: Boolean) -> Unit
) : BaseBindingAdapter<Alarm, NotificationItemBinding>() {

    /**
     * Language passed to DateUtils for every time and date text; the owner sets it before setItems
     * so rows bind with the chosen language.
     */
    var locale: String = "en"

    /**
     * Finds the row by equality in items and removes it with a single-item notification; an alarm
     * that is not in the list is ignored.
     */
    private fun removeItem(alarm: Alarm) {
        val index = items.indexOf(alarm)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun bindItem(
        binding: NotificationItemBinding,
        item: Alarm,
        holder: BindingViewHolder<out NotificationItemBinding>
    ): Unit = with(binding) {
        root.setOnClickListener { onClick(item) }
        imageView.setOnClickListener {
            removeItem(item)
            onDelete(item)
        }
        switchOnOff.setChecked(item.isEnable)
        // only react to changes made by the user, not by rebinding
        switchOnOff.setOnCheckedChangeListener { button, state ->
            if (button.isPressed) { onOnOff(item, state) }
        }
        // Rows whose alarm is not deletable hide the delete icon, so its click listener cannot
        // fire for them.
        imageView.visibility = if (item.isAbleDelete) {
            View.VISIBLE
        } else {
            View.GONE
        }

        tvEighth.text = item.name
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = item.timeset
        tvThird.text = DateUtils.formatTime(calendar.timeInMillis, "HH:mm", locale)
        if (item.isNoDays) {
            // The year is shown only when the alarm falls in a later calendar year than now; for
            // example, a date next January seen in December gets the ", yyyy" form.
            if (calendar[Calendar.YEAR] > Calendar.getInstance()[Calendar.YEAR]) {
                tvFirst.text = DateUtils.formatTime(calendar.timeInMillis, "EEE, MMM dd, yyyy", locale)
            } else {
                tvFirst.text = DateUtils.formatTime(calendar.timeInMillis, "EEE, MMM dd", locale)
            }
            tvFirst.visibility = View.VISIBLE
            tvSixth.visibility = View.GONE
            tvFourth.visibility = View.GONE
            tvNinth.visibility = View.GONE
            tvTenth.visibility = View.GONE
            tvSeventh.visibility = View.GONE
            tvSecond.visibility = View.GONE
            tvFifth.visibility = View.GONE
        } else {
            tvFirst.visibility = View.GONE
            tvSixth.visibility = View.VISIBLE
            tvFourth.visibility = View.VISIBLE
            tvNinth.visibility = View.VISIBLE
            tvTenth.visibility = View.VISIBLE
            tvSeventh.visibility = View.VISIBLE
            tvSecond.visibility = View.VISIBLE
            tvFifth.visibility = View.VISIBLE
            // The label-to-day mapping does not follow the view names: tvSixth is Sunday, tvFourth
            // Monday, tvNinth Tuesday, tvTenth Wednesday, tvSeventh Thursday, tvSecond Friday and
            // tvFifth Saturday.
            tvSixth.isSelected = item.isSunday
            tvFourth.isSelected = item.isMonday
            tvNinth.isSelected = item.isTuesday
            tvTenth.isSelected = item.isWednesday
            tvSeventh.isSelected = item.isThursday
            tvSecond.isSelected = item.isFriday
            tvFifth.isSelected = item.isSaturday
        }
    }

    override fun createBinding(parent: ViewGroup): NotificationItemBinding {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
