/*
 * An abstract Room database type that also implements AppDaoProvider.
 */
package app.fenlalia.dataAndroid

import teldeza.AppDaoProvider
import androidx.room.RoomDatabase

abstract class FenlaLiaRoomDatabase : RoomDatabase(), AppDaoProvider
