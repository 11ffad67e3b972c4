// Stand-in for Zhuinden's livedata-combinetuple-kt (not served by any registry): the two-source
// combineTuple the app calls.
package com.zhuinden.livedatacombinetuplekt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The latest values of both sources as a pair, emitted again whenever either source emits; a
 * source that has not emitted yet gives null.
 */
fun <T1, T2> combineTuple(f1: LiveData<T1>, f2: LiveData<T2>): LiveData<Pair<T1?, T2?>> =
    MediatorLiveData<Pair<T1?, T2?>>().also { mediator ->
        mediator.value = Pair(f1.value, f2.value)
        mediator.addSource(f1) { t1 -> mediator.value = Pair(t1, mediator.value?.second) }
        mediator.addSource(f2) { t2 -> mediator.value = Pair(mediator.value?.first, t2) }
    }
