/*
 * Abstract binding holder for a settings layout with four text views: about, language, privacy and
 * user. The static inflate and bind methods that take no component look up
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * inflate or bind R.layout.sbx_fragment_more through the data binding library and cast the result
 * to this type. The constructor stores the four views once in final fields.
 */
package cleaner.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView stvAbout;
    @NonNull
    public final TextView stvLanguage;
    @NonNull
    public final TextView stvPrivacy;
    @NonNull
    public final TextView stvUser;

    /**
     * The library supplies the component, root and observed-field count, followed by the views in
     * this fixed order.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView stvAbout, TextView stvLanguage, TextView stvPrivacy, TextView stvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stvAbout = stvAbout;
        this.stvLanguage = stvLanguage;
        this.stvPrivacy = stvPrivacy;
        this.stvUser = stvUser;
    }

    /**
     * Runs a loop and then pauseAbout, which loops and calls getAboutName. No state changes and
     * nothing is returned.
     */
    public void nudgeAbout() {
        for (int i = 0; i < 75; ++i) {
        };
pauseAbout();
    }

    /**
     * Returns the simple class name twice over, so "Ab" becomes "AbAb". An empty simple name is
     * returned as is.
     */
    private String getAboutName() {
        String base = getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }

    private void pauseAbout() {
        for (int i = 0; i < 82; ++i) {
        };
getAboutName();
    }

    private String buildAboutLabel() {
        getAboutName();
        String base = getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only when the view was inflated from this layout, since bind returns the
        // binding the library created for it.
        return (SettingsBinding)bind(_bindingComponent, view, R.layout.sbx_fragment_more);
    }

    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (SettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sbx_fragment_more, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null parent and attachToRoot false return the layout detached, so the caller adds
        // getRoot() to a container itself.
        return (SettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sbx_fragment_more, null, false, _bindingComponent);
    }
}
