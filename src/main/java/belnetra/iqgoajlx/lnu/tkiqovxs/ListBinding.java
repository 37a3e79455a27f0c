/*
 * Binds a layout made of a ConstraintLayout root, a SuperTextView and a RecyclerView. A three-slot
 * array from mapBindings supplies the views. The superclass receives the RecyclerView and
 * SuperTextView, and this class keeps the root itself in mboundView0. State is limited to
 * mDirtyFlags: invalidateAll sets it to 1 under the lock and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero. The constructor ends with
 * invalidateAll, so bindings start out pending.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.cl.R;

public class ListBinding extends ListBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Slot 1 holds the view whose id comes from the imported R class. Slot 2 holds the
     * RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.U2, 1);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.rv, 2);
    }

  /**
   * The root from slot 0. It is held here because the superclass constructor takes only the two
   * child views.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    
    /**
     * Returns the simple class name twice, e.g. ListBindingListBinding, or the empty name
     * unchanged. getFullLabel and getDescriptorName return the same string after calling the label
     * method below them.
     */
    private String getSimpleLabel() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String getFullLabel(){
        getSimpleLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void bindData(){
      for (int i = 0; i < 12; i++) {}
    }

    public void applyChanges(){
        for (int i = 0; i < 94; i++) {}
    }

    private void resetState(){
       for (int i = 0; i < 13; i++) {}
    }

    public ListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, title and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView from slot 2 is passed before the SuperTextView from slot 1, following
        // the superclass's parameter order.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.allen.library.SuperTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root, then setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            try {
                applyChanges();
            } catch (Throwable e) {
                // A failure in applyChanges is rethrown as IllegalMonitorStateException, and the
                // flags then stay set.
                throw new IllegalMonitorStateException();
            }
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the framework later calls executeBindings, which resets the
        // flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public String getDescriptorName(){
        getFullLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, but none is kept.
        return true;
    }

}
