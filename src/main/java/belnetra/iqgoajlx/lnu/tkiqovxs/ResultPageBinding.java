/*
 * Holds typed references to the views of the sbx_activity_common_clean layout, and creates such a
 * binding either by inflating that layout or by wrapping a root view that is already inflated.
 * Every inflate and bind overload ends in one library call keyed on that layout id. The short
 * overloads add DataBindingUtil.getDefaultComponent(). The constructor only stores the views a
 * subclass hands it, so the fields are fixed for the life of the binding.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_activity_common_clean, the page shared by the media, contact and uninstall
 * cleaners. The title bar (id stv_title) is the field title. The concrete class is
 * ResultPageBindingImpl.
 */
public abstract class ResultPageBinding extends ViewDataBinding {
    /**
     * The twelve view fields are final and set only in the constructor, so a subclass has to
     * supply every view there, in the constructor's parameter order.
     */
    @NonNull
    public final SuperButton btnDelete;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ConstraintLayout cl3;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LottieAnimationView lav;

    @NonNull
    public final RecyclerView rvMedia;

    @NonNull
    public final SuperTextView title;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvDesc;

    /**
     * tvJump is declared as a Button although its name begins with tv, so callers get Button
     * methods on it.
     */
    @NonNull
    public final Button tvJump;

    @NonNull
    public final TextView tvTips;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * The views that follow are matched by position, so swapping two arguments of the same type,
     * such as cl and cl2, still compiles but binds the wrong view.
     */
    public ResultPageBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperButton btnDelete, ConstraintLayout cl, ConstraintLayout cl2, ConstraintLayout cl3, ImageView iv, LottieAnimationView lav, RecyclerView rvMedia, SuperTextView title, TextView tv, TextView tvDesc, Button tvJump, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.cl = cl;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.iv = iv;
        this.lav = lav;
        this.rvMedia = rvMedia;
        this.title = title;
        this.tv = tv;
        this.tvDesc = tvDesc;
        this.tvJump = tvJump;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ResultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which stays null until one is
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static ResultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters, as with LayoutInflater.inflate.
        return ViewDataBinding.<ResultPageBinding>inflateInternal(inflater, R.layout.sbx_activity_common_clean, root, attachToRoot, component);
    }

    @NonNull
    public static ResultPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller has to add getRoot() to a
        // view tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ResultPageBinding>inflateInternal(inflater, R.layout.sbx_activity_common_clean, null, false, component);
    }

    /**
     * view should be the root of an inflated sbx_activity_common_clean, since the lookup is keyed
     * on that layout id.
     */
    public static ResultPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultPageBinding bind(@NonNull View view, @Nullable Object component) {
        // Unlike the inflate overloads, this result carries no @NonNull annotation.
        return (ResultPageBinding)bind(component, view, R.layout.sbx_activity_common_clean);
    }
}
