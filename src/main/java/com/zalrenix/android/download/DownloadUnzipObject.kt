/*
 * Value holder whose only mutable field, percent, is updated in place.
 */
package com.zalrenix.android.download

data class DownloadUnzipObject(
    val deckId: Int,
    val cardNumber: Int,
    var percent: Int,
    val passZip: String,
    val languageCode: String
)
