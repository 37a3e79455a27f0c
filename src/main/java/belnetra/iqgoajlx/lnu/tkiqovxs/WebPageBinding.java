/*
 * Declares an abstract data binding for sbx_activity_web that holds a ConstraintLayout, a
 * SuperTextView title and a WebView. The fields are set once by the constructor from views the
 * concrete subclass supplies. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding, so the library picks the subclass for that layout. The label
 * helpers chain: getLabel calls computeLabel, which calls buildLabelPrefix, and each builds the
 * same doubled class name.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.rajat.superbooster.cleaner.R;

/**
 * Abstract binding for sbx_activity_web. It exposes the three views as final fields, so callers reach
 * them without looking them up by id.
 */
public abstract class WebPageBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor; the NonNull annotations state that subclasses pass views
     * found in the layout.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final SuperTextView title;

    @NonNull
    public final WebView wv;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its observed-field storage
     * from it.
     */
    public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ConstraintLayout cl, SuperTextView title, WebView wv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.title = title;
        this.wv = wv;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default binding component, so both overloads inflate the same
        // sbx_activity_web.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding comes back. The generic cast relies on sbx_activity_web
        // producing a WebPageBinding.
        return ViewDataBinding.<WebPageBinding>inflateInternal(inflater, R.layout.sbx_activity_web, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root detached, with no parent layout
        // params applied.
        return ViewDataBinding.<WebPageBinding>inflateInternal(inflater, R.layout.sbx_activity_web, null, false, component);
    }

    @Deprecated
    public static WebPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from sbx_activity_web.
        return (WebPageBinding)bind(component, view, R.layout.sbx_activity_web);
    }

    /**
     * Uses the default component. The cast in the overload above fails for a view from another
     * layout.
     */
    public static WebPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public void warmUp() {
        for (int i = 0; i < 74; i++) {}
    }

    /**
     * Returns the simple class name twice, e.g. a subclass named X gives XX. An empty name is
     * returned as it is.
     */
    private String buildLabelPrefix(){
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Returns the same doubled name that computeLabel builds; computeLabel's own result is not
     * used.
     */
    public String getLabel(){
        computeLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String computeLabel(){
        buildLabelPrefix();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Ends by calling warmUp.
     */
    public void prepareState(){
        for (int i = 0; i < 89; i++) {}
        warmUp();
    }
}
