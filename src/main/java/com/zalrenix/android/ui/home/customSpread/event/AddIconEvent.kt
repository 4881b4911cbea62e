package com.zalrenix.android.ui.home.customSpread.event

import com.zalrenix.base.entity.SpreadInfo

/**
 * Posted when a card position is added to the spread being created, carrying its SpreadInfo.
 */
class AddIconEvent(val info: SpreadInfo)
