/*
 * Reads a JSON number, multiplies it by scale and rounds to the nearest whole number.
 */
package teldeza;

public class IntegerParser implements ValueParser {
    public static final IntegerParser INSTANCE = new IntegerParser();

    @Override
    public Object parse(JsonInput reader, float scale) throws JsonReadException {
        // Example: 2.4 with scale 2 gives 4.8, which rounds to 5.
        return Math.round(JsonReaderUtils.readNumber(reader) * scale);
    }
}
