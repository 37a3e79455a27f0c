/*
 * Gives typed access to btnClean and rvLargeFile from sbx_fragment_large_clean, and static ways to
 * inflate or wrap that layout. Every factory here passes the same layout id to ViewDataBinding,
 * which builds the subclass mapped to that id and returns it cast to this type. When the component
 * argument is omitted, it becomes DataBindingUtil.getDefaultComponent(), which may be null.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_fragment_large_clean: the large-file list and its clean button.
 * The concrete class is LargeFileBinding.
 */
public abstract class ButtonBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClean;

    @NonNull
    public final RecyclerView rvLargeFile;

    /**
     * Both views come from the subclass, which looked them up in the inflated tree. The fields are
     * final, so a binding always refers to the views of the one tree it was built for.
     */
    public ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClean, RecyclerView rvLargeFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClean = btnClean;
        this.rvLargeFile = rvLargeFile;
    }

    @NonNull
    public static ButtonBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static ButtonBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ButtonBaseBinding>inflateInternal(inflater, R.layout.sbx_fragment_large_clean, root, attachToRoot, component);
    }

    @NonNull
    public static ButtonBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ButtonBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back detached, without parent-based layout parameters, and the caller is
        // responsible for adding it to a view group.
        return ViewDataBinding.<ButtonBaseBinding>inflateInternal(inflater, R.layout.sbx_fragment_large_clean, null, false, component);
    }

    public static ButtonBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (ButtonBaseBinding)bind(component, view, R.layout.sbx_fragment_large_clean);
    }
}
