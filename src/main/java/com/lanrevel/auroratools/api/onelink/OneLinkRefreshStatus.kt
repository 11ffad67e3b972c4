/*
 * Tracks a failing-refresh status in default shared preferences through two timestamps, storing -1
 * for null. currentState derives one of four states from them. Neither set is OK, and only the
 * failure time set asks for a notification. Once the notification time is set, the 72-hour grace
 * period is active until it elapses. setStatusSuccess clears both timestamps to return to OK.
 */
package com.lanrevel.auroratools.api.onelink

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import java.util.concurrent.TimeUnit
import splitties.init.appCtx

class OneLinkRefreshStatus {

    private val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appCtx)

    /** Time that max refresh attempts was met, or null */
    var maxFailuresExceededTimeMs : Long?
        get() = sharedPrefs.getLong("pref_auth_refresh_failing_start_time", -1L)
            .let { if (it == -1L) null else it }
        set(value) = sharedPrefs.edit { putLong("pref_auth_refresh_failing_start_time", value ?: -1L) }

    /** Time that user was notified of problem, or null */
    var notifiedUserFailingTimeMs : Long?
        get() = sharedPrefs.getLong("pref_auth_refresh_failing_notified_time", -1L)
            .let { if (it == -1L) null else it }
        set(value) = sharedPrefs.edit { putLong("pref_auth_refresh_failing_notified_time", value ?: -1L) }

    fun setStatusSuccess() {
        maxFailuresExceededTimeMs = null
        notifiedUserFailingTimeMs = null
    }

    /**
     * True only when failures are recorded but the user has not yet been notified.
     */
    val shouldShowAuthFailingNotification : Boolean
        get() = currentState == State.DISPLAY_GRACE_PERIOD_NOTIFICATION

    /**
     * Returns the number of hours left in the grace period.  A value of 0 indicates the grace
     * period has elapsed; the full grace period is returned if the user has not been notified yet.
     */
    val gracePeriodHoursRemaining: Int
        get() =
            notifiedUserFailingTimeMs?.run {
                // Example: a notification 10 hours ago leaves 62 hours. toHours truncates, so 61.5
                // hours reads as 61, and a passed end time gives a negative count that is clamped
                // to 0.
                val msRemaining = calcGracePeriodEndTime(this) - System.currentTimeMillis()
                val hoursRemaining = TimeUnit.MILLISECONDS.toHours(msRemaining).toInt()
                if (hoursRemaining > 0) hoursRemaining else 0
            } ?: GRACE_PERIOD_HOURS

    private fun isGracePeriodActive(userNotifiedTimeMs: Long?) =
        userNotifiedTimeMs?.let { calcGracePeriodEndTime(it) > System.currentTimeMillis() } ?: false

    private fun isGracePeriodExceeded(userNotifiedTimeMs: Long?) =
        userNotifiedTimeMs?.let { calcGracePeriodEndTime(it) <= System.currentTimeMillis() } ?: false

    val currentState
        get() : State {
            val maxFailuresExceeded = maxFailuresExceededTimeMs
            val userNotified = notifiedUserFailingTimeMs
            return when {
                // A notification time alone, with no failure time, still follows the grace period
                // branches below.
                userNotified == null && maxFailuresExceeded == null -> State.OK
                userNotified == null && maxFailuresExceeded != null -> State.DISPLAY_GRACE_PERIOD_NOTIFICATION
                userNotified != null && isGracePeriodActive(userNotified) -> State.GRACE_PERIOD_ACTIVE
                userNotified != null && isGracePeriodExceeded(userNotified) -> State.GRACE_PERIOD_EXCEEDED
                else -> State.OK
            }
        }

    enum class State {
        OK, DISPLAY_GRACE_PERIOD_NOTIFICATION, GRACE_PERIOD_ACTIVE, GRACE_PERIOD_EXCEEDED
    }

    companion object {
        const val GRACE_PERIOD_HOURS = 72

        /**
         * 72 hours equals 259,200,000 ms.
         */
        private val gracePeriodMs = TimeUnit.HOURS.toMillis(GRACE_PERIOD_HOURS.toLong())

        /**
         * Example: a notification at 1,000 ms ends the grace period at 259,201,000 ms.
         */
        fun calcGracePeriodEndTime(userNotified: Long) = userNotified + gracePeriodMs
    }
}
