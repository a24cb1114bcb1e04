/*
 * Represents the setting with no entitlement: all instances are equal, share one hash and print as
 * entitled=false, validUntil=0.
 */
package teldeza;

import java.util.Objects;

public final class NotificationPeriodStatusEmpty extends BaseSetting {

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationPeriodStatusEmpty)) {
            return false;
        }
        Objects.requireNonNull((NotificationPeriodStatusEmpty) obj);
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode(0L) is 0, so every instance hashes to 0.
        return Long.hashCode(0L) + 0;
    }

    @Override
    public String toString() {
        return "NotificationPeriodStatus(entitled=false, validUntil=0)";
    }
}
