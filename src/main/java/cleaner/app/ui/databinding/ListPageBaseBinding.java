/*
 * Holds the three views of the shell result layout and the static factories for it: the container
 * cl, the result list rv and the SuperTextView title. The inflate overloads inflate
 * R.layout.sbx_fragment_shell_result through inflateInternal, those without a component using the
 * default one. The bind overloads wrap a view already inflated from that layout. A subclass looks
 * up the views and passes them to the constructor once.
 */
package cleaner.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_fragment_shell_result: a title bar over the result list. The concrete class is
 * ListPageBaseBindingImpl.
 */
public abstract class ListPageBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SuperTextView title;

    /**
     * The views are stored as given and never reassigned, so they remain the views of the tree the
     * subclass mapped.
     */
    public ListPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, RecyclerView rv, SuperTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.rv = rv;
        this.title = title;
    }

    @NonNull
    public static ListPageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static ListPageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListPageBaseBinding>inflateInternal(inflater, R.layout.sbx_fragment_shell_result, root, attachToRoot, component);
    }

    @NonNull
    public static ListPageBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListPageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached and its XML layout
        // params are not applied.
        return ViewDataBinding.<ListPageBaseBinding>inflateInternal(inflater, R.layout.sbx_fragment_shell_result, null, false, component);
    }

    public static ListPageBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListPageBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a sbx_fragment_shell_result inflation for this cast to
        // hold.
        return (ListPageBaseBinding)bind(component, view, R.layout.sbx_fragment_shell_result);
    }
}
