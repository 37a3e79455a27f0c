/*
 * Exposes fContainer, the one named FrameLayout of sbx_activity_shell, and the static entry points
 * that inflate or wrap that layout. Inflation and binding both go through ViewDataBinding with the
 * layout id. The returned object is whichever subclass the lookup maps to that id, cast to this
 * type. When no component is given, DataBindingUtil.getDefaultComponent() is used, and it may be
 * null.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_activity_shell: one container, f_container, for the shell fragments.
 */
public abstract class ActivityShellBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fContainer;

    /**
     * fContainer arrives already found in the inflated tree; the field is final, so it is stored
     * once and never reassigned.
     */
    public ActivityShellBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fContainer = fContainer;
    }

    @NonNull
    public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root, and the binding still wraps
        // the inflated layout rather than root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityShellBinding>inflateInternal(inflater, R.layout.sbx_activity_shell, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityShellBinding>inflateInternal(inflater, R.layout.sbx_activity_shell, null, false, component);
    }

    public static ActivityShellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShellBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityShellBinding)bind(component, view, R.layout.sbx_activity_shell);
    }
}
