// Stand-in for the phone's media provider (MediaStore, authority "media"), which Robolectric lacks. It answers
// queries on content://media/external/{images,video,audio}/media[/id] (columns _id, _data, title, artist,
// duration; no selection) from the files of that kind on the external storage
// (Environment.getExternalStorageDirectory(), walked afresh on each query), deletes a row's file, and answers
// MediaStore.createDeleteRequest with a PendingIntent for the system's confirm screen; confirm() does what that
// screen does when the user allows the delete. Registered by tests and the start harness, e.g.
// Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY); app code does not know it.
package mediastore;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {

    private static final String[] COLUMNS = {
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.TITLE,
        MediaStore.Audio.AudioColumns.ARTIST,
        MediaStore.MediaColumns.DURATION,
    };

    private static final Map<String, List<String>> EXTENSIONS = new HashMap<>();

    static {
        EXTENSIONS.put("images", Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic"));
        EXTENSIONS.put("video", Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov"));
        EXTENSIONS.put("audio", Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr"));
    }

    /** The phone's confirm screen for a delete request. */
    private static final String CONFIRM_PACKAGE = "com.android.providers.media";
    private static final String CONFIRM_ACTIVITY = "com.android.providers.media.PermissionActivity";

    /** Row ids by absolute path, kept while the file exists so a content Uri keeps naming the same file. */
    private final Map<String, Long> ids = new HashMap<>();
    private long nextId = 1;
    private int nextRequest = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (selection != null) {
            throw new UnsupportedOperationException("MediaStore stand-in: selections are not answered: " + selection);
        }
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        long only = idOf(uri);
        for (File file : files(kindOf(uri))) {
            long id = idFor(file);
            if (only >= 0 && id != only) continue;
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(columns[i], id, file);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = idOf(uri);
        for (File file : files(kindOf(uri))) {
            if (idFor(file) == id && file.delete()) {
                ids.remove(file.getAbsolutePath());
                return 1;
            }
        }
        return 0;
    }

    /** MediaStore.createDeleteRequest: a PendingIntent for the confirm screen, carrying the Uris to delete. */
    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            throw new UnsupportedOperationException("MediaStore stand-in: call " + method);
        }
        ClipData uris = extras.getParcelable("clip_data");
        Intent confirm = new Intent()
            .setClassName(CONFIRM_PACKAGE, CONFIRM_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        confirm.setClipData(uris);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), nextRequest++, confirm, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /**
     * What the confirm screen does when the user allows the delete: each Uri of [request] (the started
     * intent of a delete request's PendingIntent) is deleted. Returns how many were.
     */
    public static int confirm(Context context, Intent request) {
        ClipData uris = request.getClipData();
        int deleted = 0;
        for (int i = 0; uris != null && i < uris.getItemCount(); i++) {
            deleted += context.getContentResolver().delete(uris.getItemAt(i).getUri(), null, null);
        }
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("MediaStore stand-in: insert");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("MediaStore stand-in: update");
    }

    /** content://media/<volume>/<kind>/media[/<id>] */
    private static String kindOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "";
        if (!EXTENSIONS.containsKey(kind)) {
            throw new UnsupportedOperationException("MediaStore stand-in: " + uri);
        }
        return kind;
    }

    private static long idOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 3 ? Long.parseLong(segments.get(3)) : -1;
    }

    private long idFor(File file) {
        String path = file.getAbsolutePath();
        Long id = ids.get(path);
        if (id == null) {
            id = nextId++;
            ids.put(path, id);
        }
        return id;
    }

    private static List<File> files(String kind) {
        List<File> found = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), EXTENSIONS.get(kind), found);
        found.sort((a, b) -> a.getAbsolutePath().compareTo(b.getAbsolutePath()));
        return found;
    }

    private static void walk(File dir, List<String> extensions, List<File> found) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                walk(child, extensions, found);
            } else if (extensions.contains(extension(child.getName()))) {
                found.add(child);
            }
        }
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static Object value(String column, long id, File file) {
        String name = file.getName();
        switch (column) {
            case MediaStore.MediaColumns._ID: return id;
            case MediaStore.MediaColumns.DATA: return file.getAbsolutePath();
            case MediaStore.MediaColumns.TITLE: return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            case MediaStore.Audio.AudioColumns.ARTIST: return MediaStore.UNKNOWN_STRING;
            case MediaStore.MediaColumns.DURATION: return 0;
            default: return null;
        }
    }
}
