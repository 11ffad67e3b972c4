// Stand-in for splitties' preferences library (not served by any registry): the calls the app makes.
package splitties.preferences

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import splitties.init.appCtx

/**
 * Base of an object whose properties are stored in the SharedPreferences file [name]. Each
 * property delegate reads its key on every get and writes it on every set.
 */
abstract class Preferences(name: String) {

    val prefs: SharedPreferences = appCtx.getSharedPreferences(name, Context.MODE_PRIVATE)

    protected fun boolPref(key: String, defaultValue: Boolean): ReadWriteProperty<Preferences, Boolean> =
        pref({ getBoolean(key, defaultValue) }, { putBoolean(key, it) })

    protected fun intPref(key: String, defaultValue: Int): ReadWriteProperty<Preferences, Int> =
        pref({ getInt(key, defaultValue) }, { putInt(key, it) })

    protected fun longPref(key: String, defaultValue: Long): ReadWriteProperty<Preferences, Long> =
        pref({ getLong(key, defaultValue) }, { putLong(key, it) })

    protected fun floatPref(key: String, defaultValue: Float): ReadWriteProperty<Preferences, Float> =
        pref({ getFloat(key, defaultValue) }, { putFloat(key, it) })

    protected fun stringPref(key: String, defaultValue: String): ReadWriteProperty<Preferences, String> =
        pref({ getString(key, defaultValue) ?: defaultValue }, { putString(key, it) })

    private fun <T> pref(
        read: SharedPreferences.() -> T,
        write: SharedPreferences.Editor.(T) -> Unit
    ) = object : ReadWriteProperty<Preferences, T> {
        override fun getValue(thisRef: Preferences, property: KProperty<*>): T = prefs.read()
        override fun setValue(thisRef: Preferences, property: KProperty<*>, value: T) =
            prefs.edit().apply { write(value) }.apply()
    }
}
