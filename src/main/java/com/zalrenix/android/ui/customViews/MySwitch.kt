/*
 * Wraps a switch inflated through a view binding into this FrameLayout, passes each checked change
 * to an optional listener and swaps an icon to match the new state.
 */
package com.zalrenix.android.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout

import com.zalrenix.android.binding.SwitchViewBinding

class MySwitch : FrameLayout {

    /**
     * Set by inflateLayout in both constructors, so it is ready before setChecked can run.
     */
    private lateinit var binding: SwitchViewBinding
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout()
    }

    fun inflateLayout() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = SwitchViewBinding.inflate(inflater, this, true)

        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
            if (isChecked) {
                binding.ivIcon.setImageResource(2131230903)
            } else {
                binding.ivIcon.setImageResource(2131230902)
            }
        }
    }

    /**
     * Goes through the inner switch, so a real change of state also runs the icon swap and the
     * external listener.
     */
    fun setChecked(isChecked: Boolean) {
        binding.switchView.isChecked = isChecked
    }

    /**
     * Replaces any earlier listener; the current state is not reported until the next change.
     */
    fun setOnCheckedChangeListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        checkedChangeListener = onCheckedChangeListener
    }
}
