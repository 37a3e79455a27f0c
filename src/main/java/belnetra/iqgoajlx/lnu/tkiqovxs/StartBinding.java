/*
 * Holds eleven views of the R.layout.sbx_fragment_guide_one layout, including a progress bar, a
 * start button, a SplashAdLayout and several images and texts. Static inflate and bind overloads
 * create the binding: the short ones add DataBindingUtil.getDefaultComponent() and forward to
 * deprecated ones that pass the layout id to ViewDataBinding. warmUp, buildKey, buildTag and
 * getLabel only compute a doubled simple class name or loop without effect. None of them reads or
 * changes the bound views.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.rajat.superbooster.cleaner.R;

import fentetix.vjac.myjssso.SplashAdLayout;

public abstract class StartBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final ConstraintLayout cl2;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivCl2Bg;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final SuperButton sbStart;
    @NonNull
    public final SplashAdLayout tos;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvCl2Name;
    @NonNull
    public final TextView tvCl2Tips;

    /**
     * A generated subclass passes the views in the order of this parameter list. Swapping two
     * arguments of the same type, such as the three TextViews, would compile but bind the wrong
     * views.
     */
    public StartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cl, ConstraintLayout cl2, ImageView ivBg,
            ImageView ivCl2Bg, ImageView ivLogo, ProgressBar pb, SuperButton sbStart,
            SplashAdLayout tos, TextView tvAppName, TextView tvCl2Name, TextView tvCl2Tips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.cl2 = cl2;
        this.ivBg = ivBg;
        this.ivCl2Bg = ivCl2Bg;
        this.ivLogo = ivLogo;
        this.pb = pb;
        this.sbStart = sbStart;
        this.tos = tos;
        this.tvAppName = tvAppName;
        this.tvCl2Name = tvCl2Name;
        this.tvCl2Tips = tvCl2Tips;
    }

    @NonNull
    public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    private String buildTag() {
        String baseKey = getClass().getSimpleName();
        if (baseKey.isEmpty()) {
            return baseKey;
        }
        return baseKey + baseKey;
    }

    @NonNull
    public static StartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Loops 40 times with an empty body, then calls buildKey, which calls buildTag. Both results
     * are discarded.
     */
    public void warmUp() {
        for (int i = 0; i < 40; i++) {
        }
        String cacheKey = buildKey();
    }

    public String getLabel() {
        String labelBase = getClass().getSimpleName();
        if (labelBase.isEmpty()) {
            return labelBase;
        }
        return labelBase + labelBase;
    }

    /**
     * Returns the simple class name doubled, so Go gives GoGo, or the empty string for an
     * anonymous subclass. The buildTag value computed first is not used.
     */
    private String buildKey() {
        String tag = buildTag();
        String keyBase = getClass().getSimpleName();
        if (keyBase.isEmpty()) {
            return keyBase;
        }
        return keyBase + keyBase;
    }

    public static StartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All four inflate forms end here or in the two-argument form, and both use
        // sbx_fragment_guide_one. Changing the layout id in one place and not the others would
        // make the forms inflate different layouts.
        return ViewDataBinding.<StartBinding>inflateInternal(inflater, R.layout.sbx_fragment_guide_one, root, attachToRoot, component);
    }

    @Deprecated
    public static StartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to be the root of sbx_fragment_guide_one. A view from another
        // layout does not yield a StartBinding.
        return (StartBinding)bind(component, view, R.layout.sbx_fragment_guide_one);
    }

    @NonNull
    @Deprecated
    public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the fragment or activity has to add the
        // returned root view itself.
        return ViewDataBinding.<StartBinding>inflateInternal(inflater, R.layout.sbx_fragment_guide_one, null, false, component);
    }
}
