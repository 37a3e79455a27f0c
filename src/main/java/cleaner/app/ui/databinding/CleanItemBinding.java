/*
 * Abstract view-binding holder for an item layout, with final references to six child views and
 * static factories that inflate or bind R.layout.sbx_fragment_explore. The factories that take no
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those overloads call the data binding library and cast its result to this type.
 */
package cleaner.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.rajat.superbooster.cleaner.R;

public abstract class CleanItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final SuperTextView title;
    @NonNull
    public final TextView tvClean;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    /**
     * The library passes the binding component, the root view and the count of observed local
     * fields, then each child view in this fixed order. Because the fields are final, each is set
     * exactly once here.
     */
    public CleanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cl, ImageView iv, SuperTextView title, TextView tvClean,
            TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.iv = iv;
        this.title = title;
        this.tvClean = tvClean;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    public void pulseClean() {
        for (int i = 0; i < 72; i++) {

        }
    }

    /**
     * Returns the runtime simple class name written twice, so "Ab" gives "AbAb". An empty simple
     * name, as an anonymous class has, is returned unchanged.
     */
    public String getDoubledSimpleName() {
        String base = getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }

    @NonNull
    public static CleanItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CleanItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CleanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CleanItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only when the view was inflated from this layout, since bind returns the
        // binding the library made for that layout id.
        return (CleanItemBinding)bind(_bindingComponent, view, R.layout.sbx_fragment_explore);
    }

    @Deprecated
    @NonNull
    public static CleanItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (CleanItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sbx_fragment_explore, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CleanItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root comes back detached and the
        // caller must add it to a container.
        return (CleanItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sbx_fragment_explore, null, false, _bindingComponent);
    }
}
