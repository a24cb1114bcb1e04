/*
 * Lists value kinds, each paired at construction with a default value; the enum and message kinds
 * carry null.
 */
package teldeza;

public enum JavaType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(fh0.a),
    ENUM(null),
    MESSAGE(null);

    private final Object defaultDefault;

    JavaType(Object obj) {
        this.defaultDefault = obj;
    }
}
