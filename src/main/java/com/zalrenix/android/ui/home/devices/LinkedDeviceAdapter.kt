/*
 * Shows each linked device as a row with its name and a marker that is visible only for the
 * current device. Taps on a row's delete icon go to a callback the caller sets. Rows come from the
 * items list kept by BaseBindingAdapter, and removeByUuid edits that list in place and then
 * redraws every row.
 */
package com.zalrenix.android.ui.home.devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrenix.android.binding.ItemDeviceBinding
import com.zalrenix.android.firebase.model.LinkedDevice
import com.zalrenix.base.ui.common.BaseBindingAdapter
import com.zalrenix.base.ui.common.BindingViewHolder

class LinkedDeviceAdapter : BaseBindingAdapter<LinkedDevice, ItemDeviceBinding>() {

  var onDeviceClick: ((LinkedDevice) -> Unit)? = null

  override fun bindItem(
    binding: ItemDeviceBinding,
    item: LinkedDevice,
    holder: BindingViewHolder<out ItemDeviceBinding>
  ) {
    binding.apply {
      // INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned whether or not
      // they are the current device.
      tvThisDevice.visibility = if (item.isCurrentDevice) View.VISIBLE else View.INVISIBLE
      tvDevice.text = item.name

      ivDelete.setOnClickListener {
        onDeviceClick?.invoke(item)
      }
    }

  }

  override fun createBinding(parent: ViewGroup): ItemDeviceBinding {
    val inflater = LayoutInflater.from(parent.context)
    return ItemDeviceBinding.inflate(inflater, parent, false)
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun onViewDetachedFromWindow(holder: BindingViewHolder<out ItemDeviceBinding>) {
    super.onViewDetachedFromWindow(holder)
    holder.itemView.clearAnimation()
  }

  fun removeByUuid(uuid: String) {
    val index = items.indexOfFirst { it.uuid == uuid }
    // An unknown uuid leaves the list alone; a match removes only the first row with that uuid.
    if (index == -1) return
    items.removeAt(index)
    notifyDataSetChanged()
  }

}
