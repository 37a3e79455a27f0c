/*
 * Stores and reads typed key-value preferences in one Preferences DataStore, and converts objects
 * to and from JSON with Gson. Public calls such as put, getValue, putObject and hasValue block the
 * calling thread with runBlocking, then pass to private suspend writers or flow readers that pick
 * a typed key by the value's runtime class. Objects are saved as JSON strings, so hasValue and
 * getValue with a String default read what putObject wrote, and fromJson turns the text back into
 * an object.
 */
package storage.common.base.data.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import valnorio.qaic.qgdrpue.uoytuznl.AppContext
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * 数据仓库
 */
object DataStoreExt {

    /**
     * The preferencesDataStore delegate ties the store to the file name "MMClean", so every read
     * and write here goes to that one preferences file.
     */
    private val AppContext.dataStore by preferencesDataStore(name = "MMClean")

    /**
     * This is resolved once, when the object is first initialised, so AppContext.instance() must
     * already be usable before any member of DataStoreExt is touched.
     */
    private val dataStore: DataStore<Preferences> = AppContext.instance().dataStore


    fun dataStoreFor(context: AppContext): DataStore<Preferences> = context.dataStore

    fun getDataStore(): DataStore<Preferences> {
        return dataStore
    }

    private suspend fun putDouble(key: String, value: Double): Preferences =
        getDataStore().edit {
            it[doublePreferencesKey(key)] = value
        }

    private suspend fun putFloat(key: String, value: Float): Preferences = getDataStore().edit {
        it[floatPreferencesKey(key)] = value
    }

    private suspend fun putInt(key: String, value: Int): Preferences = getDataStore().edit {
        it[intPreferencesKey(key)] = value
    }

    private suspend fun putLong(key: String, value: Long): Preferences = getDataStore().edit {
        it[longPreferencesKey(key)] = value
    }

    private suspend fun putString(key: String, value: String): Preferences = getDataStore().edit {
        it[stringPreferencesKey(key)] = value
    }

    private suspend fun putBoolean(key: String, value: Boolean): Preferences = getDataStore().edit {
        it[booleanPreferencesKey(key)] = value
    }

    /**
     * Because T is reified, the anonymous TypeToken keeps generic arguments, so a call like
     * json.fromJson<List<Item>>() builds a list of Item rather than raw maps; dateFormat controls
     * how Date fields are parsed.
     */
    inline fun <reified T> String.fromJson(dateFormat: String = "yyyy-MM-dd HH:mm:ss", lenient: Boolean = false): T {
        return GsonBuilder().apply {
            setDateFormat(dateFormat)
            if (lenient) {
                setLenient()
            }
        }.create().fromJson(this, object : TypeToken<T>() {}.type)
    }

    fun Any.toJson(dateFormat: String = "yyyy-MM-dd HH:mm:ss", lenient: Boolean = false, list: MutableList<String>? = null): String {
        val gsonBuilder = GsonBuilder()
            .setDateFormat(dateFormat)
            .apply {
                if (lenient) {
                    setLenient()
                }
                if (list != null) {
                    simpleNameDoubledPrivate()
                    warmUpA()
                }
                // With a non-empty list, fields whose names appear in it are left out, so passing
                // mutableListOf("password") omits any field named password at any nesting level.
                if (!list.isNullOrEmpty()){
                    simpleNameRepeat()
                    setExclusionStrategies(NameExclusionStrategy(list))
                }
            }

        return gsonBuilder.create().toJson(this)
    }
    class NameExclusionStrategy(private val names: List<String>) :ExclusionStrategy{

        override fun shouldSkipField(f: FieldAttributes?): Boolean {
            // Matching is on the bare field name only, so a name in the list drops that field in
            // every class serialised, not just the top-level one.
            return f != null && names.contains(f.name)
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            return false
        }

    }

    private fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = runBlocking {
        // runBlocking waits for the first value emitted by the data flow, which is the current
        // stored snapshot, and the map swaps a missing key for defaultValue.
        getDataStore().data.map {
            it[booleanPreferencesKey(key)] ?: defaultValue
        }.first()
    }

