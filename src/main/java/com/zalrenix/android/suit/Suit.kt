package com.zalrenix.android.suit

/**
 * The default additionalMajors of -1..-2 is empty because its start is greater than its end.
 */
data class Suit(
    val id: Int,
    val name: String,
    val iconId: Int,
    val range: IntRange,
    // An empty range means no additional majors
    val additionalMajors: IntRange = -1..-2,
    var isSelected: Boolean = false
)
