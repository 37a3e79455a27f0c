/*
 * Gives typed access to the scanning layout's views, including a LottieAnimationView, through
 * final fields that the subclass constructor fills once. The static factories come in pairs: each
 * overload without a component passes DataBindingUtil's default component to its deprecated twin.
 * The deprecated twin then calls inflateInternal or bind with R.layout.sbx_shell_inflater_boost.
 * Callers holding an inflated tree use bind(); others inflate with or without a parent.
 */
package cleaner.app.ui.databinding;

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
 * Abstract binding for sbx_shell_inflater_boost. The subclass supplies the views and tracks whether a
 * rebind is pending.
 */
public abstract class LayoutScanningBinding extends ViewDataBinding {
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
    public final TextView tvTips;

    /**
     * Views come in field order: cl, ivIcon, lav, tvDesc, tvScan, tvTips. The three TextViews
     * share a type, so only the caller's argument order decides which view lands in which field.
     * In LayoutScanningBindingImpl, those are bindings slots 3, 2 and 5.
     */
    public LayoutScanningBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, ImageView ivIcon, LottieAnimationView lav, TextView tvDesc, TextView tvScan, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.ivIcon = ivIcon;
        this.lav = lav;
        this.tvDesc = tvDesc;
        this.tvScan = tvScan;
        this.tvTips = tvTips;
    }

    private String doubledSimpleName() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void refreshAll() {
        idleSpinI();
        for (int l = 0; l < 85; l++) {
        }
        doubledSimpleName();
    }

    /**
     * getClass reports the runtime subclass, not this abstract class. For a
     * LayoutScanningBindingImpl it returns "LayoutScanningBindingImplLayoutScanningBindingImpl".
     * An empty simple name comes back empty.
     */
    public String simpleNameDoubled() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @NonNull
    public static LayoutScanningBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component that DataBindingUtil holds.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and attachToRoot false produce a view that is not attached to any parent.
        return ViewDataBinding.<LayoutScanningBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_boost, null, false, component);
    }

    @NonNull
    public static LayoutScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    private void warmUpAndSpin() {
        for (int k = 0; k < 73; k++) {
        }
        idleSpinI();
    }

    private String prepareDoubledName() {
        simpleNameDoubled();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void idleSpinI() {
        for (int m = 0; m < 86; m++) {
        }
    }

    @Deprecated
    @NonNull
    public static LayoutScanningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only lends
        // its layout parameters.
        return ViewDataBinding.<LayoutScanningBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_boost, root, attachToRoot, component);
    }

    public static LayoutScanningBinding bind(@NonNull View view) {
        // Wraps an existing tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutScanningBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from sbx_shell_inflater_boost, because the layout id picks the binding class
        // behind the cast.
        return (LayoutScanningBinding)bind(component, view, R.layout.sbx_shell_inflater_boost);
    }
}
