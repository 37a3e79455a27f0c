/*
 * Gives typed access to the views of sbx_shell_inflater_clipboard, which are three containers, a
 * list, an animation view, a button and a tip text. It builds the binding by inflating that layout
 * or by wrapping an existing root. Each overload reaches one library call keyed on that layout id,
 * and the short ones add DataBindingUtil.getDefaultComponent(). The constructor stores the views
 * that its subclass resolves, once.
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
import com.allen.library.SuperButton;
import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_shell_inflater_clipboard: the progress list in cl1, the clean animation and its
 * button in cl2, and the done panel cl.
 */
public abstract class ShellBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final LottieAnimationView lav;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SuperButton sbClean;

    @NonNull
    public final TextView tvTips;

    /**
     * The views are matched by position. cl, cl1 and cl2 are all ConstraintLayout, so passing them
     * in the wrong order compiles but swaps the panels.
     */
    public ShellBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, ConstraintLayout cl1, ConstraintLayout cl2, LottieAnimationView lav, RecyclerView rv, SuperButton sbClean, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.lav = lav;
        this.rv = rv;
        this.sbClean = sbClean;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one is installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static ShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The tree is added to root only when attachToRoot is true; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<ShellBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_clipboard, root, attachToRoot, component);
    }

    @NonNull
    public static ShellBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root must be attached by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ShellBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_clipboard, null, false, component);
    }

    /**
     * Expects the root of an inflated sbx_shell_inflater_clipboard; the lookup is keyed on that
     * layout id.
     */
    public static ShellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShellBinding bind(@NonNull View view, @Nullable Object component) {
        // The result has no @NonNull annotation, unlike the inflate overloads.
        return (ShellBinding)bind(component, view, R.layout.sbx_shell_inflater_clipboard);
    }
}
