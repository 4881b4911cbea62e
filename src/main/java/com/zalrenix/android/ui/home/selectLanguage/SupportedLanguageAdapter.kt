/*
 * Binds SupportedLanguage items into rows with a checkbox and a label, keeping a single selection
 * through each item's isSelected flag. A checkbox press and a row click both clear every flag, set
 * the chosen item, invoke onItemSelected and rebind all rows with notifyDataSetChanged. The dialog
 * then reads the chosen item from the callback.
 */
package com.zalrenix.android.ui.home.selectLanguage

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.zalrenix.android.binding.SelectLanguageBinding
import com.zalrenix.base.model.remoteConfig.SupportedLanguage
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder as DataBoundViewHolder

class SupportedLanguageAdapter : BaseBindingAdapter<SupportedLanguage, SelectLanguageBinding>() {
    /**
     * Receives the item just selected, after every other item's flag has been cleared.
     */
    var onItemSelected: ((SupportedLanguage) -> Unit)? = null

    private fun onCheckedChanged(
        item: SupportedLanguage,
        binding: SelectLanguageBinding,
        button: CompoundButton,
        checked: Boolean
    ) {
        // Only user presses count. Setting isChecked during bind can fire the listener left from a
        // recycled row's previous item, and isPressed filters that call out.
        if (button.isPressed) {
            // Unchecking the already selected language is undone by re-checking the box, so one
            // language stays selected and no callback fires.
            if (!checked && item.isSelected) {
                binding.checkbox.isChecked = item.isSelected
            } else {
                for (l in items) {
                    l.isSelected = false
                }
                item.isSelected = checked
                onItemSelected?.invoke(item)
                notifyDataSetChanged()
            }
        }
    }

    private fun onItemClicked(item: SupportedLanguage, view: View) {
        // Clicking the row that is already selected does nothing, so onItemSelected is not called
        // again.
        if (item.isSelected) {
            return
        }
        for (l in items) {
            l.isSelected = false
        }
        item.isSelected = true
        onItemSelected?.invoke(item)
        notifyDataSetChanged()
    }

    override fun bindItem(
        binding: SelectLanguageBinding,
        item: SupportedLanguage,
        holder: DataBoundViewHolder<out SelectLanguageBinding>
    ) {
        // isChecked is set while the previous item's listener is still attached. The isPressed
        // guard in onCheckedChanged keeps that from changing any selection.
        binding.checkbox.isChecked = item.isSelected
        binding.checkbox.setOnCheckedChangeListener { button, checked ->
            onCheckedChanged(item, binding, button, checked)
        }
        binding.textView.text = item.displayName
        // Right-to-left display names are aligned right via isRightAligned, and all others left.
        binding.textView.gravity =
            if (item.isRightAligned) {
                Gravity.RIGHT
            } else {
                Gravity.LEFT
            }
        binding.container.setOnClickListener { view->
            onItemClicked(item, view)
        }
    }

    override fun createBinding(parent: ViewGroup): SelectLanguageBinding {
        return SelectLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Ids equal the position, so an item's id changes if the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
