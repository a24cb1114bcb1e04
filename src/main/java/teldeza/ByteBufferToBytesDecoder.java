/*
 * Turns the byte buffer held by a ByteBufferSource into a byte-array resource. The buffer's
 * backing array is reused only when it is writable, array-backed and covers exactly the content;
 * otherwise the bytes are copied.
 */
package teldeza;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class ByteBufferToBytesDecoder implements ResourceDecoder<ByteBufferSource, byte[]> {

   @Override
   public Resource<byte[]> decode(Resource<ByteBufferSource> data, Options options) {
      ByteBufferSource source = data.get();
      ByteBuffer buffer = source.state.loader.decoder.getData().asReadOnlyBuffer();
      AtomicReference bufferRef = ByteBufferUtils.bufferRef;
      ByteBufferUtils.SafeArray safeArray;
      if (!buffer.isReadOnly() && buffer.hasArray()) {
         byte[] array = buffer.array();
         int arrayOffset = buffer.arrayOffset();
         int limit = buffer.limit();
         safeArray = new ByteBufferUtils.SafeArray(array, arrayOffset, limit);
      } else {
         safeArray = null;
      }
      byte[] bytes;
      // the backing array is used directly only when it covers exactly the buffer's content
      if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.length) {
         bytes = buffer.array();
      } else {
         // Reads through a separate read-only view, so the position of the source buffer is left
         // as it was.
         ByteBuffer readOnly = buffer.asReadOnlyBuffer();
         bytes = new byte[readOnly.limit()];
         ((Buffer) readOnly).position(0);
         readOnly.get(bytes);
      }
      ByteArrayResource resource = new ByteArrayResource(bytes);
      return resource;
   }
}
