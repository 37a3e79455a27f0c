/*
 * Keeps the two named views of sbx_activity_language, the RecyclerView rv and the SuperTextView
 * title, and offers static ways to inflate or wrap that layout. All overloads route the layout id
 * through ViewDataBinding, so the result is the subclass mapped to that id, cast to this type.
 * When no component is passed, the default component from DataBindingUtil, possibly null, fills
 * in.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_activity_language: a title bar over a list. The concrete class is ListBinding.
 */
public abstract class ListBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SuperTextView title;

    /**
     * Both views come from the subclass after it has searched the inflated tree; they are stored
     * in final fields and never replaced.
     */
    public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, SuperTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.title = title;
    }

    @NonNull
    public static ListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static ListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListBaseBinding>inflateInternal(inflater, R.layout.sbx_activity_language, root, attachToRoot, component);
    }

    @NonNull
    public static ListBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given here, so the root is returned unattached and its root layout
        // parameters stay unapplied.
        return ViewDataBinding.<ListBaseBinding>inflateInternal(inflater, R.layout.sbx_activity_language, null, false, component);
    }

    public static ListBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Turns an already inflated language layout root into its binding, chosen by the same
        // layout id.
        return (ListBaseBinding)bind(component, view, R.layout.sbx_activity_language);
    }
}
