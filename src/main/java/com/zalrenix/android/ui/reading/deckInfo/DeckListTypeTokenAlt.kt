/*
 * Gson type token for a List of the ReadingStep declared in the ui.home package, not the
 * readingsteps one.
 */
package com.zalrenix.android.ui.reading.deckInfo

import com.zalrenix.android.ui.home.ReadingStep
import com.google.gson.reflect.TypeToken

class DeckListTypeTokenAlt : TypeToken<List<ReadingStep>>(){}
