/*
 * Builds OkHttp Request objects from a chainable set of URL, headers and parameters: each setter
 * changes fields and returns this, then one of the build methods turns the current state into a
 * request. GET always puts the params in the query string. POST and PUT use a custom body if one
 * was set; otherwise they pick a multipart, JSON or form body from the flags and the param values.
 * Headers from NetConfig.headers are added before this request's own headers.
 */
package ads.manager

import storage.common.base.data.prefs.DataStoreExt
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The setters below overwrite these fields, so when two setters touch the same field, the later
 * call wins.
 */
data class RequestWrapper(
    private var tag: Any = "",
    private var url: String = "",
    var savePath: String = "",
    private val headers: java.util.ArrayList<Pair<String, String>> = ArrayList<Pair<String, String>>(),
    private var params: Map<String, Any?> = emptyMap(),
    private var listParams: List<Any>? = null,
    private var isJsonParam: Boolean = false,
    private var isQueryParam: Boolean = false,
    private var isMultiPartParam: Boolean = false,
    private var customReqBody: RequestBody? = null
) {
    private fun getParamsMap(): Map<String, Any?> {
        return params
    }
    private fun getUrl(): String {
        return url
    }
    /**
     * Keys are used as given, and each value is encoded after toString, so a null value becomes
     * "null". Example: url "/x" with q="a b" and n=2 gives "/x?q=a+b&n=2". Empty params leave the
     * url unchanged.
     */
    private fun buildFullUrl(): String {
        val query = if (getParamsMap().isEmpty()) "" else "?" + getParamsMap().toList()
            .joinToString("&") { "${it.first}=${
                java.net.URLEncoder.encode(
                    it.second.toString()
                )
            }" }
        return getUrl() + query
    }
    private fun newRequestBuilder(): Request.Builder {
        // The query string is added only when isQueryParam is set. addHeader appends, so a name
        // found in both NetConfig.headers and headers is sent twice.
        val builder = Request.Builder().url(if (isQueryParam) buildFullUrl() else getUrl())
        NetConfig.headers.forEach { builder.addHeader(it.first, it.second) }
        headers.forEach { (k, v) -> builder.addHeader(k, v) }
        return builder
    }
    private fun hasFileParam(): Boolean {
        return getParamsMap().values.any {
            // An array counts only if its component type is File. A collection is judged by its
            // first element only.
            it is File || it is Array<*> && it.isArrayOf<File>() || it is Collection<*> && it.firstOrNull() is File
        }
    }
    private fun jsonBody(json: String): RequestBody
        = json.toRequestBody("application/json".toMediaTypeOrNull())
    private fun buildBody(): RequestBody {
        return if (isMultiPartParam || hasFileParam()) {
            // Values that are not a File, Array or Collection become strings here, so null becomes
            // "null".
            val params = getParamsMap().entries.map { it.key to if (it.value is File || it.value is Array<*> || it.value is Collection<*>) it.value else it.value.toString() }
            MultipartBody.Builder().apply {
                // Elements of an array or collection that are not Files are dropped by
                // filterIsInstance.
                params.forEach { (k, v) ->
                    if (v is String) addFormDataPart(k, v)
                    // A File, or each File of an array or collection, goes in as a file part.
                    else (if (v is Array<*>) v.toList() else v as? Collection<*> ?: listOf(v)).filterIsInstance<File>()
                        .forEach { addFormDataPart(k, it.name, it.asRequestBody("application/octet-stream".toMediaTypeOrNull())) }
                }
            }.setType(MultipartBody.FORM).build()
        } else if (isJsonParam) {
            // listParams is serialized only while params is empty; any params take precedence over
            // it.
            val json =  if (listParams != null && params.isEmpty()) {
                with(DataStoreExt) { listParams!!.toJson(
                    dateFormat = NetConfig.dateFormat
                ) }
            } else with(DataStoreExt) { params.toJson(
                dateFormat = NetConfig.dateFormat) }
            jsonBody(json)
        } else {
            // In the form fallback each value goes through toString.
            val fb = FormBody.Builder()
            getParamsMap().forEach { (k, v) -> fb.add(k, v.toString()) }
            fb.build()
        }
    }
    /**
     * All three flags are reset on every call, so an earlier setListParams(isJson = true) is
     * undone unless isJson is passed again.
     */
    fun setParams(map: Map<String, Any?>, isJson: Boolean = false, isMulti: Boolean = false, isQuery: Boolean = false): RequestWrapper {
        isJsonParam = isJson
        isMultiPartParam = isMulti
        doubledSimpleName()
        isQueryParam = isQuery
        params = map
        return this
    }

    /**
     * Values are converted with toString and appended. Nothing removes a header once it is added.
     */
    fun addHeaders(map: Map<String, Any?>): RequestWrapper {
        map.forEach { (k, v) -> headers.add(k to v.toString()) }
        return this
    }
    fun addHeaderPairs(vararg headers: Pair<String, Any?>): RequestWrapper {
        headers.forEach { (k, v) -> this.headers.add(k to v.toString()) }
        return this
    }
    fun savePath(path: String): RequestWrapper {
        this.savePath = path
        return this
    }
    fun getTag(): Any {
        return tag
    }

    /**
     * A body set here or by setBody replaces the params for POST and PUT, but not for DELETE.
     */
    fun setJsonBody(json: String): RequestWrapper {
        customReqBody = jsonBody(json)
        return this
    }

    fun setListParams(list: List<Any>, isJson: Boolean = false): RequestWrapper {
        this.isJsonParam = isJson
        this.listParams = list
        return this
    }
    fun setBody(body: RequestBody): RequestWrapper {
        customReqBody = body
        return this
    }
    /**
     * The query string is appended whatever isQueryParam says, and no body is sent.
     */
    fun buildGet(): Request {
        val builder = Request.Builder().url(buildFullUrl())
        NetConfig.headers.forEach { (k, v) ->
            spin()
            builder.addHeader(k, v)
        }
        headers.forEach { (k, v) ->
            doubledSimpleNameTwice()
            doubledSimpleName()
            builder.addHeader(k, v)
        }
        return builder.get().build()
    }
    fun buildPost(): Request =
        newRequestBuilder().post(customReqBody ?: buildBody()).build()
    fun buildPut(): Request =
        newRequestBuilder().put(customReqBody ?: buildBody()).build()
    /**
     * customReqBody is ignored here; the body is always built from params.
     */
    fun buildDelete(): Request =
        newRequestBuilder().delete(buildBody()).build()

    // Returns the simple class name written twice; has no side effects.
    fun doubledSimpleNameTwice(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Returns the simple class name written twice; has no side effects.
    fun doubledSimpleName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Empty busy loop; has no effect.
    fun spin() {
        for (i in 0 until 88) {}
    }
}
