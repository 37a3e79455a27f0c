package app.ads

import java.nio.charset.Charset

/** The charset of signed request data. */
object CharsetHolder {
    val charset: Charset = Charsets.UTF_8
}
