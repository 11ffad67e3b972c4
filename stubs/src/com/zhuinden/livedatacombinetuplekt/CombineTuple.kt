// Stand-in for Zhuinden's livedata-combinetuple-kt library (not served by any registry): combines
// LiveData sources into one LiveData of a tuple that holds the latest value of each source (null
// until that source has emitted), re-emitted whenever any source emits.
package com.zhuinden.livedatacombinetuplekt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T1, T2> combineTuple(f1: LiveData<T1>, f2: LiveData<T2>): LiveData<Pair<T1?, T2?>> =
    MediatorLiveData<Pair<T1?, T2?>>().also { mediator ->
        mediator.value = Pair(f1.value, f2.value)
        mediator.addSource(f1) { mediator.value = Pair(it, f2.value) }
        mediator.addSource(f2) { mediator.value = Pair(f1.value, it) }
    }
