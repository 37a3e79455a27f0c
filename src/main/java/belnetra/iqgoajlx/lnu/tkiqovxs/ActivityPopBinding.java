/*
 * Holds the pop layout's single named view, the FrameLayout fl, and offers static ways to inflate
 * or wrap that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * sbx_activity_pop, and every bind overload ends in the base bind with the same id, so the layout
 * id decides which concrete object is returned. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which may be null.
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
 * Binding for sbx_activity_pop: the pop card is added into fl, which is dragged to dismiss.
 */
public abstract class ActivityPopBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fl;

    /**
     * Called by the subclass with views it has already found; fl is stored as given, and the other
     * arguments go to ViewDataBinding.
     */
    public ActivityPopBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
    }

    @NonNull
    public static ActivityPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static ActivityPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPopBinding>inflateInternal(inflater, R.layout.sbx_activity_pop, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false means the root's own layout parameters are not applied
        // here, and the caller adds the root to a parent.
        return ViewDataBinding.<ActivityPopBinding>inflateInternal(inflater, R.layout.sbx_activity_pop, null, false, component);
    }

    public static ActivityPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPopBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPopBinding)bind(component, view, R.layout.sbx_activity_pop);
    }
}
