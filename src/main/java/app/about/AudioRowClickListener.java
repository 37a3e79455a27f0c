/*
 * Forwards a click on an audio row to the static AudioCleanActivity.GalleryAdapter.onItemClick,
 * together with the adapter and holder fixed at construction.
 */
package app.about;

import android.view.View;

/**
 * Audio version of VideoRowClickListener. It keeps the adapter and holder given at construction.
 */
public final class AudioRowClickListener implements View.OnClickListener {

    public final AudioCleanActivity.GalleryAdapter adapter;
    public final AudioCleanActivity.MediaViewHolder holder;

    private void settleSoon() {
        for (int i = 0; i < 96; i++) {

        }
        // Runs only after the 96-step empty loop. It returns the doubled simple name, which the
        // caller discards.
        className();
    }

    public String className() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public AudioRowClickListener(
            AudioCleanActivity.GalleryAdapter adapter,
            AudioCleanActivity.MediaViewHolder holder
    ) {
        this.adapter = adapter;
        this.holder = holder;
    }

    private void pauseShort() {
        for (int i = 0; i < 32; i++) { }
    }

    @Override
    public final void onClick(View view) {
        // The handler is static, so this listener supplies the adapter and holder it captured
        // alongside the clicked view.
        AudioCleanActivity.GalleryAdapter
                .onItemClick(adapter, holder, view);
    }
}
