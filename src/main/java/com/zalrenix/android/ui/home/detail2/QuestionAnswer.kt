/*
 * Holds one Q&A entry read by Gson from "title" and "description" keys, plus an expanded flag that
 * the list toggles.
 */
package com.zalrenix.android.ui.home.detail2

import com.google.gson.annotations.SerializedName

data class QuestionAnswer(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    var expanded: Boolean = false
)
