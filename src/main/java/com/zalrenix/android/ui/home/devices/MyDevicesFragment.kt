/*
 * Lists the account's linked devices and lets the user unlink one after confirming in a dialog.
 * When the view is created, the fragment marks the current screen, wires up the adapter, observes
 * three FirebaseViewModel LiveData and then requests the device list, which comes back through
 * those observers. The view models are read from HomeActivity, so the fragment must be hosted
 * there. When the fragment is opened because login hit the device limit, a successful unlink
 * finishes that login and closes the screen.
 */
package com.zalrenix.android.ui.home.devices

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import com.zalrenix.android.ResourceIds
import com.zalrenix.android.firebase.model.LinkedDevice
import com.zalrenix.android.platform.DeviceInfo
import com.zalrenix.android.ui.FirebaseViewModel
import com.zalrenix.android.ui.Screen
import com.zalrenix.android.ui.home.HomeActivity
import com.zalrenix.android.ui.home.HomeViewModel
import com.zalrenix.android.ui.home.profile.ProfileFragment
import com.zalrenix.android.ui.reading.ReadingViewModel
import com.zalrenix.base.ui.withArgs
import com.mystery.oracles.android.R
import javax.inject.Inject

class MyDevicesFragment : HiltFragmentBase() {

  @Inject
  lateinit var appManager: DeviceInfo

  @Inject
  lateinit var appPreferences: PreferenceStore

  private val homeActivity: HomeActivity by lazy { requireActivity() as HomeActivity }
  private val homeViewModel: HomeViewModel by lazy { homeActivity.homeViewModel }
  private val readingViewModel: ReadingViewModel by lazy { homeActivity.readingViewModel }
  private val firebaseViewModel: FirebaseViewModel by lazy { homeActivity.firebaseViewModel }

  /**
   * requireArguments throws unless the fragment was built with arguments, so create it through
   * newInstance.
   */
  private val isLoginMaxDevice by lazy {
    requireArguments().getBoolean(KEY_IS_LOGIN_MAX_DEVICE)
  }
  private var devices = mutableListOf<LinkedDevice>()

  private val adapter: LinkedDeviceAdapter = LinkedDeviceAdapter()

  companion object {
    private const val KEY_IS_LOGIN_MAX_DEVICE = "key_is_login_max_device"

    fun newInstance(isLoginMaxDevice: Boolean): MyDevicesFragment {
      return MyDevicesFragment().withArgs {
        putBoolean(KEY_IS_LOGIN_MAX_DEVICE, isLoginMaxDevice)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_my_devices, container, false)
  }

  override fun onDestroyView() {
    // This applies only in the device-limit flow. With two rows left at teardown, nothing was
    // unlinked, and the user is signed out. If one of the two was unlinked, only one row remains,
    // so no sign-out happens here.
    if (isLoginMaxDevice && adapter.items.size == 2) {
      firebaseViewModel.signOut(homeActivity, appPreferences, false)
    }

    // Remove observers
    firebaseViewModel.linkedDevices.removeObservers(viewLifecycleOwner)
    firebaseViewModel.deLinkResult.removeObservers(viewLifecycleOwner)
    firebaseViewModel.signedOut.removeObservers(viewLifecycleOwner)

    // Release views
    (view?.findViewById<RecyclerView>(ResourceIds.rvDevice))!!.apply {
      adapter = null
    }
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observers are attached before getDevices is called, and the list arrives later through
    // linkedDevices.
    readingViewModel.currentScreenLiveData.value = Screen.MY_DEVICES
    setupDeviceList()
    observeViewModels()
    firebaseViewModel.getDevices()
  }

  private fun setupDeviceList() {
    adapter.apply {
      onDeviceClick = { device ->
        if (!appManager.isClickThrottled) {
          showUnlinkDialog {
            // The flag is set to true before the request. onUnlinkResult sets it back to false on
            // every branch except unlinking this device, where onSignedOut clears it once
            // signedOut becomes true.
            homeViewModel.isSpreadDetailVisible.set(true)
            firebaseViewModel.deLinkDevice(device.uuid)
          }
        }
      }
    }
    (view?.findViewById<RecyclerView>(ResourceIds.rvDevice))!!.apply {
      setHasFixedSize(true)
      this.adapter = this@MyDevicesFragment.adapter
      layoutManager = LinearLayoutManager(requireContext())
    }
  }

  private fun showUnlinkDialog(unlink: () -> Unit) {
    val dialog = AlertDialog.Builder(homeActivity, R.style.AlertDialogTheme)
      .setMessage(getString(R.string.my_device_fragment_message_unlink))
      .setCancelable(true)
      .setPositiveButton(R.string.my_device_fragment_label_unlink) { _, _ ->
        unlink()
      }
      .setNegativeButton(R.string.label_cancel) { _, _ -> }
      .create()
    // getButton is called after show, so the buttons exist when their colors are set.
    dialog.show()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
      ContextCompat.getColor(
        homeActivity,
        R.color.color_text_black
      )
    )
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
      ContextCompat.getColor(
        homeActivity,
        R.color.color_text_black
      )
    )
  }

  private fun observeViewModels() {
    firebaseViewModel.apply {
      linkedDevices.observe(viewLifecycleOwner) { onDevicesChanged(it) }
      deLinkResult.observe(viewLifecycleOwner) { onUnlinkResult(it) }
      signedOut.observe(viewLifecycleOwner) { onSignedOut(it) }
    }
  }

  private fun onUnlinkResult(result: Pair<Boolean, String>?) {
    if (result == null) return
    // Setting the value back to null consumes the result. A later observer then gets null and
    // returns at the check above instead of handling the unlink again.
    firebaseViewModel.deLinkResult.value = null
    val isSuccess = result.first
    if (isSuccess) {
      adapter.removeByUuid(result.second)
      // The uuids still listed after the removal are passed on to finish the login, and then the
      // screen is popped. The return skips the check for the current device.
      if (isLoginMaxDevice) {
        homeViewModel.isSpreadDetailVisible.set(false)
        firebaseViewModel.handleWhenLoginSuccess(
          homeActivity,
          appManager.deviceDisplayName,
          appPreferences.getDeviceId(),
          adapter.items.map { it.uuid }
        )
        homeActivity.onBackPressed()
        return
      }

      // if there was the current device uuid, then sign out
      if (result.second == appPreferences.getDeviceId()) {
        firebaseViewModel.signOut(homeActivity, appPreferences, true)
      } else {
        homeViewModel.isSpreadDetailVisible.set(false)
      }
    } else {
      homeViewModel.isSpreadDetailVisible.set(false)
      Toast.makeText(
        homeActivity.applicationContext,
        getString(R.string.my_device_fragment_message_unlink_failed),
        Toast.LENGTH_SHORT
      ).show()
    }
  }

  private fun onSignedOut(isSignedOut: Boolean?) {
    if (isSignedOut == true) {
      homeViewModel.isSpreadDetailVisible.set(false)
      // The profile beneath shows the signed-in user, so it closes too.
      homeActivity.supportFragmentManager.popBackStack(ProfileFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
  }

  private fun onDevicesChanged(list: List<LinkedDevice>?) {
    // A null or empty list is ignored, so the adapter keeps showing its previous rows.
    if (list.isNullOrEmpty()) return
    devices = list.toMutableList()
    // toMutableList copies only the list and not the elements, so marking devices in the incoming
    // list also marks them in devices. A device is only ever set to current here and never
    // cleared.
    list.forEach { device ->
      if (device.uuid == appPreferences.getDeviceId()) device.isCurrentDevice = true
    }
    adapter.setItems(devices)
  }


}
