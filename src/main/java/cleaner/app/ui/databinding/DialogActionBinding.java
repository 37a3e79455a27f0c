/*
 * Abstract binding for the dialog_action layout. It exposes a button, two images, a
 * RelativeLayout, a LinearLayout and a description text through final fields. The subclass fills
 * these fields once through the constructor. Callers either inflate the layout with one of the
 * static overloads, which fall back to the default DataBindingComponent and end in inflateInternal
 * with R.layout.dialog_action, or wrap an existing tree with bind().
 */
package cleaner.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

public abstract class DialogActionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDo;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final LinearLayout rlRoot;
    @NonNull
    public final TextView tvDesc;

    /**
     * Views arrive in the same order as the fields. ivBg and ivClose share a type, so swapping
     * them in a subclass would compile but bind the wrong view.
     */
    public DialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnDo, ImageView ivBg, ImageView ivClose, RelativeLayout rl, LinearLayout rlRoot, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDo = btnDo;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.rl = rl;
        this.rlRoot = rlRoot;
        this.tvDesc = tvDesc;
    }

    private String doubledSimpleName() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private void warmUpAndSpin() {
        for (int n = 0; n < 67; n++) {
        }
        baseSimpleNameDoubled();
    }

    public void refreshAll() {
        for (int k = 0; k < 42; k++) {
        }
        doubledSimpleName();
    }

    /**
     * Returns the runtime class's simple name written twice. An instance whose class is named
     * DialogActionBindingImpl yields "DialogActionBindingImplDialogActionBindingImpl". An
     * anonymous subclass has an empty simple name, and that empty string is returned unchanged.
     */
    public String baseSimpleNameDoubled() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @NonNull
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the library's default component, so one set through
        // DataBindingUtil.setDefaultComponent is applied here.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and attachToRoot false return a detached root view.
        return ViewDataBinding.<DialogActionBinding>inflateInternal(inflater, R.layout.dialog_action, null, false, component);
    }

    @NonNull
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public String prepareDoubledName() {
        baseSimpleNameDoubled();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @Deprecated
    @NonNull
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated dialog view is added to root. Otherwise root
        // only provides layout parameters.
        return ViewDataBinding.<DialogActionBinding>inflateInternal(inflater, R.layout.dialog_action, root, attachToRoot, component);
    }

    public static DialogActionBinding bind(@NonNull View view) {
        // Wraps an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public String simpleNameDoubled() {
        doubledSimpleName();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @Deprecated
    public static DialogActionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_action, because the layout id chooses the binding class
        // behind this cast.
        return (DialogActionBinding)bind(component, view, R.layout.dialog_action);
    }
}
