/*
 * Callbacks for an item being selected and for dismissal.
 */
package teldeza;

public interface SceneListener {
  void onItemSelected(SelectionItem item);

  void onDismiss();
}
