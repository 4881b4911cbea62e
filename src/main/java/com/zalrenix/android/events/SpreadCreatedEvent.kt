package com.zalrenix.android.events

import com.zalrenix.base.entity.Spread

/**
 * Posted after a custom spread has been stored.
 */
class SpreadCreatedEvent(val spread: Spread)
