/*
 * Gives typed access to the views of sbx_shell_inflater_phone_securitey, which are a container, a
 * type image, a list and two texts. It creates the binding by inflating that layout or by binding
 * an existing root. Each inflate overload reaches inflateInternal, and each bind overload reaches
 * ViewDataBinding.bind, always with this one layout id; the short forms supply the default
 * component from DataBindingUtil. The constructor only stores what it is given.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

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
import androidx.recyclerview.widget.RecyclerView;

import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_shell_inflater_phone_securitey, the phone security scan result. The concrete
 * class is ScanItemBinding.
 */
public abstract class SecurityResultBinding extends ViewDataBinding {
    /**
     * The five view fields are final, so after construction they cannot be pointed at other views.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView ivTypeStyle;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvScan;

    /**
     * The views are matched by position after _localFieldCount; tvDesc and tvScan share a type, so
     * swapping them would not be caught at compile time.
     */
    public SecurityResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, ImageView ivTypeStyle, RecyclerView rv, TextView tvDesc, TextView tvScan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.ivTypeStyle = ivTypeStyle;
        this.rv = rv;
        this.tvDesc = tvDesc;
        this.tvScan = tvScan;
    }

    @NonNull
    public static SecurityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component, which is null until one is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static SecurityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The tree is attached to root only if attachToRoot is true; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<SecurityResultBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_phone_securitey, root, attachToRoot, component);
    }

    @NonNull
    public static SecurityResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the caller must place the root in a view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SecurityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SecurityResultBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_phone_securitey, null, false, component);
    }

    /**
     * Expects the root view of an inflated sbx_shell_inflater_phone_securitey, because the lookup
     * is done by that layout id.
     */
    public static SecurityResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SecurityResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The result has no @NonNull annotation, unlike inflate.
        return (SecurityResultBinding)bind(component, view, R.layout.sbx_shell_inflater_phone_securitey);
    }
}
