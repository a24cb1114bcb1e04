/*
 * Converts bridge configuration objects, enum values and picture rectangles to and from the
 * strings or integers they are stored as. One Moshi instance, built once in the static
 * initializer, backs every JSON conversion. The whitelist map adapter is built there too, while
 * the other JSON methods ask moshi for an adapter on each call. Serialising maps null to an empty
 * string, and parsing maps null or an empty string back to null, so a missing value round-trips as
 * null. The JSON parsers pass on the IOException that Moshi throws for malformed input.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import kotlin.text.StringsKt;
import app.fenlalia.hueApi.domain.entities.bridge.ConfigBackup;
import app.fenlalia.hueApi.domain.entities.bridge.ConfigSoftwareUpdate;
import app.fenlalia.hueApi.domain.entities.bridge.ConfigSoftwareUpdate2;
import app.fenlalia.hueApi.domain.entities.bridge.InternetServices;
import app.fenlalia.hueApi.domain.entities.bridge.PortalState;
import app.fenlalia.hueApi.domain.entities.bridge.WhiteListItem;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class JsonCodec {
    public static final Moshi moshi;
    public static final JsonAdapter<Map<String, WhiteListItem>> whiteListAdapter;

    static {
        JsonAdapter<Map<String, WhiteListItem>> adapter;
        Moshi.Builder builder = new Moshi.Builder();
        Moshi instance = builder.build();
        moshi = instance;
        Class<String> stringClass = String.class;
        Class mapKClass = Map.class;
        ParameterizedType listOfStrings = Types.newParameterizedType(List.class, new Type[]{stringClass});
        JsonAdapter adapter3 = instance.adapter(listOfStrings);
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(type)");
        // Builds the reflective type Map<String, WhiteListItem> so Moshi can produce an adapter
        // that knows the value type, which a plain Map.class would not carry.
        ParameterizedType mapType = Types.newParameterizedType(mapKClass, new Type[]{stringClass, WhiteListItem.class});
        adapter = instance.adapter(mapType);
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(whiteListType)");
        whiteListAdapter = adapter;
    }

    public static final String whiteListToJson(Map<String, WhiteListItem> whiteList) {
        // An empty map is written as an empty string rather than a JSON object, so after a round
        // trip through jsonToWhiteList it comes back as null, not as an empty map.
        if (whiteList != null && !whiteList.isEmpty()) {
            return whiteListAdapter.toJson(whiteList);
        }
        return "";
    }

    public static final Map<String, WhiteListItem> jsonToWhiteList(String json) throws IOException {
        if (json != null && !json.isEmpty()) {
            return whiteListAdapter.fromJson(json);
        }
        return null;
    }

    public static final String softwareUpdateToJson(ConfigSoftwareUpdate src) {
        // The same pattern repeats for the software update, second software update, backup, portal
        // state and internet services types: null gives an empty string, and otherwise Moshi
        // writes the object.
        JsonAdapter adapter = moshi.adapter(ConfigSoftwareUpdate.class);
        if (src == null) {
            return "";
        }
        String json = adapter.toJson(src);
        Intrinsics.checkNotNullExpressionValue(json, "jsonAdapter.toJson(update)");
        return json;
    }

    public static final ConfigSoftwareUpdate jsonToSoftwareUpdate(String json) throws IOException {
        JsonAdapter adapter = moshi.adapter(ConfigSoftwareUpdate.class);
        // Both null and an empty string count as absent, matching the empty string that
        // softwareUpdateToJson writes for null.
        if (json == null || json.length() == 0) {
            return null;
        }
        return (ConfigSoftwareUpdate)adapter.fromJson(json);
    }

    public static final String softwareUpdate2ToJson(ConfigSoftwareUpdate2 src) {
        JsonAdapter adapter = moshi.adapter(ConfigSoftwareUpdate2.class);
        if (src == null) {
            return "";
        }
        String json = adapter.toJson(src);
        Intrinsics.checkNotNullExpressionValue(json, "jsonAdapter.toJson(update)");
        return json;
    }

    public static final ConfigSoftwareUpdate2 jsonToSoftwareUpdate2(String json) throws IOException {
        JsonAdapter adapter = moshi.adapter(ConfigSoftwareUpdate2.class);
        if (json == null || json.length() == 0) {
            return null;
        }
        return (ConfigSoftwareUpdate2)adapter.fromJson(json);
    }

    public static final String configBackupToJson(ConfigBackup src) {
        JsonAdapter adapter = moshi.adapter(ConfigBackup.class);
        if (src == null) {
            return "";
        }
        String json = adapter.toJson(src);
        Intrinsics.checkNotNullExpressionValue(json, "jsonAdapter.toJson(backup)");
        return json;
    }

    public static final ConfigBackup jsonToConfigBackup(String json) throws IOException {
        JsonAdapter adapter = moshi.adapter(ConfigBackup.class);
        if (json == null || json.length() == 0) {
            return null;
        }
        return (ConfigBackup)adapter.fromJson(json);
    }

    public static final String portalStateToJson(PortalState src) {
        JsonAdapter adapter = moshi.adapter(PortalState.class);
        if (src == null) {
            return "";
        }
        String json = adapter.toJson(src);
        Intrinsics.checkNotNullExpressionValue(json, "jsonAdapter.toJson(state)");
        return json;
    }

    public static final PortalState jsonToPortalState(String json) throws IOException {
        JsonAdapter adapter = moshi.adapter(PortalState.class);
        if (json == null || json.length() == 0) {
            return null;
        }
        return (PortalState)adapter.fromJson(json);
    }

    public static final String internetServicesToJson(InternetServices src) {
        JsonAdapter adapter = moshi.adapter(InternetServices.class);
        if (src == null) {
            return "";
        }
        String json = adapter.toJson(src);
        Intrinsics.checkNotNullExpressionValue(json, "jsonAdapter.toJson(services)");
        return json;
    }

    public static final InternetServices jsonToInternetServices(String json) throws IOException {
        JsonAdapter adapter = moshi.adapter(InternetServices.class);
        if (json == null || json.length() == 0) {
            return null;
        }
        return (InternetServices)adapter.fromJson(json);
    }

    public static final Integer targetTypeToInteger(TargetType src) {
        if (src == null) {
            return null;
        }
        return Integer.valueOf(src.getValue());
    }

    public static final TargetType integerToTargetType(Integer src) {
        if (src == null) {
            return null;
        }
        // Scans the TargetType constants in declaration order and returns the first whose getValue
        // equals the integer. An integer that no constant carries yields null rather than an
        // exception.
        TargetType result = null;
        int intVal = src.intValue();
        TargetType[] values = TargetType.values();
        int i = 0;
        while (i < values.length) {
            TargetType n = values[i];
            boolean match = n.getValue() == intVal;
            if (match) {
                result = n;
                break;
            }
            i++;
        }
        return result;
    }

    public static final LightMode stringToLightMode(String src) {
        // An empty string is treated like null, so LightMode.Companion.fromValue only sees
        // non-empty text.
        if (src == null || src.length() == 0) {
            return null;
        }
        return LightMode.Companion.fromValue(src);
    }

    public static final Integer hueListTypeToInteger(HueListType src) {
        if (src == null) {
            return null;
        }
        return Integer.valueOf(src.toInt());
    }

    public static final Integer filterTypeToInteger(FilterType src) {
        if (src == null) {
            return null;
        }
        return Integer.valueOf(src.getValue());
    }

    public static final String pictureRectToString(PictureRect src) {
        if (src == null) {
            return "";
        }
        // Writes left,top,right,bottom with no spaces: a rectangle of 10, 20, 30, 40 becomes
        // "10,20,30,40", the layout stringToPictureRect reads back.
        StringBuilder sb = new StringBuilder();
        sb.append(src.left);
        sb.append(',');
        sb.append(src.top);
        sb.append(',');
        sb.append(src.right);
        sb.append(',');
        sb.append(src.bottom);
        return sb.toString();
    }

    public static final PictureRect stringToPictureRect(String json) {
        List parts;
        if (json == null || json.length() == 0) {
            return null;
        }
        String[] delimiters = {","};
        // Splits on every comma, case-sensitive with limit 0 meaning no limit, so "10,20,30,40"
        // gives four parts parsed in the same order. Fewer than four parts throws
        // IndexOutOfBoundsException, and parts after the fourth are ignored. A part with spaces or
        // non-digits, such as " 20", throws NumberFormatException because nothing is trimmed.
        parts = StringsKt.split(json, delimiters, false, 0);
        Integer armA = Integer.parseInt((String)parts.get(0));
        Integer armB = Integer.parseInt((String)parts.get(1));
        Integer armC = Integer.parseInt((String)parts.get(2));
        Integer armD = Integer.parseInt((String)parts.get(3));
        return new PictureRect(armA, armB, armC, armD);
    }

    public static final String groupTypeToString(ResourceType groupType) {
        // Unlike the other converters, these three reject null through Intrinsics, which throws
        // instead of returning null.
        Intrinsics.checkNotNullParameter(groupType, "groupType");
        return groupType.getValue();
    }

    public static final ResourceType groupTypeFromString(String groupType) {
        Intrinsics.checkNotNullParameter(groupType, "groupType");
        return ResourceType.Companion.fromValue(groupType);
    }

    public static final GroupClass groupClassFromString(String groupClass) {
        Intrinsics.checkNotNullParameter(groupClass, "groupClass");
        return GroupClass.Companion.fromValue(groupClass);
    }
}
