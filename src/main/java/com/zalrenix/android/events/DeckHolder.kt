/*
 * Wraps one Deck in an open class; the deck reference is read-only.
 */
package com.zalrenix.android.events

import com.zalrenix.base.entity.Deck

open class DeckHolder(val deck: Deck)
