/*
 * Gives typed access to the views of sbx_item_pop_apps_clean, which are an animation view, a list,
 * four texts and the root container rlRoot. It creates the binding by inflating that layout or by
 * wrapping an existing root. All overloads reach one library call keyed on that layout id, and the
 * short overloads add DataBindingUtil.getDefaultComponent(). The constructor stores the views its
 * subclass supplies.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_item_pop_apps_clean, the running-apps pop. The root is rlRoot.
 */
public abstract class SpeedPopBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lav;

    /**
     * rlRoot refers to the same view as getRoot(), so changes to its visibility or layout affect
     * the whole pop.
     */
    @NonNull
    public final ConstraintLayout rlRoot;

    @NonNull
    public final RecyclerView rvCleanApp;

    @NonNull
    public final TextView tvAppRun;

    @NonNull
    public final TextView tvCleanNew;

    @NonNull
    public final TextView tvLater;

    @NonNull
    public final TextView tvLogo;

    /**
     * Views are matched by position. tvAppRun, tvCleanNew, tvLater and tvLogo are all TextView, so
     * swapping two of them still compiles.
     */
    public SpeedPopBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView lav, ConstraintLayout rlRoot, RecyclerView rvCleanApp, TextView tvAppRun, TextView tvCleanNew, TextView tvLater, TextView tvLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lav = lav;
        this.rlRoot = rlRoot;
        this.rvCleanApp = rvCleanApp;
        this.tvAppRun = tvAppRun;
        this.tvCleanNew = tvCleanNew;
        this.tvLater = tvLater;
        this.tvLogo = tvLogo;
    }

    @NonNull
    public static SpeedPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component, which is null unless one has been installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static SpeedPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root receives the tree only when attachToRoot is true; otherwise it only supplies layout
        // parameters.
        return ViewDataBinding.<SpeedPopBinding>inflateInternal(inflater, R.layout.sbx_item_pop_apps_clean, root, attachToRoot, component);
    }

    @NonNull
    public static SpeedPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeedPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SpeedPopBinding>inflateInternal(inflater, R.layout.sbx_item_pop_apps_clean, null, false, component);
    }

    /**
     * view should be the root of an inflated sbx_item_pop_apps_clean, since the lookup is keyed on
     * that layout id.
     */
    public static SpeedPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeedPopBinding bind(@NonNull View view, @Nullable Object component) {
        // The result has no @NonNull annotation, unlike the inflate overloads.
        return (SpeedPopBinding)bind(component, view, R.layout.sbx_item_pop_apps_clean);
    }
}
