// Stand-in for the phone's contacts provider (ContactsContract, authority "com.android.contacts"), which Robolectric
// lacks. It keeps raw contacts in memory: inserts on raw_contacts (a new raw contact) and on data (a name or phone
// row of one, by raw_contact_id and mimetype), answers queries on data/phones (one row per phone number, with the
// raw contact's display name; no selection), and deletes raw_contacts/<id> with its rows (also inside applyBatch).
// Registered by tests, e.g. Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
// app code does not know it.
package contactsprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactsProvider extends ContentProvider {

    private static final String[] PHONE_COLUMNS = {
        Phone._ID, Phone.RAW_CONTACT_ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER,
    };

    /** Data rows by raw contact id, in insertion order. */
    private final Map<Long, List<ContentValues>> rawContacts = new LinkedHashMap<>();
    private long nextRawId = 1;
    private long nextDataId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        if (uri.equals(RawContacts.CONTENT_URI)) {
            long id = nextRawId++;
            rawContacts.put(id, new ArrayList<>());
            return ContentUris.withAppendedId(RawContacts.CONTENT_URI, id);
        }
        if (uri.equals(Data.CONTENT_URI)) {
            List<ContentValues> rows = rawContacts.get(values.getAsLong(Data.RAW_CONTACT_ID));
            if (rows == null) return null;
            ContentValues row = new ContentValues(values);
            row.put(Data._ID, nextDataId++);
            rows.add(row);
            return ContentUris.withAppendedId(Data.CONTENT_URI, row.getAsLong(Data._ID));
        }
        throw new UnsupportedOperationException("Contacts stand-in: insert " + uri);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!uri.equals(Phone.CONTENT_URI) || selection != null) {
            throw new UnsupportedOperationException("Contacts stand-in: query " + uri + " " + selection);
        }
        String[] columns = projection != null ? projection : PHONE_COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map.Entry<Long, List<ContentValues>> contact : rawContacts.entrySet()) {
            String name = null;
            for (ContentValues row : contact.getValue()) {
                if (StructuredName.CONTENT_ITEM_TYPE.equals(row.getAsString(Data.MIMETYPE))) {
                    name = row.getAsString(StructuredName.DISPLAY_NAME);
                }
            }
            for (ContentValues row : contact.getValue()) {
                if (!Phone.CONTENT_ITEM_TYPE.equals(row.getAsString(Data.MIMETYPE))) continue;
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    switch (columns[i]) {
                        case Phone._ID: values[i] = row.getAsLong(Data._ID); break;
                        case Phone.RAW_CONTACT_ID: case Phone.CONTACT_ID: values[i] = contact.getKey(); break;
                        case Phone.DISPLAY_NAME: values[i] = name; break;
                        case Phone.NUMBER: values[i] = row.getAsString(Phone.NUMBER); break;
                        default: values[i] = null;
                    }
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    /** raw_contacts/<id>: the raw contact and its rows. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() != 2 || !RawContacts.CONTENT_URI.getLastPathSegment().equals(segments.get(0))) {
            throw new UnsupportedOperationException("Contacts stand-in: delete " + uri);
        }
        return rawContacts.remove(ContentUris.parseId(uri)) != null ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Contacts stand-in: update");
    }
}
