package com.lanrevel.auroratools.awlcomm.interfaces

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanrevel.auroratools.awlcomm.helpers.SpinnerKeyValue
import timber.log.Timber

/**
 * A register or field which can be easily visualized as a spinner.
 * Has a list of possible values and corresponding human-readable labels
 */
interface Spinnerable {

	/*
	 * A list of possible/human-readable values which are constants (no min and max),
	 * for example used by displaying dropdowns and auto-suggestions.
	 */
	val possibleValues: List<SpinnerKeyValue>

	/**
	 * Matches this.toString() against the keys. No match is logged, reported, then the raw string
	 * is returned. A matched null label gives "Unknown". Duplicate keys make single throw
	 * IllegalArgumentException, which escapes this catch.
	 */
	fun getCurrentPossibleValueByKey(): String {
		return try {
			possibleValues.single { it.key == this.toString() }.value ?: "Unknown"
		}
		catch (ex: NoSuchElementException) {
			val message = "Spinnerable register possibleValue not found. this.toString() = '$this' | possibleValues = '$possibleValues'"
			Timber.e(ex, message)
			FirebaseCrashlytics.getInstance().recordException(NoSuchElementException(message))
			this.toString()
		}
	}
}
