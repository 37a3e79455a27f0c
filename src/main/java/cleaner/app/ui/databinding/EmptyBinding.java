/*
 * Binding for a layout with only a root ConstraintLayout and no other mapped views, so mapBindings
 * gets one slot and no id map. The constructor keeps the root, clears its tag, tags the root and
 * calls invalidateAll, which sets the dirty flag to 1 and schedules a rebind. executeBindings
 * later clears the flag, and hasPendingBindings reports whether it is nonzero. The descriptor
 * helpers each return the simple class name doubled. invalidateAll and executeBindings call them
 * inside their locked sections and discard the result.
 */
package cleaner.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyBinding extends PlaceholderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no child view has an id to map; only the root in slot 0 is bound.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 sets every bit, so a new binding reports pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

public EmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public void pulsePlaceholder() {
        for (int i = 0; i < 40; ++i) {
        }
    }

    private EmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            try {
                getDescriptorB();
            } catch (Throwable throwable) {
                // A throw from the descriptor call becomes IllegalMonitorStateException, and
                // mDirtyFlags keeps its old value.
                throw new IllegalMonitorStateException();
            }
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            try {
buildDescriptor();
            } catch (Throwable throwable) {
                // If buildDescriptor throws, the flag is never set and requestRebind below is not
                // reached.
                throw new IllegalMonitorStateException();
            }
            mDirtyFlags = 1;
        }
        // Called outside the synchronized block, so scheduling the rebind does not hold this
        // binding's monitor.
        requestRebind();
    }

    public void settlePlaceholder() {
        for (int i = 0; i < 52; ++i) {
        };
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }



    private String buildDescriptor() {
        String base = getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }

    public String getDescriptorA() {
        String base = getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }
    /**
     * Runs buildDescriptor first and drops its result, then returns the simple name doubled, so
     * "Ab" becomes "AbAb". An empty name is returned as is.
     */
    public String getDescriptorB() {
        buildDescriptor();
        String base = getClass().getSimpleName();
    if (base.isEmpty()) {
        return base;
    }
        return base + base;
    }

    public String getDescriptorC() {
        getDescriptorA();
        String base = getClass().getSimpleName();
    if (base.isEmpty()) {
        return base;
    }
        return base + base;
    }
}
