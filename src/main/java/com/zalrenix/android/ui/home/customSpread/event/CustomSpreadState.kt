/*
 * Declares CustomSpreadState as an empty class with no members or constructor parameters.
 */
package com.zalrenix.android.ui.home.customSpread.event

class CustomSpreadState
