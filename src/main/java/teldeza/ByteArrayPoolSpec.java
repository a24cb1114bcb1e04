/*
 * Describes byte[] arrays to an array pool: size is the array length, new arrays come from new
 * byte[size], and each element takes one byte.
 */
package teldeza;

public final class ByteArrayPoolSpec implements ArrayPoolAdapter<byte[]> {

   @Override
   public int sizeOf(Object array) {
      return ((byte[]) array).length;
   }

   @Override
   public Object newArray(int size) {
      return new byte[size];
   }

   @Override
   public String getPoolName() {
      return "ByteArrayPool";
   }

   @Override
   public int getDataAlignment() {
      return 1;
   }
}
