/*
 * Holds one immutable integer elapse value, compared and copied by value.
 */
package com.ixriria.aumall.modules.Live.model

data class Progress(val elapse: Int)
