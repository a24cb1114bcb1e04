package teldeza;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.fenlalia.groupDetail.GroupDetailActivity;
import kotlin.jvm.internal.Lambda;

public final class GroupDetailLaunchAction extends Lambda implements Function0 {
  public final GroupDetailActivity activity;

  @Override
  public Object invoke() {
    // The launch block runs in the activity's lifecycle scope.
    Coroutines.launch(
        LifecycleScopes.getLifecycleScope(this.activity), null,
        null, new GroupDetailLaunchBlock(this.activity, null), 3,
        null);
    return Unit.INSTANCE;
  }

  public GroupDetailLaunchAction(GroupDetailActivity activity) {
    super(0);
    this.activity = activity;
  }
}
