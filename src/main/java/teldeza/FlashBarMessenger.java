package teldeza;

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

  public final void showActivationResult(View view,
      ReturnCode actionReturnCode, String sceneName) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(actionReturnCode, "actionReturnCode");
    Intrinsics.checkNotNullParameter(sceneName, "sceneName");
    // Only SUCCESS shows the normal snackbar. Any other return code shows the error snackbar.
    // sceneName is formatted into the text either way.
    if(actionReturnCode == ReturnCode.SUCCESS)
      SnackbarFactory.show$default(SnackbarFactory.INSTANCE, view, false,
          context.getString(StringIds.activatedScene, sceneName), null, null,
          null, 56);
    else
      SnackbarFactory.showError$default(SnackbarFactory.INSTANCE, view, false,
          context.getString(StringIds.errorActivatingScene, sceneName), null,
          null, null, 56);
  }

  public final void showRemovalResult(View view, ReturnCode actionReturnCode,
      String sceneName) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(actionReturnCode, "actionReturnCode");
    Intrinsics.checkNotNullParameter(sceneName, "sceneName");
    // Same rule as for activation: only SUCCESS counts as a successful removal.
    if(actionReturnCode == ReturnCode.SUCCESS)
      SnackbarFactory.show$default(SnackbarFactory.INSTANCE, view, false,
          context.getString(StringIds.removedScene, sceneName), null, null,
          null, 56);
    else
      SnackbarFactory.showError$default(SnackbarFactory.INSTANCE, view, false,
          context.getString(StringIds.errorRemovingScene, sceneName), null,
          null, null, 56);
  }
}
