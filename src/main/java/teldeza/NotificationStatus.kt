package teldeza

/**
 * The row of notification_status: whether the notification subscription is owned. Its id is
 * BaseSetting.priority.
 */
data class NotificationStatus(@JvmField val entitled: Boolean) : BaseSetting()
