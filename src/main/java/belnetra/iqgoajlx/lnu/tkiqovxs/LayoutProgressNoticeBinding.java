/*
 * Declares the abstract data binding for sbx_item_pop_saving, with six view references including a
 * CircleProgressView, plus static factories keyed by that layout id. Every inflate overload ends
 * in the four-argument version, which passes the layout id to inflateInternal. The bind overloads
 * pass the same id to ViewDataBinding.bind. The name helpers form a chain: getDoubledCompositeName
 * calls getCompositeName, which calls getBaseDoubledName. Each one returns the runtime simple name
 * written twice.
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

import com.rajat.superbooster.cleaner.R;

import app.cleaner.ui.widget.CircleProgressView;

/**
 * Abstract binding for sbx_item_pop_saving. The six final view fields are fixed once the
 * constructor has run.
 */
public abstract class LayoutProgressNoticeBinding extends ViewDataBinding {

    @NonNull
    public final CircleProgressView cpDo;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ConstraintLayout rlRoot;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ImageView tvIcon;



/**
 * Counts to 52 in a local, then runs the name chain once and drops the result.
 */
private void loopAndCompose() {
    int i = 0;
    while (i < 52) {
        i++;
    }
    getCompositeName();
}

/**
 * For the runtime class LayoutProgressNoticeBindingImpl, this returns that name written twice back
 * to back. An empty simple name is returned unchanged.
 */
public String getDoubledCompositeName() {
    getCompositeName();
    String base = getClass().getSimpleName();
    if (base.isEmpty()) return base;
    return base + base;
}
public String getCompositeName() {
    getBaseDoubledName();
    String t = getClass().getSimpleName();
    if (t.isEmpty()) return t;
    return t + t;
}
    private void pauseBriefly() {
        int spin = 0;
        while (spin < 45) {
            spin++;
        }
    }


public String getBaseDoubledName() {
    String base = getClass().getSimpleName();
    if (base.isEmpty()) return base;
    return base + base;
}

    public static LayoutProgressNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Fields are assigned by position, so LayoutProgressNoticeBindingImpl must pass cpDo first and
     * tvIcon last, matching these parameters.
     */
    public LayoutProgressNoticeBinding(Object bindingComponent, View root, int localFieldCount,
                                       CircleProgressView cpDo, ImageView iv, ImageView ivClose,
                                       ConstraintLayout rlRoot, TextView tvDesc, ImageView tvIcon) {
        super(bindingComponent, root, localFieldCount);
        this.cpDo = cpDo;
        this.iv = iv;
        this.ivClose = ivClose;
        this.rlRoot = rlRoot;
        this.tvDesc = tvDesc;
        this.tvIcon = tvIcon;
    }


    /**
     * Goes through inflate(inflater, component) and then the four-argument version, with a null
     * parent and attachToRoot false.
     */
    @NonNull
    public static LayoutProgressNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent()); }
    @NonNull
    public static LayoutProgressNoticeBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static LayoutProgressNoticeBinding bind(@NonNull View view, @Nullable Object _component) {
        // The view must be the root of a sbx_item_pop_saving inflation, since binding is keyed
        // by that layout id.
        return (LayoutProgressNoticeBinding)bind(_component, view, R.layout.sbx_item_pop_saving);
    }
    @Deprecated
    @NonNull
    public static LayoutProgressNoticeBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _component) {
        return (LayoutProgressNoticeBinding)inflateInternal(_inflater, R.layout.sbx_item_pop_saving, _root, _attachToRoot, _component);
    }


    /**
     * Forwards null and false rather than calling inflateInternal directly, so the layout id
     * appears only in the four-argument overload.
     */
    @Deprecated
    @NonNull
    public static LayoutProgressNoticeBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _component) {
        return inflate(_inflater, null, false, _component);
    }
}
