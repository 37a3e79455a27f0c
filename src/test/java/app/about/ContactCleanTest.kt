/*
 * Tests the contact cleaning screens against ContactsProvider, registered with Robolectric under
 * the contacts authority. Each test inserts raw contacts with a name row and a phone row. It then
 * opens ContactCleanActivity or the summary ContactCleanActivity2 from a plain host activity and
 * waits for their background reads. The list tests check the letter sections, the count on the
 * delete button and what remains in the provider after deleting. The summary tests check the three
 * totals. The last test calls the view model's indexing directly.
 */
package app.about

import ad.nativead.topon.ContactBean
import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cleaner.app.ui.vm.ContactCleanViewModel
import com.rajat.superbooster.cleaner.R
import contactsprovider.ContactsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import valvaria.mqb.vbjarw.vknboqd.lastClickTime
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ContactCleanTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: Activity

    @Before
    fun setUp() {
        lastClickTime = 0L // the click throttle is shared with earlier tests
        // Routes every ContactsContract URI query, from the screens and from this test, to
        // ContactsProvider.
        Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
        // Both contact permissions are granted, so the screens can read and delete.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Five contacts: two named Anna, two with the number 5550003, one in Chinese characters. */
    private fun addFiveContacts() {
        // The space in this number is not expected back: the list row shows 5550001.
        addContact("Anna", "555 0001")
        addContact("Anna", "5550002")
        addContact("Ben", "5550003")
        addContact("张伟", "5550004")
        addContact("911 Taxi", "5550003")
    }

    private fun addContact(name: String, number: String) {
        // An empty RawContacts insert yields the id that both data rows point to. The !! fails the
        // test if the insert returns no uri.
        val id = ContentUris.parseId(app.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues())!!)
        app.contentResolver.insert(Data.CONTENT_URI, ContentValues().apply {
            put(Data.RAW_CONTACT_ID, id); put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE); put(StructuredName.DISPLAY_NAME, name)
        })
        app.contentResolver.insert(Data.CONTENT_URI, ContentValues().apply {
            put(Data.RAW_CONTACT_ID, id); put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE); put(Phone.NUMBER, number)
        })
    }

    /**
     * Display names of every phone row in provider order. generateSequence ends at the first null,
     * which moveToNext returning false produces.
     */
    private fun providerNames(): List<String> =
        app.contentResolver.query(Phone.CONTENT_URI, null, null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(Phone.DISPLAY_NAME)) else null }.toList()
        }

    /**
     * Runs the main looper (and its clock) until [done]: the screens read the provider on an IO thread (the first
     * Chinese name loads ICU's transliterator, some seconds).
     */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline is on the wall clock, not the looper clock, because the reads run on a real
        // IO thread. Each pass advances the looper 100 ms and then sleeps 20 ms to give that
        // thread time.
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** The texts the list shows, a section head or "name\nnumber" a row. */
    private fun rows(rv: RecyclerView): List<String> = (0 until rv.adapter!!.itemCount).map { i ->
        val row = rv.findViewHolderForAdapterPosition(i)!!.itemView
        (row.findViewById<TextView>(R.id.tv_head) ?: row.findViewById(R.id.tv_name)).text.toString()
    }

    private fun openList(): ContactCleanActivity {
        // launch starts from host, so after idling, the intent is found on host's shadow.
        ContactCleanActivity.launch(host)
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(ContactCleanActivity::class.java, intent).setup().get()
    }

    @Test
    fun contactsAreListedUnderTheirLettersAndTheSelectedAreDeleted() {
        addFiveContacts()
        val screen = openList()
        val rv = screen.binding.rvMedia
        // Waits for the first load. The rows are read only once the adapter has items.
        idleUntil { rv.adapter!!.itemCount > 0 }

        // Sections A, B, Z, then #. The Chinese name files under Z, and the name starting with a
        // digit goes under # after every letter.
        assertEquals(
            listOf("A", "Anna\n5550001", "Anna\n5550002", "B", "Ben\n5550003", "Z", "张伟\n5550004", "#", "911 Taxi\n5550003"),
            rows(rv)
        )

        // Section heads count as positions: 1 is the first Anna and 8 is 911 Taxi.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        rv.findViewHolderForAdapterPosition(8)!!.itemView.performClick()
        assertEquals("Delete (2)", screen.binding.btnDelete.text.toString())
        screen.binding.btnDelete.performClick()
        // Read right after the click, before the deletion's background work is idled.
        assertEquals("2 contacts deleted", screen.binding.tvTips.text.toString())
        // Six items: the # section goes with its only row, and section A keeps the second Anna.
        idleUntil { rv.adapter!!.itemCount == 6 }

        // The provider still holds the second Anna, Ben and 张伟. The first Anna and 911 Taxi are
        // gone.
        assertEquals(listOf("Anna", "Ben", "张伟"), providerNames())
        assertEquals(listOf("A", "Anna\n5550002", "B", "Ben\n5550003", "Z", "张伟\n5550004"), rows(rv))
        // With nothing selected, the button shows no count and is disabled.
        assertEquals("Delete", screen.binding.btnDelete.text.toString())
        assertFalse(screen.binding.btnDelete.isEnabled)
    }

    @Test
    fun aSecondTapDeselectsTheContact() {
        addFiveContacts()
        val screen = openList()
        val rv = screen.binding.rvMedia
        idleUntil { rv.adapter!!.itemCount > 0 }

        // Position 4 is Ben's row.
        val row = rv.findViewHolderForAdapterPosition(4)!!.itemView
        row.performClick()
        assertEquals("Delete (1)", screen.binding.btnDelete.text.toString())
        row.performClick()
        assertEquals("Delete", screen.binding.btnDelete.text.toString())
        assertFalse(screen.binding.btnDelete.isEnabled)
    }

    private fun openSummary(): ContactCleanActivity2 {
        ContactCleanActivity2.start(host)
        val intent = shadowOf(host).nextStartedActivity
        val summary = Robolectric.buildActivity(ContactCleanActivity2::class.java, intent).setup().get()
        // The summary is returned once the third total has text. The test then reads the other
        // totals as already filled.
        idleUntil { summary.binding.tvItem3Total.text.isNotEmpty() }
        return summary
    }

    @Test
    fun summaryShowsAllContactsDuplicatesAndCountAndOpensTheList() {
        addFiveContacts()
        val summary = openSummary()

        // With five distinct contacts, items 1 and 3 both total 5.
        assertEquals("Total: 5", summary.binding.tvItem1Total.text.toString())
        // one group of the same name, one of the same number
        assertEquals("Total: 2", summary.binding.tvItem2Total.text.toString())
        assertEquals("Total: 5", summary.binding.tvItem3Total.text.toString())

        // Tapping the first item opens the list screen.
        summary.binding.sbItem1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ContactCleanActivity::class.java.name, shadowOf(summary).nextStartedActivity.component!!.className)
    }

    @Test
    fun summaryCountsAnExactCopyAsADuplicateOfEachKind() {
        addContact("Anna", "5550001")
        addContact("Anna", "5550001")
        addContact("Ben", "5550003")
        val summary = openSummary()

        // same name and number, same name, same number: three groups; every contact still listed
        assertEquals("Total: 3", summary.binding.tvItem2Total.text.toString())
        // Item 1 still counts all three contacts, so the exact copy is listed, not merged.
        assertEquals("Total: 3", summary.binding.tvItem1Total.text.toString())
    }

    @Test
    fun contactsWithoutALetterSortAfterTheLetteredHoweverMany() {
        // 64 contacts: a name that starts with a digit gets the tag "#"
        val tags = "B#B#AB###BB#A#####A#AB##A##BB#BBB#ABB#A#ABA#####AAABBBB#####A##A"
        // Letter tags become names like B0, and # tags become bare numbers like 1. Contact i gets
        // the number 555i and the id i.
        val contacts = tags.mapIndexed { i, tag -> ContactBean(if (tag == '#') "$i" else "$tag$i", "555$i", i.toLong()) }.toMutableList()

        // Sorts the list in place and sets each indexTag, which the assertion then reads from the
        // same list.
        ContactCleanViewModel().indexContacts(contacts)

        // Expected: every letter tag sorted, then every # in a row. For tags B#A this gives AB#.
        assertEquals(tags.filter { it != '#' }.toList().sorted().joinToString("") + tags.filter { it == '#' },
            contacts.joinToString("") { it.indexTag!! })
    }
}
