/*
 * Immutable spinner entry with an id, a title and an optional icon, with value equality and a
 * readable toString.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerItem {
  public final long id;

  public final String title;

  public final Integer icon;

  public SpinnerItem(long id, String title, Integer icon) {
    Intrinsics.checkNotNullParameter(title, "title");
    this.id = id;
    this.title = title;
    this.icon = icon;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SpinnerItem)) {
      return false;
    }
    SpinnerItem spinnerItem = (SpinnerItem) obj;
    return this.id == spinnerItem.id && Intrinsics.areEqual(this.title, spinnerItem.title) && Intrinsics.areEqual(this.icon, spinnerItem.icon);
  }

  @Override
  public int hashCode() {
    // folds the title into the running hash of the id
    int hashCode = DataBindingStrings.hashStep(this.title, Long.hashCode(this.id) * 31, 31);
    Integer iconValue = this.icon;
    // A null icon adds 0, which matches equals, where two null icons count as equal.
    return hashCode + (iconValue == null ? 0 : iconValue.hashCode());
  }

  @Override
  public String toString() {
    // For example, id 3 with title Living and no icon prints CustomSpinnerAdapterItem(id=3,
    // title=Living, icon=null).
    StringBuilder sb = DataBindingStrings.builderWith("CustomSpinnerAdapterItem(id=");
    sb.append(this.id);
    sb.append(", title=");
    sb.append(this.title);
    sb.append(", icon=");
    sb.append(this.icon);
    sb.append(')');
    return sb.toString();
  }
}
