/*
 * Robolectric tests of DataStoreExt. Values written with put are read back with getValue, whose
 * default value also fixes the type that is read. A key never written gives that default. hasValue
 * treats the text " NULL " as no value, and put refuses a List with IllegalArgumentException.
 * fromJson, called inside DataStoreExt's scope, parses JSON text into the asked data class.
 */
package storage.common.base.data.prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreExtTest {

    @Test
    fun valuePutIsReadBackByANewRead() {
        DataStoreExt.put("save_conf", "{\"pop_up_style\":2}")
        DataStoreExt.put("is_first_run", false)
        // The value is a Long and is read back with a Long default (0L), so the stored and asked
        // types match.
        DataStoreExt.put("first_launch_time", 1234L)

        assertEquals("{\"pop_up_style\":2}", DataStoreExt.getValue("save_conf", ""))
        assertFalse(DataStoreExt.getValue("is_first_run", true))
        assertEquals(1234L, DataStoreExt.getValue("first_launch_time", 0L))
        // a key never written gives the default of the asked type
        assertEquals(7, DataStoreExt.getValue("never_written", 7))
    }

    @Test
    fun blankOrNullTextCountsAsNoValueAndUnknownTypesAreRefused() {
        // The value has spaces around it and is upper case, yet hasValue still counts it as no
        // value.
        DataStoreExt.put("blank_key", " NULL ")
        assertFalse(DataStoreExt.hasValue("blank_key"))
        assertThrows(IllegalArgumentException::class.java) { DataStoreExt.put("list_key", listOf(1)) }
    }

    /**
     * A data class, so assertEquals compares field values rather than object identity.
     */
    private data class Size(val name: String, val bytes: Long)

    @Test
    fun jsonTextIsReadBackAsTheAskedType() {
        /**
         * fromJson is an extension declared inside DataStoreExt, so it can only be called within
         * with(DataStoreExt).
         */
        val size = with(DataStoreExt) { """{"name":"cache","bytes":2048}""".fromJson<Size>() }

        /**
         * The JSON number 2048 fills the Long field bytes.
         */
        assertEquals(Size("cache", 2048L), size)
    }
}
