/*
 * Reacts to each change of an observed value by calling
 * ContactCleanActivity2.Launcher.updateCountTexts. The call receives the owning activity, two
 * counts fixed at construction and the new value cast to List.
 */
package app.about;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListObserver implements Observer {

    public final ContactCleanActivity2 activity;
    public final int item2Count;
    public final int item3Count;

    private String hiddenLabel() {
        tagName();

        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String tagName() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public ListObserver(ContactCleanActivity2 activity, int item2Count, int item3Count) {
        this.activity      = activity;
        this.item2Count    = item2Count;
        this.item3Count    = item3Count;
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
        // The two counts given at construction are passed along with every update.
        ContactCleanActivity2.Launcher.updateCountTexts(activity, item2Count, item3Count, (List) o);
    }
}
