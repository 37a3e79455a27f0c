// Stand-in for kotlinx.coroutines.channels.Closed<E> (the closed-channel token) as the minified
// app/ads/SendOperation.kt names it: `q`.
package kotlinx.coroutines.channels

class q<E>
