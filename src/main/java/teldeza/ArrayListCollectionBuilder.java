/*
 * Collection builder for a given type token whose factory method returns a new empty ArrayList on
 * each call.
 */
package teldeza;

import java.util.ArrayList;
import java.util.Collection;

public class ArrayListCollectionBuilder extends AbstractCollectionBuilder {
   public ArrayListCollectionBuilder(TypeToken typeToken) {
      super(typeToken, null);
   }

   @Override
   public Collection createCollection() {
      return new ArrayList<>();
   }
}
