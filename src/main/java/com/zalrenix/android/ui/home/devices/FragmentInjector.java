/*
 * Contract that HiltFragmentBase casts the component to, injecting a MyDevicesFragment once.
 */
package com.zalrenix.android.ui.home.devices;

public interface FragmentInjector {
    void inject( MyDevicesFragment fragment );
}
