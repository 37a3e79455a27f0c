// Stand-in for the LiveDataBus event bus (com.fmt.livedatabus.LiveDataBus), which no Maven registry serves: one
// LiveData per event name. A posted value reaches the observers that are at least started; observe() delivers only
// values posted after it was called, observeSticky() also the last one posted before.
package com.fmt.livedatabus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

object LiveDataBus {

    private val bus = HashMap<String, BusMutableLiveData<*>>()

    /** The event named [eventName]; the same one on every call. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(eventName: String): BusMutableLiveData<T> =
        bus.getOrPut(eventName) { BusMutableLiveData<T>() } as BusMutableLiveData<T>

    class BusMutableLiveData<T> : MutableLiveData<T>() {

        /** Counts setValue calls, so an observer can tell values set before it from those set after. */
        private var version = 0
        private val wrappers = HashMap<Observer<in T>, Observer<T>>()

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val startVersion = version
            val wrapper = Observer<T> { value -> if (version > startVersion) observer.onChanged(value) }
            wrappers[observer] = wrapper
            super.observe(owner, wrapper)
        }

        fun observeSticky(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, observer)
        }

        override fun removeObserver(observer: Observer<in T>) {
            val wrapper = wrappers.remove(observer)
            if (wrapper != null) {
                super.removeObserver(wrapper)
            } else {
                wrappers.entries.removeAll { it.value === observer }
                super.removeObserver(observer)
            }
        }
    }
}
