package ads.manager

/** Settings every request shares: headers sent first, and the date format of JSON bodies. */
object NetConfig {
    val headers: List<Pair<String, String>> = listOf("Accept" to "application/json")
    const val dateFormat = "yyyy-MM-dd HH:mm:ss"
}
