/*
 * Base for observable filter entities that carry a timestamp, an active flag and a FilterType,
 * while subclasses supply the label and count. Equality and hashing combine these fields with
 * getLabel() and getCount(), so subclass values take part in both. setActive tells data-binding
 * observers after each change.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import androidx.databinding.BaseObservable;

public abstract class AbstractEntity extends BaseObservable {
    public final long timestamp;
    public boolean active;
    public FilterType type;

    public AbstractEntity(long timestamp, boolean active, FilterType type) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        this.timestamp = timestamp;
        this.active = active;
        this.type = type;
    }

    public final void setActive(boolean active) {
        this.active = active;
        // Assigning the active field directly instead of calling this setter sends no change
        // notification to bound views.
        notifyPropertyChanged(58);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractEntity)) {
            return false;
        }
        AbstractEntity abstractEntity = (AbstractEntity) obj;
        // Equality uses the same five values as hashCode, which keeps the two consistent; because
        // active and type can change, the hash changes with them.
        return this.timestamp == abstractEntity.timestamp && Intrinsics.areEqual(getLabel(), abstractEntity.getLabel()) && this.active == abstractEntity.active && getCount() == abstractEntity.getCount() && this.type == abstractEntity.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Long.valueOf(this.timestamp), Boolean.valueOf(this.active), getLabel(), Integer.valueOf(getCount()), this.type);
    }

    public abstract int getCount();

    public abstract String getLabel();
}
