/*
 * Base exception type whose stackTraceString property rebuilds the full trace text through
 * Android's Log on every read.
 */
package com.ixriria.aumall.exception

import android.util.Log

open class BaseException(message: String) : Exception(message) {
   val stackTraceString: String
      get() = Log.getStackTraceString(this)
}
