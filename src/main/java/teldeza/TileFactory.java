/*
 * Turns stored quick-settings tiles into display items. Each tile's number is read from the digits
 * in its service id, and that number drives visibility, the display name and the icon. buildTile
 * parses the number, asks shouldShow whether the tile is visible, and asks resourceFor for its
 * drawable. emptyTile and fromService make a placeholder item for a slot that has no stored row.
 */
package teldeza;

import app.fenlalia.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TileFactory {
    public final Context context;
    public final ReservedMarker billingRules;
    public final ResourceNameMapper resourceNameMapper;
    /**
     * There are fifteen slot ids, and each ends in its slot number. buildTile reads that number
     * back.
     */
    public final List<String> quickSettingsTileIds = CollectionsKt.listOf(new String[]{"quickSettingsTile1", "quickSettingsTile2", "quickSettingsTile3", "quickSettingsTile4", "quickSettingsTile5", "quickSettingsTile6", "quickSettingsTile7", "quickSettingsTile8", "quickSettingsTile9", "quickSettingsTile10", "quickSettingsTile11", "quickSettingsTile12", "quickSettingsTile13", "quickSettingsTile14", "quickSettingsTile15"});

    public TileFactory(Context context, ReservedMarker billingRules, ResourceNameMapper resourceNameMapper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(billingRules, "billingRules");
        Intrinsics.checkNotNullParameter(resourceNameMapper, "resourceNameMapper");
        this.context = context;
        this.billingRules = billingRules;
        this.resourceNameMapper = resourceNameMapper;
    }

    /**
     * Tiles 1 and 2 are always shown. Higher numbers are shown only when unlockAll is set, so
     * number 3 with unlockAll false is hidden.
     */
    public final boolean shouldShow(int number, boolean unlockAll) {
        Objects.requireNonNull(this.billingRules);
        return unlockAll || number <= 2;
    }

    /**
     * True gives the lightbulb outline drawable and false gives the open-lock drawable.
     */
    public final int iconFor(boolean hasResourceMapping) {
        return hasResourceMapping ? R.drawable.ic_lightbulb_outline_black_24dp : R.drawable.ic_lock_open_white_24dp;
    }

    public final int resourceFor(String itemResourceName, boolean hasResourceMapping, boolean showTile) {
        Intrinsics.checkNotNullParameter(itemResourceName, "itemResourceName");
        // The tile's own mapped drawable is used when mapping is on or the tile is shown. Only a
        // hidden tile without mapping falls back to iconFor(false), the open-lock icon.
        return hasResourceMapping ? this.resourceNameMapper.getDrawableId(itemResourceName) : (showTile ? this.resourceNameMapper.getDrawableId(itemResourceName) : iconFor(showTile));
    }

    public final QuickTileItem buildTile(QuickTile quickTile, boolean unlockAll, boolean hasResourceMapping) {
        Intrinsics.checkNotNullParameter(quickTile, "quickTile");
        String str = quickTile.quickTileId;
        Intrinsics.checkNotNullParameter(str, "serviceId");
        Intrinsics.checkNotNullParameter("\\d+", "pattern");
        Pattern nativePattern = Pattern.compile("\\d+");
        Intrinsics.checkNotNullExpressionValue(nativePattern, "Pattern.compile(pattern)");
        Intrinsics.checkNotNullParameter(nativePattern, "nativePattern");
        Intrinsics.checkNotNullParameter(str, "input");
        Matcher nativeMatcher = nativePattern.matcher(str);
        Intrinsics.checkNotNullExpressionValue(nativeMatcher, "nativePattern.matcher(input)");
        Integer parsedNumber = null;
        // The search starts at index 0 and takes only the first run of digits, so
        // "quickSettingsTile12" yields 12.
        Matcher match = !nativeMatcher.find(0) ? null : nativeMatcher;
        if (match != null) {
            String digits = match.group();
            Intrinsics.checkNotNullExpressionValue(digits, "matchResult.group()");
            parsedNumber = Integer.parseInt(digits);
        }

        // An id without digits leaves parsedNumber null, and this check throws before any item is
        // built. A digit run too large for int makes parseInt throw instead.
        Intrinsics.checkNotNull(parsedNumber);
        int number = parsedNumber;
        boolean showTile = this.shouldShow(number, unlockAll);
        int resource = this.resourceFor(quickTile.resourceName, hasResourceMapping, showTile);
        long id = quickTile.id;
        String name = quickTile.name;
        // The display name is the tile string resource formatted with the parsed number, not the
        // stored name.
        String tileName = this.context.getString(R.string.tile, new Object[]{number});
        String serviceId = quickTile.quickTileId;
        long target = quickTile.targetId;
        // The item's locked flag is copied directly from the stored enabled field.
        boolean locked = quickTile.enabled;
        String quickTileItemResourceName = quickTile.resourceName;
        TargetType quickTileItemTargetType = quickTile.targetType;
        Intrinsics.checkNotNullExpressionValue(tileName, "getString(R.string.tile, number)");
        return new QuickTileItem(id, serviceId, tileName, quickTileItemResourceName, name, showTile, locked, quickTileItemTargetType, number, target, resource);
    }

    /** The edit screen's form of a stored tile: shown, with its own icon. */
    public final QuickTileItem create(QuickTile quickTile) {
        return buildTile(quickTile, true, true);
    }

    public final QuickTileItem create(QuickTile quickTile, boolean serviceEnabled, boolean hiddenInfo) {
        // serviceEnabled is passed as unlockAll, and hiddenInfo is passed as hasResourceMapping.
        return buildTile(quickTile, serviceEnabled, hiddenInfo);
    }

    /** The tile of a slot that has no stored row yet: no target, no name, the bulb icon. */
    public final QuickTile emptyTile(String serviceId) {
        // The icon is stored as a resource name, mapped back from the bulb drawable id.
        // resourceFor later turns that name into a drawable id again.
        return new QuickTile(0L, serviceId, 0L, TargetType.Group, "", false, this.resourceNameMapper.getResourceName(iconFor(true)));
    }

    public final QuickTileItem fromService(String serviceId) {
        // The serviceId must contain digits, or buildTile throws. Because create forces both flags
        // on, the placeholder is always shown and draws from the bulb's resource name.
        return create(emptyTile(serviceId));
    }
}
