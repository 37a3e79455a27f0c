/*
 * Gives typed access to the views of sbx_shell_inflater_clean, which are two containers, an
 * animation view, a list, a button and six texts. It creates the binding by inflating that layout
 * or by wrapping an existing root view. All overloads end in one library call keyed on that layout
 * id, and the short overloads pass DataBindingUtil.getDefaultComponent(). The constructor only
 * stores the eleven views its subclass supplies.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binding for sbx_shell_inflater_clean, the junk cleaner: the scan panel cl, then the junk list
 * and its clean button in cl2.
 */
public abstract class ShellCleanBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once, in the constructor, so a field can't be repointed
     * afterwards.
     */
    @NonNull
    public final Button btnClean;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final LottieAnimationView lav;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvOptTips;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvTips;

    /**
     * Arguments after _localFieldCount are matched by position. Six of them are TextView:
     * tvCenter, tvDesc, tvOptTips, tvScan, tvSize and tvTips. Swapping any two of these still
     * compiles but sends text to the wrong view.
     */
    public ShellCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClean, ConstraintLayout cl, ConstraintLayout cl2, LottieAnimationView lav, RecyclerView rv, TextView tvCenter, TextView tvDesc, TextView tvOptTips, TextView tvScan, TextView tvSize, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClean = btnClean;
        this.cl = cl;
        this.cl2 = cl2;
        this.lav = lav;
        this.rv = rv;
        this.tvCenter = tvCenter;
        this.tvDesc = tvDesc;
        this.tvOptTips = tvOptTips;
        this.tvScan = tvScan;
        this.tvSize = tvSize;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ShellCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null until one is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static ShellCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and it receives the tree only when attachToRoot is
        // true.
        return ViewDataBinding.<ShellCleanBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_clean, root, attachToRoot, component);
    }

    @NonNull
    public static ShellCleanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller has to attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShellCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShellCleanBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_clean, null, false, component);
    }

    /**
     * view should be the root of an inflated sbx_shell_inflater_clean, since the lookup is keyed
     * on that layout id.
     */
    public static ShellCleanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShellCleanBinding bind(@NonNull View view, @Nullable Object component) {
        // Unlike inflate, this result has no @NonNull annotation.
        return (ShellCleanBinding)bind(component, view, R.layout.sbx_shell_inflater_clean);
    }
}
