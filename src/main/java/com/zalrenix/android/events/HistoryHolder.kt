package com.zalrenix.android.events

import com.zalrenix.base.entity.History

/**
 * Open wrapper. history is set at construction and never reassigned.
 */
open class HistoryHolder(val history: History)
