/*
 * Exposes the ten views of the large-file scan layout and the static factories for that layout.
 * The views are the panels cl and cl2, the Lottie view, the TabLayout with its ViewPager2, and
 * five TextViews. The inflate overloads inflate R.layout.sbx_shell_inflater_large through
 * inflateInternal, those without a component passing DataBindingUtil's default. The bind overloads
 * wrap a view already inflated from that layout. The subclass finds the views and passes them to
 * the constructor, which stores them in final fields.
 */
package cleaner.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_shell_inflater_large: the scan panel cl, then the tabbed file pages in cl2. The
 * concrete class is ScanBinding.
 */
public abstract class ScanBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final LottieAnimationView lav;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final ViewPager2 viewpager2;

    /**
     * Seven arguments share types (two ConstraintLayouts and five TextViews), so the compiler does
     * not catch a swapped pair. The argument order must match the subclass's call.
     */
    public ScanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, ConstraintLayout cl2, LottieAnimationView lav, TabLayout tabLayout, TextView tvCenter, TextView tvDesc, TextView tvScan, TextView tvSize, TextView tvTips, ViewPager2 viewpager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.cl2 = cl2;
        this.lav = lav;
        this.tabLayout = tabLayout;
        this.tvCenter = tvCenter;
        this.tvDesc = tvDesc;
        this.tvScan = tvScan;
        this.tvSize = tvSize;
        this.tvTips = tvTips;
        this.viewpager2 = viewpager2;
    }

    @NonNull
    public static ScanBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static ScanBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the root takes that parent's layout params without
        // being added to it, and the caller adds it later.
        return ViewDataBinding.<ScanBaseBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_large, root, attachToRoot, component);
    }

    @NonNull
    public static ScanBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScanBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ScanBaseBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_large, null, false, component);
    }

    public static ScanBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScanBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of a sbx_shell_inflater_large inflation.
        return (ScanBaseBinding)bind(component, view, R.layout.sbx_shell_inflater_large);
    }
}
