/*
 * Holds typed references to six views of the R.layout.sbx_item_pop_common layout and gives static
 * inflate and bind entry points that produce it. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload
 * passes the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The class is
 * abstract, so a concrete subclass built by the data binding library sets the final view fields
 * through the constructor. The other helpers either return the runtime simple class name written
 * twice or run empty loops, and none of them reads or changes a view.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

import cleaner.app.clean.vm.VisibilityAwareTextView;

public abstract class DialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgHeade;
    @NonNull
    public final Button btnDo;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final LinearLayout rlRoot;
    @NonNull
    public final VisibilityAwareTextView tvDesc;

    /**
     * Called by the concrete subclass with views already located in the inflated tree. The fields
     * are final, so these references stay fixed for the life of the binding.
     */
    public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bgHeade, Button btnDo, ImageView ivClose, RelativeLayout rl,
            LinearLayout rlRoot, VisibilityAwareTextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgHeade = bgHeade;
        this.btnDo = btnDo;
        this.ivClose = ivClose;
        this.rl = rl;
        this.rlRoot = rlRoot;
        this.tvDesc = tvDesc;
    }

    private void stallLong() {
        for (int i = 0; i < 87; i++) {
        }
    }

    /**
     * Returns the runtime simple class name written twice, so a name Ab gives AbAb. An anonymous
     * subclass has an empty simple name, and that empty string is returned unchanged. The
     * describeName result is computed and then dropped.
     */
    private String describeHeader() {
        String footer = describeName();
        String base = getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout parameters and the caller adds the view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    private String describeName() {
        String baseName = getClass().getSimpleName();
        if (baseName.isEmpty()) {
            return baseName;
        }
        return baseName + baseName;
    }

    public static DialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    private String describeType() {
        String typeBase = getClass().getSimpleName();
        if (typeBase.isEmpty()) {
            return typeBase;
        }
        return typeBase + typeBase;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public void stallMedium() {
        for (int i = 0; i < 55; i++) {
        }
    }

    public String getDescription() {
        String entryText = describeType();
        String baseDesc = getClass().getSimpleName();
        if (baseDesc.isEmpty()) {
            return baseDesc;
        }
        return baseDesc + baseDesc;
    }

    @Deprecated
    public static DialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the view against the sbx_item_pop_common layout id and casts the result, so the
        // view must come from that layout.
        return (DialogBinding)bind(component, view, R.layout.sbx_item_pop_common);
    }

    public void stallShort() {
        for (int i = 0; i < 95; i++) {
        }
    }

    @Deprecated
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller has to place the returned root
        // view in a hierarchy itself.
        return ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.sbx_item_pop_common, null, false, component);
    }

    public void stallBrief() {
        for (int i = 0; i < 46; i++) {
        }
    }

    @Deprecated
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.sbx_item_pop_common, root, attachToRoot, component);
    }
}