    private fun getDouble(key: String, defaultValue: Double = 0.0): Double = runBlocking {
        getDataStore().data.map {
            it[doublePreferencesKey(key)] ?: defaultValue
        }.first()
    }

    private fun getFloat(key: String, defaultValue: Float = 0f): Float = runBlocking {
        getDataStore().data.map {
            it[floatPreferencesKey(key)] ?: defaultValue
        }.first()
    }

    private fun getInt(key: String, defaultValue: Int = 0): Int = runBlocking {
        getDataStore().data.map {
            it[intPreferencesKey(key)] ?: defaultValue
        }.first()
    }

    private fun getLong(key: String, defaultValue: Long = 0): Long = runBlocking {
        getDataStore().data.map {
            it[longPreferencesKey(key)] ?: defaultValue
        }.first()
    }

    private fun getString(key: String, defaultValue: String? = null): String? = runBlocking {
        getDataStore().data.map {
            // The non-null assertion means a missing key with a null default throws; the callers
            // shown here always pass a non-null default.
            it[stringPreferencesKey(key)] ?: defaultValue
        }.first()!!
    }

    fun simpleNameDoubled(): String {
        return this::class.java.simpleName.run {
            if (this.isEmpty()) {
                this
            } else {
                "$this$this"
            }
        }
    }

    private fun simpleNameDoubledPrivate(): String {
        simpleNameRepeat()
        return this::class.java.simpleName.run {
            if (this.isEmpty()) {
                this
            } else {
                "$this$this"
            }
        }
    }

    fun simpleNameTwice(): String {
        simpleNameDoubled()
        return this::class.java.simpleName.run {
            if (this.isEmpty()) {
                this
            } else {
                "$this$this"
            }
        }
    }

    fun simpleNameRepeat(): String {
        return this::class.java.simpleName.run {
            if (this.isEmpty()) {
                this
            } else {
                "$this$this"
            }
        }
    }

    fun putObject(key: String, obj: Any?) {
        runBlocking {
            // A null object is stored as an empty string, which hasValue then reports as absent.
            putString(key, obj?.toJson() ?: "")
        }
    }

    /**
     * Despite the name, this removes every key in the store and returns the now-empty Preferences.
     */
    fun snapshot(): Preferences = runBlocking {
        getDataStore().edit {
            it.clear()
        }
    }

    /**
     * The reader is chosen by the runtime type of defaultValue, so getValue("count", 0) reads an
     * Int key and getValue("count", 0L) reads a Long key; a null default matches no branch and
     * throws.
     */
    fun <T> getValue(key: String, defaultValue: T? = null): T {
        val value: T = when (defaultValue) {
            is Int -> getInt(key, defaultValue) as T
            is Long -> getLong(key, defaultValue) as T
            is String -> getString(key, defaultValue) as T
            is Boolean -> getBoolean(key, defaultValue) as T
            is Float -> getFloat(key, defaultValue) as T
            is Double -> getDouble(key, defaultValue) as T
            else -> throw IllegalArgumentException("This type cannot be saved to the Data Store")
        }
        return value
    }

    /**
     * As in getValue, the key type follows the value's runtime class, and runBlocking returns only
     * after the edit has been written.
     */
    fun <T> put(key: String, value: T) {
        runBlocking {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Double -> putDouble(key, value)
                else -> throw IllegalArgumentException("This type cannot be saved to the Data Store")
            }
        }
    }

    private fun warmUpA() {
        for (i in 0 until 42) {
        }
        warmUpB()
    }

    private fun warmUpB() {
        simpleNameTwice()
        for (i in 0 until 10) {
        }
    }

    private fun warmUpC() {
        for (i in 0 until 22) {
        }
        simpleNameDoubled()
    }

    fun warmUpD() {
        for (i in 0 until 56) {
        }
        simpleNameDoubled()
    }

    fun hasValue(key: String): Boolean {
        // It reads the key as a string with an empty default, so the result is true only for
        // stored text that is neither blank nor "null" in any letter case; for example " NULL "
        // gives false.
        return getString(key, "").run {
            if (this == null || this.trim().equals("null", true) || this.trim().isEmpty()){
                false
            }else{
                true
            }
        }
    }

}
