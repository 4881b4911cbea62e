package app.spread.data

import app.dao.historycard.SpreadInfoDao
import app.dao.historycard.toSpreadInfo
import app.dao.historycard.toSpreadInfoRecord
import com.zalrenix.base.entity.SpreadInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpreadInfoRepository @Inject constructor(private val dao: SpreadInfoDao) {

    fun deleteBySpreadId(spreadId: Int) {
        dao.deleteBySpreadId(spreadId)
    }

    /** The highest iconId in use; custom icons take ids from 5000 up. */
    fun count(): Int {
        return dao.getMaxIconId()
    }

    /**
     * Each stored record of the spread is mapped to a SpreadInfo; no records give an empty list.
     */
    fun getSpreadInfos(spreadId: Int): List<SpreadInfo> {
        return dao.getSpreadInfos(spreadId).map { it.toSpreadInfo() }.toList()
    }

    fun getBySpreadId(spreadId: Int): List<SpreadInfo> = getSpreadInfos(spreadId)

    fun getIcons(spreadId: Int): List<SpreadInfo> = getSpreadInfos(spreadId)

    /**
     * All items are mapped first, then handed to the dao in one insert call.
     */
    fun insertAll(infoList: List<SpreadInfo>) {
        dao.insertAll(infoList.map { it.toSpreadInfoRecord() }.toList())
    }

}
