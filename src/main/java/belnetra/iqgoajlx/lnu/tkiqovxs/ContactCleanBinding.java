/*
 * Collects the five named views of sbx_activity_contact_clean (the SuperButton sbItem1, the
 * SuperTextView title and three count TextViews) and supplies static factories for that layout.
 * Each inflate overload funnels into inflateInternal and each bind overload into the base bind,
 * both with the same layout id, so the object returned is the subclass matched to that id.
 * Overloads without a component argument fill it with DataBindingUtil.getDefaultComponent(), which
 * may be null.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_activity_contact_clean: the contact cleaner menu, with a count for each kind of
 * duplicate.
 */
public abstract class ContactCleanBinding extends ViewDataBinding {
    @NonNull
    public final SuperButton sbItem1;

    @NonNull
    public final SuperTextView title;

    @NonNull
    public final TextView tvItem1Total;

    @NonNull
    public final TextView tvItem2Total;

    @NonNull
    public final TextView tvItem3Total;

    /**
     * The parameters run in field order: sbItem1, title, then the three totals. A subclass must
     * pass the views in this order, whatever slots they occupied when found.
     */
    public ContactCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperButton sbItem1, SuperTextView title, TextView tvItem1Total, TextView tvItem2Total, TextView tvItem3Total) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbItem1 = sbItem1;
        this.title = title;
        this.tvItem1Total = tvItem1Total;
        this.tvItem2Total = tvItem2Total;
        this.tvItem3Total = tvItem3Total;
    }

    @NonNull
    public static ContactCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The mapper picks the binding class by the layout id, and the cast holds for its subclass.
     */
    @NonNull
    @Deprecated
    public static ContactCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContactCleanBinding>inflateInternal(inflater, R.layout.sbx_activity_contact_clean, root, attachToRoot, component);
    }

    @NonNull
    public static ContactCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContactCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is returned unattached and its root-level layout
        // parameters are not applied.
        return ViewDataBinding.<ContactCleanBinding>inflateInternal(inflater, R.layout.sbx_activity_contact_clean, null, false, component);
    }

    public static ContactCleanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactCleanBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view tree inflated elsewhere; the same layout id used by the inflate
        // overloads picks the subclass that is cast here.
        return (ContactCleanBinding)bind(component, view, R.layout.sbx_activity_contact_clean);
    }
}
