/*
 * Converts between the stored spread icon row and the SpreadInfo model. Null text becomes an empty
 * string, a null rotation becomes 0, and the integer significator flag becomes a Boolean.
 */
@file:JvmName("SpreadInfoMapper")

package app.dao.historycard

import com.zalrenix.base.entity.SpreadInfo
import com.zalrenix.base.entity.SpreadInfoEntity

fun SpreadInfoEntity.toSpreadInfo(): SpreadInfo {
    val spreadInfo = SpreadInfo()
    spreadInfo.iconId = iconId
    spreadInfo.iconX = iconX
    spreadInfo.iconY = iconY
    spreadInfo.iconIndex = iconIndex
    spreadInfo.iconTitle = iconTitle ?: ""
    spreadInfo.iconName = iconName ?: ""
    spreadInfo.spreadId = spreadId
    // A null rotation reads as 0F, and it is saved back as 0F.
    spreadInfo.rotate = rotate ?: 0F
    // Only 1 marks the icon as a significator; any other value reads as false.
    spreadInfo.isSignificator = isSignificator == 1
    return spreadInfo
}

fun SpreadInfo.toSpreadInfoRecord(): SpreadInfoEntity {
    val spreadInfoRecord = SpreadInfoEntity()
    spreadInfoRecord.iconId = iconId
    spreadInfoRecord.iconX = iconX
    spreadInfoRecord.iconY = iconY
    spreadInfoRecord.iconIndex = iconIndex
    spreadInfoRecord.iconTitle = iconTitle
    spreadInfoRecord.iconName = iconName
    spreadInfoRecord.spreadId = spreadId
    spreadInfoRecord.rotate = rotate
    // The flag is always written back as 0 or 1, whatever value was read.
    spreadInfoRecord.isSignificator = if (isSignificator) 1 else 0
    return spreadInfoRecord
}
