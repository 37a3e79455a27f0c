package app.about;

import android.view.View;

/**
 * Audio version of ButtonClickListener. It keeps the adapter and holder given at construction.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final AudioCleanActivity.GalleryAdapter primary;
    public final AudioCleanActivity.MediaViewHolder secondary;

    private void settleSoon() {
        for (int i = 0; i < 96; i++) {

        }
        className();
    }

    public String className() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public ViewClickListener(
            AudioCleanActivity.GalleryAdapter primary,
            AudioCleanActivity.MediaViewHolder secondary
    ) {
        this.primary = primary;
        this.secondary = secondary;
    }

    private void pauseShort() {
        for (int i = 0; i < 32; i++) { }
    }

    @Override
    public final void onClick(View view) {
        // Passes both captured references and the clicked view to the adapter's static
        // onItemClick.
        AudioCleanActivity.GalleryAdapter
                .onItemClick(primary, secondary, view);
    }
}
