package com.lanrevel.auroratools.common

/**
 * Keeps track of the Wi-Fi scan requests and determines how many scans remain in the
 * quota-limited scan period.
 */
object WifiScanHistory {
    private val scanInitHistory = mutableListOf<Long>()

    /**
     * At most 4 successful scans count per rolling 2-minute window.
     */
    fun scansRemaining() = scanLimitCount - scansWithinLimit.size
    fun millisUntilNextScanAvailable() = when {
            scansRemaining() > 0 -> 0L
            else -> scansWithinLimit.minOrNull()?.let { limitPeriodMillis - (timeNow - it) } ?: 0L
        }
    fun millisUntilAllScansAvailable() = scansWithinLimit.maxOrNull()?.let { limitPeriodMillis - (timeNow - it) } ?: 0L
    fun millisSinceLastScan(): Long? = scansWithinLimit.maxOrNull()?.let { timeNow - it }

    private val timeNow get() = System.currentTimeMillis()
    private val scansWithinLimit get() = scanInitHistory.filter { (timeNow - it) < limitPeriodMillis }

    fun addScan(isSuccess: Boolean) {
        // Remove all scans that we don't care about anymore
        scanInitHistory.removeAll { (timeNow - it) > cleanupTimeMillis }
        // Only record the start attempt if the scan init was successful
        if (isSuccess) scanInitHistory.add(timeNow)
    }

    private const val scanLimitCount = 4
    private const val limitPeriodMillis = 120_000L
    private const val cleanupTimeMillis = 180_000L
}
