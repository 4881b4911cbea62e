/*
 * Wraps each observer so that a value reaches it at most once: setValue flags every tracked
 * wrapper as pending, and a wrapper forwards a change only while its flag is set, clearing the
 * flag atomically. The owner-to-wrappers map must see every observe and remove call so that
 * setValue can reach all wrappers.
 */
package com.zalrenix.android.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Single-event version of [MutableLiveData]. Each value that is set is delivered to an observer
 * at most once.
 */
open class SingleEventLiveData<T> : MutableLiveData<T>() {

    /**
     * Each registration gets a new wrapper with its flag unset, so a value set before observing is
     * not delivered to it.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        val set = observers[owner]
        if (set == null) {
            val newSet = Collections.newSetFromMap(ConcurrentHashMap<ObserverWrapper<*>, Boolean>())
            newSet.add(wrapper)
            observers[owner] = newSet
        } else {
            set.add(wrapper)
        }

        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // A raw observer is matched to its wrapper in each owner's set. An emptied set drops its
        // owner from the map. The wrapper is also removed from the parent, because only the
        // wrapper was registered there.
        observers.forEach { entry ->
            val wrapper = if (observer is ObserverWrapper<*>) observer else entry.value.firstOrNull { it.wraps(observer) }
            if (wrapper != null && entry.value.remove(wrapper)) {
                if (entry.value.isEmpty()) {
                    observers.remove(entry.key)
                }
                if (wrapper !== observer) {
                    @Suppress("UNCHECKED_CAST")
                    super.removeObserver(wrapper as Observer<in T>)
                }
            }
        }
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.remove(owner)
        super.removeObservers(owner)
    }

    /**
     * Flags are set before the parent dispatches, so each active wrapper delivers this value once.
     */
    override fun setValue(t: T?) {
        observers.forEach { entry ->
            entry.value.forEach { wrapper -> wrapper.markPending() }
        }
        super.setValue(t)
    }

    fun emitNull() {
        value = null
    }

    /** The wrapped observers of each lifecycle owner. */
    private val observers: ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<*>>> =
        ConcurrentHashMap()

    /** A wrapper for an [Observer] which includes whether or not the observation is "pending". */
    private class ObserverWrapper<T>(private val observer: Observer<in T>) : Observer<T> {
        private val pending = AtomicBoolean(false)

        fun markPending() {
            pending.set(true)
        }

        fun wraps(other: Observer<*>): Boolean = observer === other

        override fun onChanged(t: T) {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }
}
