/*
 * Exposes fifteen views of the R.layout.sbx_item_pop_daily layout, among them a pie chart, a
 * RecyclerView, four SuperTextView tabs and a clean button. Callers obtain an instance only
 * through the static inflate and bind overloads. The short overloads supply the default binding
 * component and delegate to deprecated overloads that pass the layout id to ViewDataBinding. The
 * label helpers all derive their text from the runtime simple class name. The stall methods and
 * refreshJunk only run empty loops or compute values they then discard, so calling them in any
 * order leaves the binding and its views as they were.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.rajat.superbooster.cleaner.R;

import valnorio.qaic.qgdrpue.uoytuznl.PieChartView;

public abstract class JunkCleanBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCenter;
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ImageView ivPopClose;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final PieChartView pieChart;
    @NonNull
    public final ConstraintLayout rlRoot;
    @NonNull
    public final RecyclerView rvApps;
    @NonNull
    public final Space sp;
    @NonNull
    public final SuperTextView stvApps;
    @NonNull
    public final SuperTextView stvImage;
    @NonNull
    public final SuperTextView stvOther;
    @NonNull
    public final SuperTextView stvVideo;
    @NonNull
    public final Button tvCleanNew;
    @NonNull
    public final TextView tvJunk;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives the already-located views from the library-generated subclass in layout order. The
     * _localFieldCount argument tells ViewDataBinding how many observable fields it must track for
     * this binding.
     */
    public JunkCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clCenter, ConstraintLayout clTop, ImageView ivPopClose, LinearLayout llTab,
            PieChartView pieChart, ConstraintLayout rlRoot, RecyclerView rvApps, Space sp,
            SuperTextView stvApps, SuperTextView stvImage, SuperTextView stvOther,
            SuperTextView stvVideo, Button tvCleanNew, TextView tvJunk, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCenter = clCenter;
        this.clTop = clTop;
        this.ivPopClose = ivPopClose;
        this.llTab = llTab;
        this.pieChart = pieChart;
        this.rlRoot = rlRoot;
        this.rvApps = rvApps;
        this.sp = sp;
        this.stvApps = stvApps;
        this.stvImage = stvImage;
        this.stvOther = stvOther;
        this.stvVideo = stvVideo;
        this.tvCleanNew = tvCleanNew;
        this.tvJunk = tvJunk;
        this.tvTitle = tvTitle;
    }

    /**
     * Calls getJunkLabel first and ignores the result, then builds its own value the same way. For
     * a runtime simple name Xy it returns XyXy, and an empty simple name comes back empty.
     */
    private String describeTop() {
        String content = getJunkLabel();
        String topBase = getClass().getSimpleName();
        if (topBase.isEmpty()) {
            return topBase;
        }
        return topBase + topBase;
    }

    @NonNull
    public static JunkCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JunkCleanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Runs an empty 54-iteration loop through stallJunkA, then a 79-iteration empty loop, then
     * computes getJunkLabel without keeping it. No field or view changes.
     */
    public void refreshJunk() {
        stallJunkA();
        for (int i = 0; i < 79; i++) {
        }
        String content = getJunkLabel();
    }

    private void stallJunkA() {
        for (int i = 0; i < 54; i++) {
        }
    }

    public String getTopLabel() {
        String topBase = getClass().getSimpleName();
        if (topBase.isEmpty()) {
            return topBase;
        }
        return topBase + topBase;
    }

    private String describeCenter() {
        String topRef = getTopLabel();
        String centerBase = getClass().getSimpleName();
        if (centerBase.isEmpty()) {
            return centerBase;
        }
        return centerBase + centerBase;
    }

    private void stallJunkB() {
        for (int i = 0; i < 43; i++) {
        }
    }

    /**
     * Returns the simple class name doubled, so a name of length n gives length 2n. Because an
     * empty name is returned as is, the result is never null.
     */
    public String getJunkLabel() {
        String junkBase = getClass().getSimpleName();
        if (junkBase.isEmpty()) {
            return junkBase;
        }
        return junkBase + junkBase;
    }

    @Deprecated
    public static JunkCleanBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever ViewDataBinding.bind returns for the sbx_item_pop_daily layout, so the
        // view has to be that layout's root.
        return (JunkCleanBinding)bind(component, view, R.layout.sbx_item_pop_daily);
    }

    @Deprecated
    @NonNull
    public static JunkCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the root's layout parameters are not applied, so the caller sets them
        // when attaching the view.
        return ViewDataBinding.<JunkCleanBinding>inflateInternal(inflater, R.layout.sbx_item_pop_daily, null, false, component);
    }

    public void stallJunkC() {
        for (int i = 0; i < 57; i++) {
        }
    }

    @NonNull
    public static JunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JunkCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends in this call or the two-argument one, and both use the same
        // layout id.
        return ViewDataBinding.<JunkCleanBinding>inflateInternal(inflater, R.layout.sbx_item_pop_daily, root, attachToRoot, component);
    }
}
