/*
 * Firestore-mapped sale entry; deckId defaults to -1, numb to null, and the companion keys match
 * both names.
 */
package com.zalrenix.android.firebase.model

import com.google.firebase.firestore.PropertyName

class OnSaleDeck {

    @PropertyName("deckId")
    var deckId: Int = -1

    @PropertyName("numb")
    var numb: Long? = null

    companion object {
        const val DECK_ID = "deckId"
        const val NUMB = "numb"
    }
}
