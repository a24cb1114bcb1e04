/*
 * Turns an array of strings back into a byte array. A zero char at the start of the first string
 * selects the form where each char gives one byte. Any other input is read as seven bits per char
 * and repacked into eight-bit bytes, and a leading max char is stripped first.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public class StringTableCodec {
    static {
        String property = null;
        try {
            property = System.getProperty("kotlin.jvm.serialization.use8to7");
        } catch (SecurityException e) {}
        "true".equals(property);
    }

    public static byte[] decodeBytes(String[] data) {
        // An empty array or an empty first string skips the marker check and goes straight to
        // seven-bit decoding, keeping all strings.
        if (data.length > 0 && !data[0].isEmpty()) {
            char marker = data[0].charAt(0);
            if (marker == '\0') {
                // plain encoding: every char holds one byte
                String[] strings = dropMarker(data);
                Intrinsics.checkNotNullParameter(strings, "strings");
                int totalLength = 0;
                for (String s : strings) {
                    totalLength += s.length();
                }
                byte[] result = new byte[totalLength];
                int count = strings.length;
                int stringIndex = 0;
                int outIndex = 0;
                while (stringIndex < count) {
                    String s = strings[stringIndex];
                    stringIndex++;
                    int last = s.length() - 1;
                    if (last >= 0) {
                        int charIndex = 0;
                        while (true) {
                            int nextChar = charIndex + 1;
                            int nextOut = outIndex + 1;
                            result[outIndex] = (byte) s.charAt(charIndex);
                            if (charIndex == last) {
                                outIndex = nextOut;
                                break;
                            }
                            charIndex = nextChar;
                            outIndex = nextOut;
                        }
                    }
                }
                return result;
            }
            // The max-char marker is only stripped; decoding then follows the same path as
            // unmarked input.
            if (marker == '\uffff') {
                data = dropMarker(data);
            }
        }
        int count = data.length;
        int totalLength = 0;
        for (int index = 0; index < count; index++) {
            totalLength += data[index].length();
        }
        byte[] bytes = new byte[totalLength];
        int stringCount = data.length;
        int byteIndex = 0;
        for (int stringIndex = 0; stringIndex < stringCount; stringIndex++) {
            String s = data[stringIndex];
            int length = s.length();
            int charIndex = 0;
            while (charIndex < length) {
                bytes[byteIndex] = (byte) s.charAt(charIndex);
                charIndex++;
                byteIndex++;
            }
        }
        for (int index = 0; index < totalLength; index++) {
            // Adding 127 and masking to seven bits lowers each value by one modulo 128. For
            // example, a char of 65 gives 64, and a char of 0 gives 127.
            bytes[index] = (byte) (bytes[index] + 127 & 0x7f);
        }
        // pack the 7-bit values back into 8-bit bytes
        int resultLength = totalLength * 7 / 8;
        byte[] result = new byte[resultLength];
        // Every eight seven-bit values fill seven bytes, and leftover bits short of a full byte
        // are dropped. For example, 10 chars give 70 / 8 = 8 bytes.
        int sourceIndex = 0;
        int shift = 0;
        for (int resultIndex = 0; resultIndex < resultLength; resultIndex++) {
            int low = (bytes[sourceIndex] & 0xff) >>> shift;
            sourceIndex++;
            byte next = bytes[sourceIndex];
            int nextShift = shift + 1;
            // The low bits come from the current value shifted right by shift, and the high bits
            // are the low shift + 1 bits of the next value. At shift 0 this is all seven bits of
            // one value plus one bit of the next.
            result[resultIndex] = (byte) (low + ((next & (1 << nextShift) - 1) << 7 - shift));
            // At shift 6, all seven bits of the next value have been used, so that value is
            // skipped and a new group of eight begins.
            if (shift == 6) {
                sourceIndex++;
                shift = 0;
            } else {
                shift = nextShift;
            }
        }
        return result;
    }

    public static String[] dropMarker(String[] data) {
        // Works on a copy so the caller's array keeps its marker. It needs a non-empty array with
        // a non-empty first string, which the caller checks beforehand.
        String[] copy = (String[]) data.clone();
        copy[0] = copy[0].substring(1);
        return copy;
    }
}
