/*
 * Observable data-binding model for one quick tile. Its identity fields are fixed at construction,
 * while name, flags, target type, target and icon stay mutable. targetAvailable is true only when
 * target is nonzero and the tile is not added. The main constructor and setTarget compute it, but
 * direct writes to added or target do not. Setters notify bound views through
 * notifyPropertyChanged with numeric property ids, while equals, hashCode and toString cover every
 * constructor field except the derived targetAvailable.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.BaseObservable;

public final class QuickTileItem extends BaseObservable {
    /**
     * Nullable; the flag constructor always stores null here.
     */
    public Long id;
    public final String serviceId;

    public final String displayName;
    public final String resourceName;
    public String name;
    public boolean enabled;
    public boolean added;
    public TargetType targetType;
    public final int tileNumber;
    public long target;
    public int icon;
    /**
     * Cached value that only the constructor and setTarget refresh, so assigning added or target
     * directly leaves it stale.
     */
    public boolean targetAvailable;

    // The id always starts out null; bit 0x200 of flags defaults the target to 0.
    public QuickTileItem(Long id, String serviceId, String displayName, String resourceName, String name, boolean enabled, boolean added, TargetType targetType, int tileNumber, long target, int icon, int flags) {
        // For example, flags 0x200 with target 42 stores target 0, so targetAvailable is false;
        // flags 0 keeps 42.
        this(null, serviceId, displayName, resourceName, name, enabled, added, targetType, tileNumber, (flags & 512) != 0 ? (long)0L : target, icon);
    }

    /**
     * Setting the current value does nothing. On a change, notifyPropertyChanged(69) runs before
     * targetAvailable is recomputed and notifyPropertyChanged(22) after it.
     */
    public final void setTarget(long value) {
        if (value != this.target) {
            this.target = value;
            this.notifyPropertyChanged(69);
            // For example, target 5 with added false gives true, while target 5 with added true,
            // or target 0, gives false.
            this.targetAvailable = this.target != (long)0;
            this.targetAvailable = this.targetAvailable && !this.added ? (true) : (false);
            this.notifyPropertyChanged(22);
        }

    }

    /**
     * An unchanged icon skips notifyPropertyChanged(32).
     */
    public final void setIcon(int value) {
        if (value != this.icon) {
            this.icon = value;
            this.notifyPropertyChanged(32);
        }

    }

    public QuickTileItem(Long id, String serviceId, String displayName, String resourceName, String _name, boolean _enabled, boolean _isAdded, TargetType _targetType, int tileNumber, long _target, int _icon) {
        super();
        // Each check throws, naming the parameter, before any field is assigned; only id may be
        // null.
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(resourceName, "resourceName");
        Intrinsics.checkNotNullParameter(_name, "_name");
        Intrinsics.checkNotNullParameter(_targetType, "_targetType");
        this.id = id;
        this.serviceId = serviceId;
        this.displayName = displayName;
        this.resourceName = resourceName;
        this.name = _name;
        this.enabled = _enabled;
        this.added = _isAdded;
        this.targetType = _targetType;
        this.tileNumber = tileNumber;
        this.target = _target;
        this.icon = _icon;
        // Relies on target and added being assigned above, so these two lines must stay after
        // them.
        this.targetAvailable = this.target != (long)0;
        this.targetAvailable = this.targetAvailable && !this.added ? true : false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof QuickTileItem)) {
            return false;
        } else {
            QuickTileItem item = (QuickTileItem)other;
            // id is compared null-safely, so two items with null ids are equal here if all other
            // fields match.
            if (!Intrinsics.areEqual(this.id, item.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.serviceId, item.serviceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayName, item.displayName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.resourceName, item.resourceName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, item.name)) {
                return false;
            } else if (this.enabled != item.enabled) {
                return false;
            } else if (this.added != item.added) {
                return false;
            } else if (this.targetType != item.targetType) {
                // targetType is compared by reference with !=, not with equals.
                return false;
            } else if (this.tileNumber != item.tileNumber) {
                return false;
            } else if (this.target != item.target) {
                return false;
            } else {
                return this.icon == item.icon;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null id contributes 0 to the starting hash.
        int result = 0;
        Long id = this.id;
        if (id != null) {
            result = id.hashCode();
        }

        result *= 31;
        int hash = DataBindingStrings.hashCombine(this.serviceId, result, 31);
        hash = DataBindingStrings.hashCombine(this.displayName, hash, 31);
        hash = DataBindingStrings.hashCombine(this.resourceName, hash, 31);
        hash = DataBindingStrings.hashCombine(this.name, hash, 31);
        // Booleans count as 1 or 0; for a running hash h with enabled true and added false, this
        // gives ((h+1)*31+0)*31.
        int enabledHash = this.enabled ? 1 : 0;
        int addedHash = this.added ? 1 : 0;
        hash = (hash + enabledHash) * 31;
        hash = (hash + addedHash) * 31;
        hash = ((this.targetType.hashCode() + hash) * 31 + this.tileNumber) * 31;
        // Long.hashCode folds the 64-bit target into an int as (int)(target ^ (target >>> 32))
        // before the icon is added.
        return (Long.hashCode(this.target) + hash) * 31 + this.icon;
    }

    @Override
    public String toString() {
        // The labels use the constructor parameter names, such as _name and _isAdded, rather than
        // the field names, and targetAvailable is left out.
        StringBuilder builder = DataBindingStrings.newBuilder("QuickTileItem(id=");
        builder.append(this.id);
        builder.append(", serviceId=");
        builder.append(this.serviceId);
        builder.append(", displayName=");
        builder.append(this.displayName);
        builder.append(", resourceName=");
        builder.append(this.resourceName);
        builder.append(", _name=");
        builder.append(this.name);
        builder.append(", _enabled=");
        builder.append(this.enabled);
        builder.append(", _isAdded=");
        builder.append(this.added);
        builder.append(", _targetType=");
        builder.append(this.targetType);
        builder.append(", tileNumber=");
        builder.append(this.tileNumber);
        builder.append(", _target=");
        builder.append(this.target);
        builder.append(", _icon=");
        return DataBindingStrings.appendAndFinish(builder, this.icon, ')');
    }
}
