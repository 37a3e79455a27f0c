/*
 * Provides the concrete binding for a layout that holds a ConstraintLayout root and one TextView
 * with an id, tv_start. The constructor maps two slots, passes slot 1 to the superclass, keeps
 * slot 0 as boundView0, and stores this binding as the root's tag. mDirtyFlags is guarded by the
 * monitor: invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it without
 * writing to any view.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

public class TipStartBindingImpl extends TipStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_start, 1);
    }
    /**
     * Starts at -1, with every bit set; only 0 means no bindings are pending.
     */
    private long mDirtyFlags = -1L;

    private String buildCaption() {
        getCaption();
        String base = getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }
    public void idleLoop() {
        int idle = 0;
        while (idle < 15) {
            idle++;
        }
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A runtime class named TipStartBindingImpl yields that name twice in a row. An empty name
     * comes back empty.
     */
    public String getCaption() {
        String base = getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }
    @NonNull
    private final ConstraintLayout boundView0;
    public TipStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root, because sViewsWithIds uses only slot 1 and the mapBindings call sized
     * the array at 2.
     */
    private TipStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
           return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            {
                getCaption();
            }
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    /**
     * Each call first runs the name helper twice and the 15-step count, all inside the lock. The
     * answer depends only on mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            {
                getCaption();
                idleLoop();
                getCaption();
            }
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
