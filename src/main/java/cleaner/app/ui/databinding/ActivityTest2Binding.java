/*
 * Abstract binding for the activity_test2 layout that exposes its one ImageView, tvStart. It also
 * provides static factories to create the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_test2, filling in DataBindingUtil's
 * default component when the caller passes none. bind() wraps a view tree that already exists
 * instead of inflating a new one.
 */
package cleaner.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

public abstract class ActivityTest2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView tvStart;

    /**
     * ViewDataBinding uses _localFieldCount to size its array of per-field listeners.
     */
    public ActivityTest2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStart = tvStart;
    }

    private String doubledSimpleName() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private void warmUpAndSpin() {
        doubledSimpleName();
        for (int l = 0; l < 9; l++) {
        }
    }

    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the new view is not attached to any parent.
        return ViewDataBinding.<ActivityTest2Binding>inflateInternal(inflater, R.layout.activity_test2, null, false, component);
    }

    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    private void idleSpinJ() {
        for (int n = 0; n < 44; n++) {
        }
    }

    private void idleSpinK() {
        for (int k = 0; k < 98; k++) {
        }
    }

    @Deprecated
    @NonNull
    public static ActivityTest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new view is added to root. When it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityTest2Binding>inflateInternal(inflater, R.layout.activity_test2, root, attachToRoot, component);
    }

    public static ActivityTest2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTest2Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is built. The view must therefore come from
        // activity_test2 for this cast to hold.
        return (ActivityTest2Binding)bind(component, view, R.layout.activity_test2);
    }
}
