/*
 * List adapter for light rows: onCreateBinding inflates each row once and wires its click and seek
 * bar listeners, and bind pushes a LightItemModel into the row each time a model is shown. Rows
 * count as the same item when their models are equal, while contents count as unchanged only for
 * the very same model instance. The three callbacks are kept on the adapter, which each listener
 * receives.
 */
package teldeza;

import app.fenlalia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.recyclerview.widget.DiffUtil;

public final class LightItemAdapter extends BaseListAdapter {
    public final Function1<LightItemModel, Unit> onToggle;
    public final Function1<LightItemModel, Unit> onSelect;
    public final Function2<Integer, LightItemModel, Unit> onBrightnessChanged;

    public LightItemAdapter(
            AppExecutors appExecutors,
            final Function1<? super LightItemModel, Unit> function1,
            final Function1<? super LightItemModel, Unit> function12,
            final Function2<? super Integer, ? super LightItemModel, Unit> function2
    ) {
        super(appExecutors, new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(Object o, Object o2) {
                LightItemModel oldItem = (LightItemModel) o;
                LightItemModel newItem = (LightItemModel) o2;
                RuntimeChecks.checkParameter(oldItem, "oldItem");
                RuntimeChecks.checkParameter(newItem, "newItem");
                // Identity is full model equality, so a light whose state changes yields a
                // different item rather than an update of the same one.
                return RuntimeChecks.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Object o, Object o2) {
                LightItemModel oldItem = (LightItemModel) o;
                LightItemModel newItem = (LightItemModel) o2;
                RuntimeChecks.checkParameter(oldItem, "oldItem");
                RuntimeChecks.checkParameter(newItem, "newItem");
                // Contents are the same only for the same model: a row is bound again to each new
                // model of its light, the one that later changes reach.
                return oldItem == newItem;
            }
        });
        RuntimeChecks.checkParameter(appExecutors, "appExecutors");
        // Unchecked casts narrow the wildcard callback types; the callbacks are stored as given.
        this.onToggle = (Function1<LightItemModel, Unit>) function1;
        this.onSelect = (Function1<LightItemModel, Unit>) function12;
        this.onBrightnessChanged = (Function2<Integer, LightItemModel, Unit>) function2;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object o) {
        LightItemBinding binding = (LightItemBinding) viewDataBinding;
        LightItemModel lightItemModel = (LightItemModel) o;
        RuntimeChecks.checkParameter(binding, "binding");
        RuntimeChecks.checkParameter(lightItemModel, "item");

        LottieAnimationView lottieAnimationView = binding.animationView;
        RuntimeChecks.checkExpression(lottieAnimationView, "binding.animationView");
        RuntimeChecks.checkParameter(lightItemModel, "state");
        RuntimeChecks.checkParameter(lottieAnimationView, "view");
        // This sets the end state directly, without playing the animation. The 63/13 values match
        // LottieStateRunnable. A light counts as on while it is on and its bridge is connected.
        boolean z = lightItemModel.effectiveOn;
        // i holds the frame to show: 63 stays when the light is on, and 13 is chosen below
        // otherwise.
        int i = 63;
        if (z) {
            // The on branch raises the maximum before the minimum and the off branch lowers the
            // minimum before the maximum, so the minimum never passes the maximum between the two
            // calls when switching from one range to the other.
            lottieAnimationView.setMaxFrame(63);
            lottieAnimationView.setMinFrame(50);
        } else {
            lottieAnimationView.setMinFrame(0);
            lottieAnimationView.setMaxFrame(13);
        }
        if (!z) {
            if (!z) {
                i = 13;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        lottieAnimationView.setFrame(i);

        View view = binding.colorBar;
        RuntimeChecks.checkExpression(view, "binding.background");
        // 0 and 8 are View.VISIBLE and View.GONE: the color bar and the seek bar are shown only
        // while effectiveOn holds, and GONE frees their space.
        view.setVisibility(lightItemModel.effectiveOn ? 0 : 8);
        SeekBar seekBar = binding.brightnessSeekBar;
        RuntimeChecks.checkExpression(seekBar, "binding.sbGroupBrightness");
        seekBar.setVisibility(!lightItemModel.effectiveOn ? 8 : 0);
        // Progress is set on every bind because rows are reused; without it a recycled row would
        // keep the previous light's brightness.
        binding.brightnessSeekBar.setProgress(lightItemModel.brightness);
        binding.setViewModel(lightItemModel);
    }

    @Override
    public ViewDataBinding onCreateBinding(ViewGroup parent) {
        LayoutInflater inflater = DataBindingStrings.inflaterFrom(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        LightItemBinding bind = LightItemBinding.inflate(inflater, parent, false);
        RuntimeChecks.checkExpression(bind,
                "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false)");
        // Listeners are attached once per created row, not in bind, and get the binding and this
        // adapter rather than a fixed model.
        bind.animationView.setOnClickListener(new BindingClickListener(bind, this));
        bind.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBarChangeAdapter(new BrightnessProgressHandler(bind, this), new BrightnessStopHandler(bind, this)));
        bind.mboundView3.setOnClickListener(new DetailClickListener(bind, this));
        return bind;
    }
}
