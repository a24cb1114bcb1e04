/*
 * Holds the JSON key names a JsonFieldReader matches when reading a font.
 */
package teldeza;

public class FontFields {
    public static final JsonFieldReader.FieldNames FONT_FIELD_NAMES = JsonFieldReader.FieldNames.of("fFamily", "fName", "fStyle", "ascent");
}
