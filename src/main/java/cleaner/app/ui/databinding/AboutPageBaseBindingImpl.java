/*
 * Binds a page layout of five views that has no variables. The public constructor collects the
 * view tree into an array by view id, and the private one casts those entries into the superclass
 * and marks the binding dirty. One flag, guarded by the instance lock, ties the lifecycle methods
 * together: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. Nothing is observed and no expression is evaluated, so a rebind
 * leaves every view unchanged.
 */
package cleaner.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.sp.cl.R;

public class AboutPageBaseBindingImpl extends AboutPageBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the four ids take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.U2, 1);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.iv_logo, 2);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.tv_version, 3);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.tv_desc, 4);
    }
    /**
     * Starts with every bit set. Any nonzero value means a rebind is pending; the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AboutPageBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root at index 0 plus the four mapped ids. sIncludes is
        // null because no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AboutPageBaseBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. Indices follow sViewsWithIds: tv_version was mapped to 3, so bindings[3] arrives
        // as the last TextView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (SuperTextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                );
        lin.setTag(null);
        // Records this binding on the root view, so the data binding library can look it up from
        // that view later.
        setRootTag(root);
        // Leaves the flag at 0x1, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    private void spinAndRefresh() {
        for (int k = 0; k < 31; k++) {
        }
        simpleNameDoubled();
    }

    private String prepareDoubledName() {
        simpleNameDoubled();
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String simpleNameDoubled() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that invalidateAll uses to set it.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            idleSpinM();
            prepareDoubledName();
            // Trace: right after construction the flag is 0x1, so this returns true. Once
            // executeBindings has run the flag is 0, and the method returns false.
            if (mDirtyFlags != 0) {
                prepareDoubledName();
                spinAndRefresh();
                return true;
            }
        }
        return false;
    }

    public void idleSpinN() {
        for (int k = 0; k < 31; k++) {
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            idleSpinN();
            mDirtyFlags = 0x1L;
        }
        idleSpinL();
        // Runs outside the lock; requestRebind schedules executeBindings rather than calling it
        // here.
        requestRebind();
    }

    private void idleSpinL() {
        for (int m = 0; m < 58; m++) {
        }
    }

    public void idleSpinM() {
        for (int o = 0; o < 42; o++) {
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is registered and false is returned for every
        // call.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, yet true is returned for every variable id.
        return true;
    }
}
