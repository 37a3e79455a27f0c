/*
 * Holds the fourteen named views of sbx_fragment_guide_two: three ConstraintLayout panels, an
 * ImageView, two LottieAnimationViews, a RecyclerView, a SuperButton and six TextViews. The static
 * inflate and bind overloads all pass that layout id to ViewDataBinding, so the returned object is
 * the subclass mapped to the id, cast to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), which may be null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.SuperButton;
import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_fragment_guide_two, the guide scan: the scan panel cl, the start panel cl2 and
 * the list of scanned items in cl3.
 */
public abstract class GuideScanBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ConstraintLayout cl3;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LottieAnimationView lav;

    @NonNull
    public final LottieAnimationView lav2;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SuperButton sbStart;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvJump;

    @NonNull
    public final TextView tvJumpTips;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTips;

    /**
     * Views arrive in alphabetical name order, from cl through tvTips. A subclass must match this
     * order exactly, because several parameters share a type, so a swap would still compile but
     * bind the wrong view to a field.
     */
    public GuideScanBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, ConstraintLayout cl2, ConstraintLayout cl3, ImageView iv, LottieAnimationView lav, LottieAnimationView lav2, RecyclerView rv, SuperButton sbStart, TextView tvCount, TextView tvJump, TextView tvJumpTips, TextView tvScan, TextView tvSkip, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.iv = iv;
        this.lav = lav;
        this.lav2 = lav2;
        this.rv = rv;
        this.sbStart = sbStart;
        this.tvCount = tvCount;
        this.tvJump = tvJump;
        this.tvJumpTips = tvJumpTips;
        this.tvScan = tvScan;
        this.tvSkip = tvSkip;
        this.tvTips = tvTips;
    }

    @NonNull
    public static GuideScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root, yet the binding still refers to the
        // inflated layout's own views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static GuideScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GuideScanBinding>inflateInternal(inflater, R.layout.sbx_fragment_guide_two, root, attachToRoot, component);
    }

    @NonNull
    public static GuideScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuideScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached root, with no parent-based layout parameters applied, for the caller
        // to attach.
        return ViewDataBinding.<GuideScanBinding>inflateInternal(inflater, R.layout.sbx_fragment_guide_two, null, false, component);
    }

    public static GuideScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuideScanBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a tree inflated elsewhere; lookup by the same layout id chooses the subclass cast
        // here.
        return (GuideScanBinding)bind(component, view, R.layout.sbx_fragment_guide_two);
    }
}
