/*
 * Sets a fragment's arguments to a new Bundle filled by the builder and returns that same
 * fragment.
 */
package com.zalrenix.base.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T =
    this.apply {
        arguments = Bundle().apply(argsBuilder)
    }
