/*
 * AlarmFragmentBase casts its component to this type to inject AlarmListFragment.
 */
package com.zalrenix.android.ui.home.alarm.list;

public interface AlarmFragmentInjector {
    void injectFragment(AlarmListFragment fragment);
}
