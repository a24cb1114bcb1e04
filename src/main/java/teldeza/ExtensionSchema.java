/*
 * Defines what a concrete schema provides for a message's extension fields: reading the field set
 * or a mutable field set, sizing and writing one entry, parsing an extension from a reader, and
 * making a message immutable.
 */
package teldeza;

import java.util.Map;

public abstract class ExtensionSchema<T extends ExtensionFieldSet.Descriptor<T>> {
    public abstract int computeEntrySize(Map.Entry<?, ?> extension);

    public abstract ExtensionFieldSet<T> getExtension(Object message);

    public abstract ExtensionFieldSet<T> getMutableExtension(Object message);

    public abstract void makeImmutable(Object message);

    public abstract boolean parseExtension(ProcessorApi reader);

    public abstract void serializeEntry(FieldWriter writer, Map.Entry<?, ?> extension);
}
