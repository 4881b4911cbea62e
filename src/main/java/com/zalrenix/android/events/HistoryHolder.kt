package com.zalrenix.android.events

import com.zalrenix.base.entity.History

/**
 * Open wrapper. newHistory is set at construction and never reassigned.
 */
open class HistoryHolder(val newHistory: History)
