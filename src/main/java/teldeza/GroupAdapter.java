/*
 * Shows light groups as draggable cards, with the base list adapter diffing updates on the app's
 * executors. Items are matched by id, and an item counts as unchanged only when it is equal to the
 * old one and has a nonzero icon. A drag move first goes through the move helper, then a coroutine
 * on the executors' scope reports the same positions to the controller. Each created binding gets
 * click and seek-bar listeners wired back to this adapter. bind sets the on/off animation frame,
 * the background and brightness visibility, and the progress from the item's state.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import timber.log.Timber;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GroupAdapter extends BaseListAdapter implements DraggableAdapter {

	public final AppExecutors appExecutors;
	public final Function1<GroupItemModel, Unit> onItemSelected;
	public final GroupListActions controller;

	public GroupAdapter(AppExecutors appExecutors, GroupListActions controller, Function1<? super GroupItemModel, Unit> onItemSelected) {
		// These are the diff rules handed to the base adapter. areContentsTheSame also logs every
		// comparison at debug level, with both group names and the equality result.
		super(appExecutors, new DiffUtil.ItemCallback() {
			@Override
			public boolean areContentsTheSame(Object obj, Object obj2) {
				GroupItemModel groupItemModel = (GroupItemModel) obj;
				GroupItemModel groupItemModel2 = (GroupItemModel) obj2;
				Intrinsics.checkNotNullParameter(groupItemModel, "oldItem");
				Intrinsics.checkNotNullParameter(groupItemModel2, "newItem");
				boolean areEqual = Intrinsics.areEqual(groupItemModel, groupItemModel2);
				// The message is built for every compared pair, so a large diff produces one debug
				// line per pair.
				String message = groupItemModel.groupName + " same as " + groupItemModel2.groupName + ": " + areEqual;
				Timber.d(message, new Object[0]);
				// A new item without an icon forces a rebind even when both models are equal.
				if (groupItemModel2.icon != 0 && areEqual) {
					return true;
				}
				return false;
			}

			// A changed card is rebound in its own view holder, so a card being dragged stays held.
			@Override
			public Object getChangePayload(Object oldItem, Object newItem) {
				return Unit.INSTANCE;
			}

			@Override
			public boolean areItemsTheSame(Object obj, Object obj2) {
				GroupItemModel groupItemModel = (GroupItemModel) obj;
				GroupItemModel groupItemModel2 = (GroupItemModel) obj2;
				Intrinsics.checkNotNullParameter(groupItemModel, "oldItem");
				Intrinsics.checkNotNullParameter(groupItemModel2, "newItem");
				// Identity is the id alone, so a renamed or toggled group counts as the same row
				// and is then checked by areContentsTheSame.
				return groupItemModel.id == groupItemModel2.id;
			}
		});
		Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
		Intrinsics.checkNotNullParameter(controller, "controller");
		this.appExecutors = appExecutors;
		this.controller = controller;
		this.onItemSelected = (Function1<GroupItemModel, Unit>) onItemSelected;
	}

	@Override
	public boolean onItemMove(int from, int to) {
		// The move helper handles the adapter side of the move first; the controller is told
		// afterwards, from a coroutine.
		ItemMoveHelper.onItemMoved(this, from, to);
		@DebugMetadata(c = "com.jalbenix.fenlalia.home.groups.GroupAdapter$onItemMove$1", f = "GroupAdapter.kt", l = {}, m = "invokeSuspend")
		final class OnItemMoveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
			@Override
			public final Object invokeSuspend(Object obj) {
				ResultKt.throwOnFailure(obj);
				GroupAdapter.this.controller.onItemMove(from, to);
				return Unit.INSTANCE;
			}

			@Override
			public Object invoke(Object value, Object continuation) {
				CoroutineScope coroutineScope = (CoroutineScope) value;
				Continuation<? super Unit> completion = (Continuation<? super Unit>) continuation;
				GroupAdapter adapter = GroupAdapter.this;
				int i = from;
				int j = to;
				if (completion != null) {
					completion.getContext();
				}
				Unit unit = Unit.INSTANCE;
				ResultKt.throwOnFailure(unit);
				adapter.controller.onItemMove(i, j);
				return unit;
			}

			// The two position arguments are not stored; the body reads the captured from and to
			// instead.
			public OnItemMoveCoroutine(int i, int i2, Continuation<? super OnItemMoveCoroutine> continuation) {
				super(2, (Continuation) continuation);
			}

			@Override
			public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
				return (Continuation<Unit>) (Continuation) new OnItemMoveCoroutine(from, to, (Continuation) continuation);
			}
		}
		// The returned Job is not kept, so nothing here waits for or cancels the controller call.
		BuildersKt.launch(this.appExecutors.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnItemMoveCoroutine(from, to, null));
		// The move is reported as handled no matter what the controller does later.
		return true;
	}

	@Override
	public void onItemDismiss(int position) {
	}

	@Override
	public ViewDataBinding onCreateBinding(ViewGroup viewGroup) {
		// The view is inflated without attaching it, because the RecyclerView attaches item views
		// itself.
		GroupItemBinding inflate = GroupItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false)");
		// Each listener is created once per inflated binding and receives the binding and this
		// adapter rather than an item, so listeners are not rebuilt on every bind.
		inflate.animationView.setOnClickListener(new GroupAnimationClickListener(inflate, this));
		// Progress changes and stop-tracking events go to two separate callbacks, which the
		// seek-bar adapter combines.
		inflate.sbGroupBrightness.setOnSeekBarChangeListener(new SeekBarChangeAdapter(new GroupSeekBarProgressCallback(inflate, this), new GroupSeekBarStopCallback(inflate, this)));
		inflate.card.setOnClickListener(new GroupCardClickListener(inflate, this));
		return inflate;
	}

	@Override
	public void bind(ViewDataBinding viewDataBinding, Object obj) {
		GroupItemBinding binding = (GroupItemBinding) viewDataBinding;
		GroupItemModel item = (GroupItemModel) obj;
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(item, "item");
		LightsState state = item.state;
		LottieAnimationView animationView = binding.animationView;
		Intrinsics.checkNotNullExpressionValue(animationView, "binding.animationView");
		Intrinsics.checkNotNullParameter(state, "state");
		Intrinsics.checkNotNullParameter(animationView, "view");
		boolean effectiveOn = state.effectiveOn;
		// This is the end frame for the on range 50..63; the off case replaces it with 13.
		int i = 63;
		// Limit the animation to its "on" or "off" frame range, then jump to the end frame
		if (effectiveOn) {
			animationView.setMaxFrame(63);
			animationView.setMinFrame(50);
		} else {
			animationView.setMinFrame(0);
			animationView.setMaxFrame(13);
		}
		// When off, the frame lands on 13, the last frame of the 0..13 range; when on, it stays at
		// 63, the last frame of 50..63.
		if (!effectiveOn) {
			if (effectiveOn) {
				throw new NoWhenBranchMatchedException();
			}
			i = 13;
		}
		animationView.setFrame(i);
		View background = binding.background;
		Intrinsics.checkNotNullExpressionValue(background, "binding.background");
		int visibility = 0;
		// 0 is View.VISIBLE and 8 is View.GONE, so the background shows only while the group is
		// effectively on.
		background.setVisibility(item.state.effectiveOn ? 0 : 8);
		View sbGroupBrightness = binding.sbGroupBrightness;
		Intrinsics.checkNotNullExpressionValue(sbGroupBrightness, "binding.sbGroupBrightness");
		// The brightness bar follows the same rule: it is gone, taking no space, while the group
		// is off.
		if (!item.state.effectiveOn) {
			visibility = 8;
		}
		sbGroupBrightness.setVisibility(visibility);
		// Progress is set even while the bar is hidden, so it is already right when the group
		// turns on.
		binding.sbGroupBrightness.setProgress(item.state.brightness);
		// Stores the item in the binding for the layout's own expressions.
		binding.setItem(item);
	}

}
