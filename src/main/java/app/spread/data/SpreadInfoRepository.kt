package app.spread.data

import app.dao.historycard.SpreadInfoDao
import app.dao.historycard.SpreadInfoMapper
import com.zalrenix.base.entity.SpreadInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SpreadInfoRepository @Inject constructor(private val dao: SpreadInfoDao) {

    fun remove(spreadId: Int) {
        dao.deleteSpreadInfo(spreadId)
    }

    fun count(): Int {
        return dao.spreadInfoCount
    }

    /**
     * Each stored record for the deck is mapped to a SpreadInfo; no records give an empty list.
     */
    fun getSpreadInfos(deckId: Int): List<SpreadInfo> {
        return dao.getSpreadInfos(deckId).map { SpreadInfoMapper.toSpreadInfo(it) }.toList()
    }

    /**
     * All items are mapped first, then handed to the dao in one insert call.
     */
    fun saveSpreadInfos(infoList: List<SpreadInfo>) {
        dao.insert(infoList.map { SpreadInfoMapper.toSpreadInfoRecord(it) }.toList())
    }

}
