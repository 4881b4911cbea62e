/*
 * Converts between the stored Spread row and the Spread model, turning null text into empty
 * strings and the text flag "1" or "0" into a Boolean.
 */
@file:JvmName("SpreadMapper")

package app.dao.comment

import com.zalrenix.base.entity.Spread
import com.zalrenix.base.entity.SpreadEntity

fun SpreadEntity.toSpread(): Spread {
    val spread = Spread()
    spread.spreadId = spreadId
    spread.name = name ?: ""
    spread.detail = detail ?: ""
    // Any stored value other than "1", null included, reads as false and is written back as "0".
    spread.isUnlock = isUnlock == "1"
    return spread
}

fun Spread.toSpreadRecord(): SpreadEntity {
    val spreadRecord = SpreadEntity()
    spreadRecord.spreadId = spreadId
    spreadRecord.name = name
    spreadRecord.detail = detail
    spreadRecord.isUnlock = if (isUnlock) "1" else "0"
    return spreadRecord
}
