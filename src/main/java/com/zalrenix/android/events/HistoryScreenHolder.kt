package com.zalrenix.android.events

import com.zalrenix.android.ui.Screen
import com.zalrenix.base.entity.History

/**
 * Пара История + экран
 */
open class HistoryScreenHolder(val history: History, private val screen: Screen)
