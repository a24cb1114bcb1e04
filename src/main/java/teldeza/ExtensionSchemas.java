package teldeza;

public final class ExtensionSchemas {
    public static final ExtensionSchema<?> lite = new LiteExtensionSchema();
    public static final ExtensionSchema<?> full;

    // The full schema only exists when the full protobuf runtime is on the classpath.
    static {
        ExtensionSchema<?> extensionSchema = null;
        try {
            extensionSchema = (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
        }
        // Any failure to load or construct the class leaves full null, so callers must expect a
        // null full schema.
        full = extensionSchema;
    }
}
