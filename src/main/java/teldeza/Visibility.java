/*
 * Named visibility level with a public API flag. getDisplayName and toString both report the name,
 * and normalize returns the same instance unless a subclass overrides it. compareTo ranks two
 * levels by their entries in Visibilities.ORDERED_VISIBILITIES.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public abstract class Visibility {
   public final String name;
   public final boolean isPublicApi;

   public Visibility(String name, boolean isPublicApi) {
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.isPublicApi = isPublicApi;
   }

   // Returns the rank difference, or null when either side is unranked or both rank the same
   public Integer compareTo(Visibility visibility) {
      Intrinsics.checkNotNullParameter(visibility, "visibility");
      Integer result;
      if (this == visibility) {
         result = 0;
      } else {
         Map<Visibility, Integer> ordering = Visibilities.ORDERED_VISIBILITIES;
         Integer thisRank = ordering.get(this);
         Integer otherRank = ordering.get(visibility);
         // Ranks 3 and 1 give 2; equal ranks, or a level missing from the map, give null. Only the
         // same instance gives 0.
         result = thisRank != null && otherRank != null && !Intrinsics.areEqual(thisRank, otherRank)
                 ? Integer.valueOf(thisRank.intValue() - otherRank.intValue()) : null;
      }
      return result;
   }

   public String getDisplayName() {
      return this.name;
   }

   @Override
   public final String toString() {
      return this.getDisplayName();
   }

   public Visibility normalize() {
      return this;
   }
}
