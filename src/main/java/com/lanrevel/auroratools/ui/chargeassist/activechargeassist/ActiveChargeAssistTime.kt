package com.lanrevel.auroratools.ui.chargeassist.activechargeassist

/**
 * Active Charge Assist Time Helper
 */
class ActiveChargeAssistTime(private val runningStep: Int) {
    companion object {
        const val MINUTES_5 = 1000 * 60 * 5L       // 5 minutes
        const val MINUTES_10 = 1000 * 60 * 10L      // 10 minutes

        const val RESTART_DELAY_MILLIS = 1000 * 60L          // 1 minutes
    }

    // stepRunTimeMillis
    // - this is amount of time for the specific step to run, long (MS)
    // - step 1 runs for 5 minutes, every other step for 10 minutes
    val stepRunTimeMillis: Long = if (runningStep == 1) MINUTES_5 else MINUTES_10

    val timeNowMillis: Long
        get() {
            return System.currentTimeMillis()
        }

    /**
     * Set at construction, so remaining time is zero until updateJobEndTime is called.
     */
    var jobEndTimeMillis: Long = timeNowMillis

    fun updateJobEndTime(timeToAddFromNowMillis: Long) {
        jobEndTimeMillis = timeNowMillis + timeToAddFromNowMillis
    }

    val remainingTimeMillis: Long get() {
        // This is not clamped, so it goes negative once the end time has passed.
        return (jobEndTimeMillis - timeNowMillis)
    }

    val completedTimeMillis: Long get() {
        // Elapsed time in the step. For a 10-minute step ending in 4 minutes, this gives 10 - 4 =
        // 6 minutes.
        return timeNowMillis - (jobEndTimeMillis - stepRunTimeMillis)
    }
}
