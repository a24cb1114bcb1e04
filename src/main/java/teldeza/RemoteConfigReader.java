/*
 * Reads remote configuration as one map keyed by every parameter name that the fetched or default
 * config knows. Each key resolves to its fetched value, tagged 2, else to its default, tagged 1,
 * else to an empty value tagged 0, with a warning logged. For each key found in the fetched
 * config, every registered listener is queued on the manager's executor with that key and the
 * fetched source. toMapList turns a JSON array of objects into a list of string maps.
 */
package teldeza;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigReader {
    public final ConfigManager configManager;
    public final Executor executor;
    public final FileStore fetchedStore;
    public final FileStore listenerStore;
    public final FileStore defaultsStore;
    public final ConfigSettings settings;
    public final ConfigStorage storage;
    public final MetadataStore metadata;
    public final FetchBackoffStore rolloutSource;

    public RemoteConfigReader(Context context, FirebaseOptions firebaseOptions, ConfigSettings configSettings, ConfigStorage configStorage, Executor executor, FileStore fileStore, FileStore fileStore2, FileStore fileStore3, MetadataStore metadataStore, ConfigManager configManager, FetchBackoffStore rolloutSource) {
        this.settings = configSettings;
        this.storage = configStorage;
        this.executor = executor;
        this.listenerStore = fileStore;
        this.defaultsStore = fileStore2;
        this.fetchedStore = fileStore3;
        this.metadata = metadataStore;
        this.configManager = configManager;
        this.rolloutSource = rolloutSource;
    }

    /**
     * Each element must be a JSON object, or getJSONObject throws JSONException; each object
     * becomes a map from its keys to string values, and an empty array gives an empty list.
     */
    public static List<Map<String, String>> toMapList(JSONArray jSONArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            HashMap hashMap = new HashMap();
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            Iterator<String> itKeys = jSONObject.keys();
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                // getString coerces non-string values such as numbers and booleans to their text
                // form.
                hashMap.put(next, jSONObject.getString(next));
            }
            arrayList.add(hashMap);
        }
        return arrayList;
    }

    /**
     * Builds one entry per known key, with fetched values taking precedence. For example, key a
     * fetched as x with default y gives x tagged 2, and key b with only the default 5 gives 5
     * tagged 1.
     */
    public Map<String, ScalarAccessor> getAllValues() {
        String value;
        ScalarValue configValue;
        String value2;
        ConfigManager configManager = this.configManager;
        Objects.requireNonNull(configManager);
        // A set, so a key found in both sources appears once.
        HashSet hashSet = new HashSet();
        hashSet.addAll(ConfigManager.getKeys(configManager.fetched));
        hashSet.addAll(ConfigManager.getKeys(configManager.defaults));
        HashMap map = new HashMap();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            BridgeJsonSource bridgeJsonSourceGetSource = ConfigManager.getSource(configManager.fetched);
            String string = null;
            if (bridgeJsonSourceGetSource != null) {
                // A lookup that throws JSONException counts as missing from the fetched config,
                // and the key falls through to the defaults.
                try {
                    value = bridgeJsonSourceGetSource.json.getString(str);
                } catch (JSONException unused) {
                    value = null;
                }
            } else {
                value = null;
            }
            if (value != null) {
                BridgeJsonSource bridgeJsonSourceGetSource2 = ConfigManager.getSource(configManager.fetched);
                if (bridgeJsonSourceGetSource2 != null) {
                    // The listener list is locked only while tasks are queued; the listeners
                    // themselves run later on the manager's executor, once per key that has a
                    // fetched value.
                    synchronized (configManager.listeners) {
                        Iterator it2 = configManager.listeners.iterator();
                        while (it2.hasNext()) {
                            ConfigListener configListener = (ConfigListener) it2.next();
                            configManager.executor.execute(() -> configListener.accept(str, bridgeJsonSourceGetSource2));
                        }
                    }
                }
                configValue = new ScalarValue(value, 2);
            } else {
                BridgeJsonSource bridgeJsonSourceGetSource3 = ConfigManager.getSource(configManager.defaults);
                if (bridgeJsonSourceGetSource3 != null) {
                    try {
                        value2 = bridgeJsonSourceGetSource3.json.getString(str);
                    } catch (JSONException unused2) {
                        value2 = null;
                    }
                    string = value2;
                }
                if (string != null) {
                    configValue = new ScalarValue(string, 1);
                } else {
                    Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "FirebaseRemoteConfigValue", str));
                    // When neither source gives a string, an empty value tagged 0 is stored, so
                    // every key still has an entry.
                    configValue = new ScalarValue("", 0);
                }
            }
            map.put(str, configValue);
        }
        return map;
    }
}
