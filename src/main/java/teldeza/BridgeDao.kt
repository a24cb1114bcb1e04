package teldeza

/**
 * The bridges DAO as FenlaLiaRoomDatabase hands it out; its members are those of BaseDao.
 */
abstract class BridgeDao : BaseDao()
