/*
 * Binds the web page layout to its base fields from a three-slot array filled by mapBindings: the
 * root cl in slot 0, the SuperTextView in slot 1 and the WebView in slot 2. It keeps no bound
 * values. The dirty flag alone records that a rebind is pending, and executeBindings just clears
 * it.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_activity_web with no variables. The root is cl.
 */
public class WebPageBindingImpl extends WebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two non-root views are listed. The root is found by its tag and put in slot 0,
        // which is why the cast for cl reads index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.U2, 1);
        sViewsWithIds.put(R.id.wv, 2);
    }

    private long mDirtyFlags = -1L;

    public WebPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, found by its tag; the other 2 slots come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.allen.library.SuperTextView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Here the root is a base field, so its tag is cleared through cl before setRootTag marks
        // the root with this binding.
        this.cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
