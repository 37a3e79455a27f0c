/*
 * Declares the abstract data binding for the sbx_item_pop_uncharge layout. It holds twelve final
 * view references, which a subclass constructor sets once, plus static factories. Each inflate
 * overload ends in inflateInternal with that layout id, using the default component when none is
 * given. Both bind overloads end in ViewDataBinding.bind, keyed by the same id, and cast the
 * result to this type. The other instance methods only read the runtime class's simple name or
 * count a local variable, so they touch no view or binding state.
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

/**
 * Abstract binding for sbx_item_pop_uncharge. The generated subclass passes in every view through
 * the constructor, and all fields are final, so the view references never change after
 * construction.
 */
public abstract class LayoutBatteryNoticeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBattery;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final ConstraintLayout rlRoot;

    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvBatteryTag;

    @NonNull
    public final TextView tvCleanNew;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final ImageView tvIcon;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeTag;

    /**
     * Passes the default component to the two-argument overload. That overload inflates with a
     * null parent and attachToRoot false, so the caller must add getRoot() to a parent itself.
     */
    @NonNull
    public static LayoutBatteryNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent()); }

    /**
     * The view must be the root inflated from sbx_item_pop_uncharge, because the lookup is keyed
     * by that layout id.
     */
    public static LayoutBatteryNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Arguments are assigned by position to the fields with the same names, so a subclass must
     * pass the views in exactly this order. localFieldCount goes to ViewDataBinding, which sizes
     * its table of observed fields from it.
     */
    public LayoutBatteryNoticeBinding(Object bindingComponent, View root, int localFieldCount,
                                       ImageView ivBattery, ImageView ivClose, ImageView ivIcon, ImageView ivTime,
                                       ConstraintLayout rlRoot, TextView tvBattery, TextView tvBatteryTag,
                                       TextView tvCleanNew, TextView tvDesc, ImageView tvIcon,
                                       TextView tvTime, TextView tvTimeTag) {
        super(bindingComponent, root, localFieldCount);
        this.ivBattery = ivBattery;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.ivTime = ivTime;
        this.rlRoot = rlRoot;
        this.tvBattery = tvBattery;
        this.tvBatteryTag = tvBatteryTag;
        this.tvCleanNew = tvCleanNew;
        this.tvDesc = tvDesc;
        this.tvIcon = tvIcon;
        this.tvTime = tvTime;
        this.tvTimeTag = tvTimeTag;
    }


/**
 * Returns the runtime class's simple name written twice, so a subclass named Foo gives "FooFoo".
 * An empty simple name, as for an anonymous class, is returned empty rather than doubled. The
 * result of the leading call is dropped.
 */
private String buildTagName() {
    getDoubledSimpleName();
    String base = getClass().getSimpleName();
    if (base.isEmpty()) return base;
    return base + base;
}
public String getDoubledSimpleName() {
    String base = getClass().getSimpleName();
    if (base.isEmpty()) return base;
    return base + base;
}
/**
 * Counts a local from 0 to 30, then computes the doubled name without keeping it, so no field or
 * view changes.
 */
public void refreshAfterDelay() {
    int i = 0;
    while (i < 30) { // no work
        i++;
    }
    getDoubledSimpleName();
}


    private void waitBriefly() {
        int spin = 0;
        while (spin < 57) {
            spin++;
        }
    }

/**
 * Runs the 57-step count in waitBriefly and then its own 91-step count; both use only locals.
 */
public void syncAfterWait() {
    waitBriefly();
    int k = 0;
    // trivial no-op accumulation
    while (k < 91) {
        k++;
    }
}

public String getSimpleNameTwice() {
    String c = getClass().getSimpleName();
    if (c.isEmpty()) return c;
    return c + c;
}

    public void pauseBriefly() {
        int spin = 0;
        while (spin < 25) {
            spin++;
        }
    }


    /**
     * Forwards to the four-argument overload with the default component. With _attachToRoot true,
     * the inflated tree is added to _root.
     */
    @NonNull
    public static LayoutBatteryNoticeBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBatteryNoticeBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _component) {
        // The cast holds only while sbx_item_pop_uncharge is the layout that produces this binding
        // type.
        return (LayoutBatteryNoticeBinding)inflateInternal(_inflater, R.layout.sbx_item_pop_uncharge, _root, _attachToRoot, _component);
    }



    @Deprecated
    public static LayoutBatteryNoticeBinding bind(@NonNull View view, @Nullable Object _component) {
        return (LayoutBatteryNoticeBinding)bind(_component, view, R.layout.sbx_item_pop_uncharge);
    }

    /**
     * Inflates with no parent, so layout params on the XML root are not resolved against a parent.
     */
    @Deprecated
    @NonNull
    public static LayoutBatteryNoticeBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _component) {
        return (LayoutBatteryNoticeBinding)inflateInternal(_inflater, R.layout.sbx_item_pop_uncharge, null, false, _component);
    }
}
