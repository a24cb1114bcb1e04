package app.fenlalia.dataAndroid

import teldeza.AppDaoProvider
import teldeza.RoomDatabase

/**
 * One instance is both the database and the AppDaoProvider.
 */
abstract class FenlaLiaRoomDatabase : RoomDatabase(), AppDaoProvider
