/*
 * Gives callers typed fields for the scan-result views instead of lookups by id. A subclass hands
 * the seven views to the constructor, which stores each one once. The static inflate overloads
 * create the view tree and the binding together, supplying DataBindingUtil's default component
 * when none is given. bind() wraps a tree that has already been inflated.
 */
package cleaner.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.rajat.superbooster.cleaner.R;

/**
 * Abstract binding for sbx_fragment_shell_clean. It holds seven views that are all declared non-null and
 * leaves dirty tracking to the subclass.
 */
public abstract class LayoutScanResultBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final FrameLayout flScan;
    @NonNull
    public final FrameLayout fraBanner;
    @NonNull
    public final SuperTextView title;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final Button tvJump;
    @NonNull
    public final TextView tvJumpTips;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its per-field listener array
     * with it. The views must follow field order. The two FrameLayouts, and the two TextViews,
     * could be swapped without a compile error.
     */
    public LayoutScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, FrameLayout flScan, FrameLayout fraBanner, SuperTextView title, TextView tvCount, Button tvJump, TextView tvJumpTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.flScan = flScan;
        this.fraBanner = fraBanner;
        this.title = title;
        this.tvCount = tvCount;
        this.tvJump = tvJump;
        this.tvJumpTips = tvJumpTips;
    }

    private void idleSpinD() {
        for (int m = 0; m < 23; m++) {
        }
    }

    private void refreshLayoutAndName() {
        for (int l = 0; l < 75; l++) {
        }
        prepareName();
        simpleNameDoubled();
    }

    private String prepareName() {
        simpleNameDoubled();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private String simpleNameDoubled() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void refreshAll() {
        for (int i = 0; i < 25; i++) {
        }
        refreshName();
        prepareName();
    }

    public void refreshName() {
        for (int k = 0; k < 49; k++) {
        }
        prepareName();
    }

    @NonNull
    public static LayoutScanResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component, so a component registered through
        // DataBindingUtil.setDefaultComponent applies.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and attachToRoot false leave the returned view detached from any parent.
        return ViewDataBinding.<LayoutScanResultBinding>inflateInternal(inflater, R.layout.sbx_fragment_shell_clean, null, false, component);
    }

    @NonNull
    public static LayoutScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload below, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view joins root. With false, root is used only for layout
        // parameters.
        return ViewDataBinding.<LayoutScanResultBinding>inflateInternal(inflater, R.layout.sbx_fragment_shell_clean, root, attachToRoot, component);
    }

    public static LayoutScanResultBinding bind(@NonNull View view) {
        // Uses the default component for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutScanResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built, so the view must come from
        // sbx_fragment_shell_clean for the cast to hold.
        return (LayoutScanResultBinding)bind(component, view, R.layout.sbx_fragment_shell_clean);
    }
}
