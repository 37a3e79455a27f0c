/*
 * Keeps a readiness flag and a list of MainThreadHandler loaders for each placement id, in two
 * concurrent maps. Access to the maps is thread-safe, but the lists stored in them are plain
 * lists.
 */
package ads.manager

import app.cleaner.core.base.srv.MainThreadHandler
import java.util.concurrent.ConcurrentHashMap

object TopOnLoaderRegistry {

  // 记录location是否准备好，每个id只对应1个可能值
  private val readyFlags by lazy<ConcurrentHashMap<String, Boolean>> { ConcurrentHashMap<String, Boolean>() }

  // 记录location对应的loader，每个id对应多个可能值
  private val loaderMap by lazy<ConcurrentHashMap<String, MutableList<MainThreadHandler>>> { ConcurrentHashMap<String, MutableList<MainThreadHandler>>() }

  fun getLoaders(placementId: String): MutableList<MainThreadHandler> {
    // A missing id yields a new empty list that is not stored in the map.
    return loaderMap[placementId] ?: arrayListOf()
  }

  fun getAllLoaders(): List<MainThreadHandler> {
    val result = mutableListOf<MainThreadHandler>()
    // A loader registered under two ids appears twice in the result.
    loaderMap.entries.forEach { (_, loaders) ->
      result.addAll(loaders)
    }
    return result
  }

  fun addLoader(placementId: String, loaderTopOn: MainThreadHandler) {
    getLoaders(placementId).run {
      if (!contains(loaderTopOn)) {
        add(loaderTopOn)
        // The put is needed for the first loader of an id, whose list is not yet stored in the
        // map.
        loaderMap[placementId] = this
      }
    }
  }

  fun removeLoader(placementId: String, loaderTopOn: MainThreadHandler) {
    getLoaders(placementId).run {
      if (contains(loaderTopOn)) {
        // Removing the last loader leaves an empty list stored under the id.
        remove(loaderTopOn)
      }
    }
  }

  fun setReady(placementId: String, b: Boolean) = readyFlags.set(placementId, b)

  /**
   * An id that was never set counts as not ready.
   */
  fun isReady(placementId: String): Boolean = readyFlags[placementId] ?: false
}
