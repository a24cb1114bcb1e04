/*
 * Builds static lookup tables that link eight built-in Kotlin property names (enum name and
 * ordinal, collection and map size, char sequence length, map keys, values and entries) to
 * identifiers such as size, keySet and entrySet. The static initializer fills propertyToJavaName
 * first. From that one map it derives a reverse index from identifier to property short names, the
 * set of full property names and the set of short names. All four tables are computed once, when
 * the class loads.
 */
package teldeza;

import kotlin.Pair;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BuiltinSpecialProperties {
    public static final Map<FqName, ArgumentKey> propertyToJavaName;
    public static final Map<ArgumentKey, List<ArgumentKey>> javaNameToPropertyNames;
    public static final Set<FqName> propertyNames;
    public static final Set<ArgumentKey> javaNames;
    public static final BuiltinSpecialProperties INSTANCE = new BuiltinSpecialProperties();

    static {
        // The array has one slot per pair, so adding a property means enlarging it.
        Pair[] pairs = new Pair[8];
        RawFqName enumName = BuiltinNames.Names.enumName;
        FqName enumNameProperty = KotlinUtils.rawChild(enumName, "name");
        ArgumentKey nameIdentifier = ArgumentKey.identifier("name");
        pairs[0] = new Pair<>(enumNameProperty, nameIdentifier);
        FqName enumOrdinalProperty = KotlinUtils.rawChild(enumName, "ordinal");
        ArgumentKey ordinalIdentifier = ArgumentKey.identifier("ordinal");
        pairs[1] = new Pair<>(enumOrdinalProperty, ordinalIdentifier);
        FqName collectionSizeProperty = KotlinUtils.child(BuiltinNames.Names.collection, "size");
        ArgumentKey collectionSizeIdentifier = ArgumentKey.identifier("size");
        pairs[2] = new Pair<>(collectionSizeProperty, collectionSizeIdentifier);
        FqName map = BuiltinNames.Names.map;
        FqName mapSizeProperty = KotlinUtils.child(map, "size");
        ArgumentKey mapSizeIdentifier = ArgumentKey.identifier("size");
        pairs[3] = new Pair<>(mapSizeProperty, mapSizeIdentifier);
        FqName lengthProperty = KotlinUtils.rawChild(BuiltinNames.Names.charSequence, "length");
        ArgumentKey lengthIdentifier = ArgumentKey.identifier("length");
        pairs[4] = new Pair<>(lengthProperty, lengthIdentifier);
        FqName keysProperty = KotlinUtils.child(map, "keys");
        ArgumentKey keySetIdentifier = ArgumentKey.identifier("keySet");
        pairs[5] = new Pair<>(keysProperty, keySetIdentifier);
        FqName valuesProperty = KotlinUtils.child(map, "values");
        ArgumentKey valuesIdentifier = ArgumentKey.identifier("values");
        pairs[6] = new Pair<>(valuesProperty, valuesIdentifier);
        FqName entriesProperty = KotlinUtils.child(map, "entries");
        ArgumentKey entrySetIdentifier = ArgumentKey.identifier("entrySet");
        pairs[7] = new Pair<>(entriesProperty, entrySetIdentifier);
        Map<FqName, ArgumentKey> properties = CollectionHelpers.mapOf(pairs);
        propertyToJavaName = properties;
        Set<Map.Entry<FqName, ArgumentKey>> entrySet = properties.entrySet();
        // The list is sized from the entry count, with 10 as the fallback when the collection's
        // size is unknown.
        ArrayList<Pair> arrayList = new ArrayList<>(KotlinUtils.collectionSizeOrDefault(entrySet, 10));
        for (Map.Entry<FqName, ArgumentKey> entry : entrySet) {
            arrayList.add(new Pair<>(entry.getKey().shortName(), entry.getValue()));
        }
        // Groups the property short names by their Java name
        Map<ArgumentKey, List<ArgumentKey>> grouped = new LinkedHashMap<>();
        for (Pair pair : arrayList) {
            ArgumentKey javaName = (ArgumentKey) pair.second;
            List<ArgumentKey> names = grouped.get(javaName);
            if (names == null) {
                names = new ArrayList<>();
                grouped.put(javaName, names);
            }
            // Example: collection size and map size both map to "size", so the list under "size"
            // ends up holding two "size" short names.
            names.add((ArgumentKey) pair.first);
        }
        // LinkedHashMap keeps the identifiers in the order they were first seen in the entry set.
        javaNameToPropertyNames = grouped;
        Set<FqName> keySet = propertyToJavaName.keySet();
        // This is the key set view of propertyToJavaName, not a separate copy.
        propertyNames = keySet;
        Collection<ArgumentKey> shortNames = new ArrayList<>(KotlinUtils.collectionSizeOrDefault(keySet, 10));
        Iterator<FqName> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            shortNames.add(iterator.next().shortName());
        }
        // Duplicates collapse here: the two "size" short names become one entry, so this set holds
        // fewer names than there are pairs.
        javaNames = CollectionHelpers.toSet(shortNames);
    }

}
