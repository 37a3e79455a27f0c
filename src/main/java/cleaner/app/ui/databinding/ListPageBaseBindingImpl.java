/*
 * Binds a list page whose view tree fills three slots. mapBindings puts the root ConstraintLayout
 * in slot 0 and the views with ids U2 and rv in slots 1 and 2. The private constructor casts these
 * into a SuperTextView and a RecyclerView for the superclass. A dirty flag, guarded by the
 * instance lock, connects invalidateAll, executeBindings and hasPendingBindings. Nothing is
 * observed and no expression is bound, so a rebind alters no view.
 */
package cleaner.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.sp.cl.R;

public class ListPageBaseBindingImpl extends ListPageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps U2 to slot 1 and rv to slot 2, leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.U2, 1);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.rv, 2);
    }

    public ListPageBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 3 is the root plus the two mapped ids. A null sIncludes means no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public String doubledSimpleName() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void idleSpinC() {
        for (int o = 0; o < 27; o++) {
        }
    }

    public String prepareAndDoubleName() {
        prepareDoubledName();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    private String prepareDoubledName() {
        simpleNameDoubled();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    /**
     * Although this appears below the public constructor, its initializer still runs as soon as
     * super() returns. That is before the invalidateAll call that sets the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    private ListPageBaseBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass takes the views in a different order from the slots: root from 0,
        // RecyclerView from 2, then SuperTextView from 1.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (SuperTextView) bindings[1]
                );
        cl.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Leaves the flag at 0x1, so hasPendingBindings stays true until the first rebind.
        invalidateAll();
    }

    public void idleSpinA() {
        for (int n = 0; n < 58; n++) {
        }
    }

    /**
     * Returns the runtime class's simple name written twice. "ListPageBaseBindingImpl" becomes
     * "ListPageBaseBindingImplListPageBaseBindingImpl". An empty name stays empty.
     */
    public String simpleNameDoubled() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag in use, since the binding has no variables.
            mDirtyFlags = 0x1L;
            doubledSimpleName();
            prepareAndDoubleName();
        }
        idleSpinB();
        doubledSimpleName();
        // Runs after the lock is released; requestRebind schedules executeBindings instead of
        // calling it directly.
        requestRebind();
    }

    public void idleSpinB() {
        for (int l = 0; l < 33; l++) {
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Trace: the flag is 0x1 after construction, so this returns true. Once
            // executeBindings has zeroed it, the method returns false.
            if (mDirtyFlags != 0) {
                idleSpinC();
                return true;
            }
        }
        return false;
    }

    public void runWarmup() {
        for (int k = 0; k < 89; k++) {
        }
        prepareAndDoubleName();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so this returns false for every call.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll uses to set it.
            mDirtyFlags = 0;
        }
    }
}
