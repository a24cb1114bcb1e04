package teldeza;

public final class MapFieldSchemas {
    /**
     * May be null, so callers must check it or use LITE_SCHEMA.
     */
    public static final MapFieldHelper FULL_SCHEMA = loadSchemaIfPossible();
    public static final MapFieldHelper LITE_SCHEMA = new LiteMapFieldHelper();

    // Returns null when the full protobuf runtime is not on the classpath.
    private static MapFieldHelper loadSchemaIfPossible() {
        try {
            // Any failure, not only a missing class, yields null.
            return (MapFieldHelper) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
