/*
 * Shows a short snackbar reporting whether a scene was activated or removed, with the scene name
 * formatted into a localized string. Each call chooses a success or error snackbar from the return
 * code and leaves the display to SnackbarFactory. The stored context is used only to resolve
 * strings.
 */
package teldeza;

import app.fenlalia.R;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

public final class FlashBarMessenger {
  public final Context context;

  public FlashBarMessenger(Context context) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  /**
   * Forwards to showActivationResult, so it shows only activation messages.
   */
  public final void show(View view, ReturnCode actionReturnCode, String sceneName) {
    showActivationResult(view, actionReturnCode, sceneName);
  }

  public final void showActivationResult(View view,
      ReturnCode actionReturnCode, String sceneName) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(actionReturnCode, "actionReturnCode");
    Intrinsics.checkNotNullParameter(sceneName, "sceneName");
    // Only SUCCESS counts as success. Every other return code, HUE_API_ERROR included, gets the
    // error snackbar with the errorActivatingScene text.
    if(actionReturnCode == ReturnCode.SUCCESS)
      SnackbarFactory.INSTANCE.showSuccess(view, false,
          context.getString(R.string.activatedScene, sceneName), FenlaLiaSnackbar.Duration.LENGTH_SHORT, null,
          null);
    else
      SnackbarFactory.INSTANCE.showError(view, false,
          context.getString(R.string.errorActivatingScene, sceneName), FenlaLiaSnackbar.Duration.LENGTH_SHORT,
          null, null);
  }

  public final void showRemovalResult(View view, ReturnCode actionReturnCode,
      String sceneName) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(actionReturnCode, "actionReturnCode");
    Intrinsics.checkNotNullParameter(sceneName, "sceneName");
    // Removal uses the same split: SUCCESS shows removedScene, and any other code shows
    // errorRemovingScene.
    if(actionReturnCode == ReturnCode.SUCCESS)
      SnackbarFactory.INSTANCE.showSuccess(view, false,
          context.getString(R.string.removedScene, sceneName), FenlaLiaSnackbar.Duration.LENGTH_SHORT, null,
          null);
    else
      SnackbarFactory.INSTANCE.showError(view, false,
          context.getString(R.string.errorRemovingScene, sceneName), FenlaLiaSnackbar.Duration.LENGTH_SHORT,
          null, null);
  }
}
