/*
 * Firestore-mapped deck record; deckId defaults to -1, unlock to false.
 */
package com.zalrenix.android.firebase.model

import com.google.firebase.firestore.PropertyName

class DeckFireStore {

    @PropertyName("deckId")
    var deckId: Int = -1

    @PropertyName("unlock")
    var unlock: Boolean = false
}
