/*
 * Declares the single view field of the activity_test layout and the static ways to obtain it. The
 * inflate overloads inflate that layout through the data binding inflater, and the bind overloads
 * wrap a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component, so the deprecated component overloads do the work. The subclass fills tvStart
 * by calling the constructor.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

/**
 * Binding for the test layout activity_test. The concrete class is TipStartBindingImpl.
 */
public abstract class TipStartBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvStart;

    public TipStartBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStart = tvStart;
    }

    @NonNull
    public static TipStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static TipStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params, and the inflated view
        // is not added to it.
        return ViewDataBinding.<TipStartBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
    }

    @NonNull
    public static TipStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TipStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TipStartBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
    }

    public static TipStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TipStartBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_test inflation for this cast to succeed.
        return (TipStartBinding)bind(component, view, R.layout.activity_test);
    }
}
