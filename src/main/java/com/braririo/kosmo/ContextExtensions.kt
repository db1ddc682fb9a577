/*
 * Shorthand extension that resolves a string resource through the receiving Context.
 */
package com.braririo.kosmo

import android.content.Context
import androidx.annotation.StringRes

fun Context.string(@StringRes id: Int): String {
    return getString(id)
}
