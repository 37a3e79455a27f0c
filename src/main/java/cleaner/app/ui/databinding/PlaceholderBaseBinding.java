package cleaner.app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of EmptyBinding, a binding for a layout that has only its root view. No layout of the
 * mapper is bound to it, so it has no static inflate or bind.
 */
public abstract class PlaceholderBaseBinding extends ViewDataBinding {

    public PlaceholderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
