/*
 * Reads a fixed list of registers from the connected unit about once per second while the LiveData
 * has active observers, and posts each response. onActive starts a coroutine loop unless one is
 * still running, and onInactive cancels it. Each cycle builds a read request and posts the result
 * from the IO dispatcher.
 */
package com.lanrevel.auroratools.data

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrevel.auroratools.awlcomm.AidLinkResponse
import com.lanrevel.auroratools.awlcomm.AwlComm
import com.lanrevel.auroratools.awlcomm.ConnectedUnitInfo
import com.lanrevel.auroratools.awlcomm.RegisterRawValueNullException
import com.lanrevel.auroratools.awlcomm.RegisterReadRequest
import com.lanrevel.auroratools.awlcomm.ReqSrcTag
import com.lanrevel.auroratools.awlcomm.ReqSrcTagMutableList
import com.lanrevel.auroratools.awlcomm.registers.RegGeneric
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AuroraRegisterLiveData(
        private val registersToRead: List<RegGeneric>?,
        private val reqSrcTag: ReqSrcTag = ReqSrcTag.AuroraRegisterLiveDataNotSet
) : MutableLiveData<AidLinkResponse>() {

    /*
    Only accessed after an isInitialized check, so reading it never throws
     */
    private lateinit var pollJob: Job

    override fun onActive() {
        super.onActive()

        // The existing loop is kept only while it is still active; a cancelled job reports
        // inactive, so it is replaced.
        if (::pollJob.isInitialized) {
            if (pollJob.isActive) return
        }

        startPollingRegisters()
    }

    override fun onInactive() {
        super.onInactive()

        if (::pollJob.isInitialized) pollJob.cancel()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun startPollingRegisters() {
        // The job is the only handle to this new scope, so cancelling it in onInactive stops the
        // loop at its next suspension.
        pollJob = CoroutineScope(Dispatchers.IO).launch {

            // wait a random amount of time before kicking off the poll request
            delay((0..100).random().toLong())
            while (true) {
                fetchData(registersToRead)
                // The wait starts after each fetch ends, so one cycle takes 1 s plus the fetch
                // time.
                delay(1000)
            }
        }
    }

    private suspend fun fetchData(regs: List<RegGeneric>?) {
        withContext(Dispatchers.IO) {
            // A null list makes every cycle do nothing, but the loop keeps running.
            if (regs == null) return@withContext

            // Only RegisterRawValueNullException is caught here; any other exception leaves
            // fetchData and ends the polling coroutine.
            try {
                val request = RegisterReadRequest(
                        registersToRead = regs,
                        retryAttempts = 2,
                        readTimeoutMs = 200L,
                        abc = ConnectedUnitInfo.connectedAbc,
                        srcList = ReqSrcTagMutableList.of(reqSrcTag, ReqSrcTag.AuroraRegisterLiveData)
                )

                val result = AwlComm.fetchRegisters(request)

                // postValue is needed because setValue may only be called on the main thread.
                postValue(result)

            } catch (e: RegisterRawValueNullException) {
                Timber.e(e, "Caught RegisterRawValueNullException")

                FirebaseCrashlytics.getInstance().recordException(e)

                // No value is posted this cycle, so observers keep the last response.
                return@withContext
            }
        }
    }
}
