package app.about;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Raw Observer type. onChanged casts each emitted value to List, so a non-List value throws
 * ClassCastException.
 */
public final class ListObserver implements Observer {

    public final ContactCleanActivity2 source;
    public final int bindingId;
    public final int position;

    private String hiddenLabel() {
        tagName();

        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String tagName() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public ListObserver(ContactCleanActivity2 source, int bindingId, int position) {
        this.source        = source;
        this.bindingId     = bindingId;
        this.position      = position;
    }

    private void pauseShort() {
        for (int i = 0; i < 18; i++) {

        }
    }

    private void pauseBrief() {
        for (int i = 0; i < 15; i++) {

        }
    }

    @Override
    public final void onChanged(Object o) {
        // The binding id and position given at construction are passed along with every update.
        ContactCleanActivity2.Launcher.updateCountTexts(source, bindingId, position, (List) o);
    }
}
