/*
 * Gson type token that keeps the element type of a List<ReadingStep>, so JSON arrays deserialize
 * into ReadingStep objects.
 */
package com.zalrenix.android.ui.reading.deckInfo

import com.zalrenix.android.ui.home.readingsteps.ReadingStep
import com.google.gson.reflect.TypeToken

class DeckListTypeToken : TypeToken<List<ReadingStep>>(){}
