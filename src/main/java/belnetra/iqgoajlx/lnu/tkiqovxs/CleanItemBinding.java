/*
 * Binds a layout whose views are a ConstraintLayout root, a SuperTextView, an ImageView and three
 * TextViews. A SparseIntArray maps five view ids to slots in the array that mapBindings fills, and
 * the private constructor casts those slots and hands them to the superclass. The binding keeps no
 * variables. Its only state is mDirtyFlags: invalidateAll sets it to 1 and executeBindings clears
 * it to 0, both under the instance lock, and hasPendingBindings reports whether it is nonzero.
 * Construction ends with invalidateAll, so a new binding reports pending work until the scheduled
 * rebind has run.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.cl.R;

public class CleanItemBinding extends cleaner.app.ui.databinding.CleanItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are slot indices. Slot 0 is not in the map; it holds the root
     * ConstraintLayout, so the five entries take slots 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.U2, 1);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.tv_title, 2);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.tv_desc, 3);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.iv, 4);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.tv_clean, 5);
    }

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll sets it to
     * 1.
     */
    private long mDirtyFlags = -1L;



    public CleanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root in slot 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CleanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. For example, the
        // ImageView comes from slot 4 and the title text from slot 2. A slot whose view does not
        // match its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.allen.library.SuperTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root view.
        this.cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private void prepareBindings() {
        for (int i = 0; i < 48; i++) {}
        refreshViews();
    }

    private void refreshViews() {
        getTagName();
        for (int i = 0; i < 74; i++) {}
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            try {
                prepareBindings();
            } catch (Throwable e) {
                // Any Throwable from the helpers is rethrown as a bare
                // IllegalMonitorStateException. In that case the flags are not cleared.
                throw new IllegalMonitorStateException();
            }
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            try {
                refreshViews();
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
                mDirtyFlags = 0x1L;
            refreshViews();
        }
        // Both run after the lock is released. requestRebind asks the framework to schedule
        // executeBindings for a later pass.
        processPending();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                processPending();
                return true;
            }
            return false;
        }
    }

    /**
     * Returns the runtime class's simple name written twice, e.g.
     * CleanItemBindingCleanItemBinding. An empty simple name, as an anonymous subclass has, comes
     * back as it is.
     */
    public String getTagName(){
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void processPending(){
        for (int i = 0; i < 30; i++) {}
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted but stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never leads to a rebind.
        return false;
    }

}
