/*
 * Models a literature search as one of three states: loaded documents, an error message, or still
 * loading.
 */
package com.lanrevel.auroratools.ui.literaturesearch

import com.lanrevel.auroratools.api.securesite.LitDoc

sealed class LitSearchState {
    data class Success(val data: List<LitDoc>) : LitSearchState()
    data class Error(val message: String) : LitSearchState()
    object Loading : LitSearchState()
}
