package teldeza

import kotlinx.coroutines.flow.Flow

/**
 * DAO of the entitlement tables of LocalBillingDb. Its Room implementation is NotificationStatusDao.
 */
interface NotificationDao {
    /** The stored notification entitlement, or null before one was stored. */
    fun getNotificationStatus(): Flow<NotificationStatus?>

    fun insertNotificationStatus(status: NotificationStatus)

    fun insertPeriodStatus(status: NotificationPeriodStatus)
}

typealias PurchaseDao = NotificationDao

typealias NotificationStatusOps = NotificationDao

typealias NotificationPeriodStatus = NotificationPeriodStatusEmpty
