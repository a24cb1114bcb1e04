/*
 * When invoked, starts a coroutine in the group detail activity's lifecycle scope that runs
 * GroupDetailLaunchBlock for that activity. It returns Unit at once without waiting. Because the
 * scope follows the activity's lifecycle, the coroutine is cancelled when the activity is
 * destroyed.
 */
package teldeza;

import app.fenlalia.groupDetail.GroupDetailLaunchBlock;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.fenlalia.groupDetail.GroupDetailActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class GroupDetailLaunchAction extends Lambda implements Function0 {
  public final GroupDetailActivity activity;

  @Override
  public Object invoke() {
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GroupDetailLaunchBlock(this.activity, null));
    return Unit.INSTANCE;
  }

  public GroupDetailLaunchAction(GroupDetailActivity activity) {
    super(0);
    this.activity = activity;
  }
}
