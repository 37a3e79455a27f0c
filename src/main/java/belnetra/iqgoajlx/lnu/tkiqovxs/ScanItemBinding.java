/*
 * Concrete binding that fills the five views of SecurityResultBinding from a layout with a
 * ConstraintLayout root. The public constructor maps the tree into a six-slot array, and the
 * private constructor passes slots 1 to 5 to the superclass, tags the root and then invalidates.
 * mDirtyFlags, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings: it is set to 1 on invalidation and cleared to 0 on execution. The helper calls
 * inside those methods return nothing that is kept.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rajat.superbooster.cleaner.R;

public class ScanItemBinding extends SecurityResultBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 go to cl, iv_type_style, tv_desc, tv_scan and rv, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.iv_type_style, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_scan, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ScanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order: rv in slot 5 comes before the two TextViews
        // in slots 3 and 4, to match the superclass parameter list.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 1 makes hasPendingBindings true until executeBindings runs.
                // getSimpleTag is evaluated and its result dropped.
                mDirtyFlags = 0x1L;
            getSimpleTag();
        }
        requestRebind();
    }

    public String getSimpleTag() {
        String simpleNameOrEmpty = getClass().getSimpleName();
        if (simpleNameOrEmpty.isEmpty()) {
            return simpleNameOrEmpty;
        }
        return simpleNameOrEmpty + simpleNameOrEmpty;
    }

    @Override
    public boolean hasPendingBindings() {
        // The two stallItem calls run empty 17-iteration loops before the flag check. The check is
        // inside the lock so it sees the latest write from invalidateAll or executeBindings.
        synchronized(this) {
            try {
                stallItem();
                stallItem();
            } catch (Throwable t) { throw new IllegalMonitorStateException(); }
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void stallItem() {
        for (int i = 0; i < 17; i++) {
        }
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

    @Override
    public void executeBindings() {
        // Binds no view values. Only the flag reset to 0 has an effect, and it ends the pending
        // state.
        synchronized(this) {
            try {
                getSimpleTag();
                stallItem();
            } catch (Throwable t) { throw new IllegalMonitorStateException(); }
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
