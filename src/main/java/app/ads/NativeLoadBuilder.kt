package app.ads

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * The callbacks of a TopOn native ad loader, set as properties. [onClosed] answers whether the
 * closed ad is to be taken out of its layout.
 */
class NativeLoadBuilder {
    var onRequest: () -> Unit = {}
    var onLoaded: () -> Unit = {}
    var onLoadFailed: (AdError?) -> Unit = {}
    var onShown: (ATAdInfo?) -> Unit = {}
    var onClosed: (ATAdInfo?) -> Boolean = { true }
    var onClicked: (ATAdInfo?) -> Unit = {}
}
