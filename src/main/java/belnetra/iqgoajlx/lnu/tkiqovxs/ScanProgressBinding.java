/*
 * Gives typed access to the views of sbx_shell_inflater_saving, which are a container, an icon, an
 * animation view and four text views. It creates the binding either by inflating that layout or by
 * wrapping an existing root view. All overloads route to one library call keyed on that layout id,
 * and the short ones pass DataBindingUtil.getDefaultComponent(). The constructor only keeps the
 * views its subclass supplies.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_shell_inflater_saving, a scan animation with its texts. The concrete class is
 * ScanProgressBindingImpl, which also serves sbx_shell_inflater_uninstall_residual.
 */
public abstract class ScanProgressBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LottieAnimationView lav;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTips;

    /**
     * Arguments after _localFieldCount are matched by position. tvDesc, tvScan, tvSize and tvTips
     * are all TextView, so a call with two of them swapped still compiles but sends text to the
     * wrong view.
     */
    public ScanProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, ImageView ivIcon, LottieAnimationView lav, TextView tvDesc, TextView tvScan, TextView tvSize, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.ivIcon = ivIcon;
        this.lav = lav;
        this.tvDesc = tvDesc;
        this.tvScan = tvScan;
        this.tvSize = tvSize;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ScanProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which is null unless one has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static ScanProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and the tree is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ScanProgressBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_saving, root, attachToRoot, component);
    }

    @NonNull
    public static ScanProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and the caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScanProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ScanProgressBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_saving, null, false, component);
    }

    /**
     * view should be the root of an inflated sbx_shell_inflater_saving, because the lookup uses
     * that layout id.
     */
    public static ScanProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScanProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // This result has no @NonNull annotation, unlike the inflate overloads.
        return (ScanProgressBinding)bind(component, view, R.layout.sbx_shell_inflater_saving);
    }
}
