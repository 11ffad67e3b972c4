/*
 * Reads and writes app settings in the default SharedPreferences, with each property mapped to one
 * fixed key. Getters read storage on every access and cache nothing, and setters persist through
 * the androidx edit block. The stored 12-character AID tool id is formatted two ways, and the
 * last-six view is built from the spaced form. The six dealer fields feed a blank check, a text
 * summary and a model copy.
 */
package com.lanrevel.auroratools.common

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.lanrevel.auroratools.ui.dealerinfooverviewdialog.DealerInfoModel
import splitties.init.appCtx
import java.util.Locale

object PrefUtils {
    /**
     * Created on first use of the object, so the splitties application context must be ready by
     * then.
     */
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appCtx)

    fun getUseImperialUnits(): Boolean {
        // A missing key defaults to "1", so imperial is the default; any other stored string
        // returns false.
        val unitsPref = sharedPreferences.getString("app_units", "1")
        return unitsPref == "1"
    }

    const val PREF_ONELINK_BASE_URL = "pref_onelink_base_url"
    const val DEFAULT_ONELINK_BASE_URL = "https://onelink.example/"

    /**
     * Base URL of the OneLink identity server; tests and debug builds may store another one, which
     * must end with "/".
     */
    fun getOneLinkBaseUrl(): String =
        sharedPreferences.getString(PREF_ONELINK_BASE_URL, null) ?: DEFAULT_ONELINK_BASE_URL

    val aidLinkBssid: String? get() {
        // trim drops outer whitespace and replace drops inner spaces, so " 0a1B 2c3D4e5F " becomes
        // "0a1B2c3D4e5F"; separators such as ":" are kept and then fail the length check.
        val strippedPref = sharedPreferences.getString("awl_aid_tool_bssid", "")!!
            .trim()
            .replace(" ", "")

        // Any length other than 12, including the empty default, gives null; the characters
        // themselves are not checked.
        if (strippedPref.length != 12) return null

        // Each insert shifts later positions by one, hence offsets 2, 5, 8, 11 and 14, turning
        // "0a1b2c3d4e5f" into "0a:1b:2c:3d:4e:5f".
        return StringBuilder(strippedPref.lowercase(Locale.getDefault()))
            .insert(2, ":")
            .insert(5, ":")
            .insert(8, ":")
            .insert(11, ":")
            .insert(14, ":")
            .toString()
    }

    fun getAidLinkIdUserView(): String? {
        val strippedPref = sharedPreferences.getString("awl_aid_tool_bssid", "")!!
            .trim()
            .replace(" ", "")

        if (strippedPref.length != 12) return null

        // Same key and length rule as aidLinkBssid, but uppercase with spaces, e.g. "0A 1B 2C 3D
        // 4E 5F".
        return StringBuilder(strippedPref.uppercase(Locale.getDefault()))
            .insert(2, " ")
            .insert(5, " ")
            .insert(8, " ")
            .insert(11, " ")
            .insert(14, " ")
            .toString()
    }

    val aidLinkIdUserViewLastSix: String get() {
        // takeLast(8) keeps the last three pairs with their two spaces, so "0A 1B 2C 3D 4E 5F"
        // gives "3D-4E-5F"; an unset or malformed id gives "".
        return getAidLinkIdUserView()
            ?.takeLast(8)
            ?.replace(" ", "-")
            ?: ""
    }

    /**
     * Each dealer field reads as "" when never set, but its type is String? because getString is
     * nullable.
     */
    var dealerName
        get() = sharedPreferences.getString("dealer_info_name", "")
        set(value) {
            sharedPreferences.edit {
                putString("dealer_info_name", value)
            }
        }

    var dealerPhone
        get() = sharedPreferences.getString("dealer_phone", "")
        set(value) {
            sharedPreferences.edit {
                putString("dealer_phone", value)
            }
        }

    var dealerAddress1
        get() = sharedPreferences.getString("dealer_address_1", "")
        set(value) {
            sharedPreferences.edit {
                putString("dealer_address_1", value)
            }
        }

    var dealerAddress2
        get() = sharedPreferences.getString("dealer_address_2", "")
        set(value) {
            sharedPreferences.edit {
                putString("dealer_address_2", value)
            }
        }

    var dealerEmail
        get() = sharedPreferences.getString("dealer_email", "")
        set(value) {
            sharedPreferences.edit {
                putString("dealer_email", value)
            }
        }

    var dealerWebsite
        get() = sharedPreferences.getString("dealer_website", "")
        set(value) {
            sharedPreferences.edit {
                putString("dealer_website", value)
            }
        }

    fun isSettingsDealerInfoSetup(): Boolean {
        // Returns true as soon as any one of the six fields is non-blank, and false only when all
        // are null or blank.
        return if (!dealerName.isNullOrBlank()) true
        else if (!dealerPhone.isNullOrBlank()) true
        else if (!dealerAddress1.isNullOrBlank()) true
        else if (!dealerAddress2.isNullOrBlank()) true
        else if (!dealerEmail.isNullOrBlank()) true
        else if (!dealerWebsite.isNullOrBlank()) true
        else false
    }

    fun getDealerInfoString(): String {
        // trimIndent strips the shared leading indentation, and a null field is printed as "null".
        return """
            Name: $dealerName
            Phone: $dealerPhone
            Address 1: $dealerAddress1
            Address 2: $dealerAddress2
            Email: $dealerEmail
            Website: $dealerWebsite
        """.trimIndent()
    }

    fun getDealerInfo(): DealerInfoModel {
        // Copies the current values once, so later preference changes do not reach the returned
        // model.
        val dealerInfo = DealerInfoModel()
        dealerInfo.name = dealerName
        dealerInfo.phone = dealerPhone
        dealerInfo.address1 = dealerAddress1
        dealerInfo.address2 = dealerAddress2
        dealerInfo.email = dealerEmail
        dealerInfo.website = dealerWebsite
        return dealerInfo
    }

    var isOnboardingComplete
        get() = sharedPreferences.getBoolean("pref_onboarding_complete", false)
        set(value) {
            sharedPreferences.edit {
                putBoolean("pref_onboarding_complete", value)
            }
        }

    /**
     * Crash and analytics sharing both default to true until a value is stored, while onboarding
     * defaults to false.
     */
    var isCrashSharingEnabled
        get() = sharedPreferences.getBoolean("pref_share_crashes", true)
        set(value) {
            sharedPreferences.edit {
                putBoolean("pref_share_crashes", value)
            }
        }

    var isAnalyticsSharingEnabled
        get() = sharedPreferences.getBoolean("pref_share_analytics", true)
        set(value) {
            sharedPreferences.edit {
                putBoolean("pref_share_analytics", value)
            }
        }
}
