/*
 * Holds the five views of the about page, which a subclass finds in the inflated tree and hands to
 * the constructor, and offers static inflate and bind entry points for that layout. Each inflate
 * overload ends in inflateInternal with R.layout.sbx_activity_about, and those without a component
 * use DataBindingUtil's default. Each bind overload ends in the protected static bind with the
 * same layout id.
 */
package cleaner.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_activity_about. The concrete class is AboutPageBaseBindingImpl.
 */
public abstract class AboutPageBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout lin;

    @NonNull
    public final SuperTextView title;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvVersion;

    /**
     * The local field count goes straight to ViewDataBinding. The view arguments must already be
     * the views of this layout, since the fields are final and are set only here.
     */
    public AboutPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogo, LinearLayout lin, SuperTextView title, TextView tvDesc, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.lin = lin;
        this.title = title;
        this.tvDesc = tvDesc;
        this.tvVersion = tvVersion;
    }

    @NonNull
    public static AboutPageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static AboutPageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false gives the root layout params of the parent's
        // type without adding the view to that parent.
        return ViewDataBinding.<AboutPageBaseBinding>inflateInternal(inflater, R.layout.sbx_activity_about, root, attachToRoot, component);
    }

    @NonNull
    public static AboutPageBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AboutPageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AboutPageBaseBinding>inflateInternal(inflater, R.layout.sbx_activity_about, null, false, component);
    }

    public static AboutPageBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutPageBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the binding returned for R.layout.sbx_activity_about, so the view must
        // come from that layout.
        return (AboutPageBaseBinding)bind(component, view, R.layout.sbx_activity_about);
    }
}
