/*
 * Shared helpers for message code: a UTF-8 charset, one shared empty byte array, hash helpers for
 * booleans and longs, list and numbering interfaces, and mergeFrom2, which merges one message into
 * the builder obtained from another message's getOptions.
 */
package teldeza;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class ProtoUtil {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        ByteArrays.check(EMPTY_BYTES, 0, EMPTY_BYTES.length, false);
    }

    /**
     * An item that carries a number.
     */
    public interface Numbered {
        int getNumber();
    }

    public interface TypedMarker<T extends Numbered> {
    }

    public interface EmptyMarker {
    }

    /**
     * Extends RandomAccess, so indexed access is the expected way to walk these lists.
     */
    public interface ProtoList<E> extends List<E>, RandomAccess {
        boolean isModifiable();

        void makeImmutable();

        ProtoList<E> mutableCopyWithCapacity(int capacity);

    }

    public interface IntList extends ProtoList<Integer> {

    }

    public static int hashBoolean(boolean b) {
        // Same values Boolean.hashCode returns.
        return b ? 1231 : 1237;
    }

    public static int hashLong(long n) {
        // Folds the high 32 bits into the low ones, as Long.hashCode does; e.g. 0x100000001
        // becomes 0x100000000 after the xor with 1, whose low word is 0.
        return (int) (n ^ (n >>> 32));
    }

    public static Object mergeFrom2(Object message, Object other) {
        ProcessorApi.Builder builder = ((ProcessorApi) message).getOptions();
        ProcessorApi otherMessage = (ProcessorApi) other;
        BaseMessage.Builder baseBuilder = (BaseMessage.Builder) builder;
        Objects.requireNonNull(baseBuilder);
        GeneratedProto.Builder generatedBuilder = (GeneratedProto.Builder) baseBuilder;
        // other must be an instance of the class of the builder's default instance, or
        // IllegalArgumentException is thrown before anything is copied.
        if(!generatedBuilder.defaultInstance.getClass().isInstance(otherMessage)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        GeneratedProto generatedMessage = (GeneratedProto) otherMessage;

        // copyOnWrite runs first, so the merge writes into builder.instance as it stands after
        // that call; the result comes from buildPartial, not build.
        generatedBuilder.copyOnWrite();
        generatedBuilder.mergeInstance(generatedBuilder.instance, generatedMessage);
        return generatedBuilder.buildPartial();
    }


}
