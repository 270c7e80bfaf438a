/*
 * Upper bound for Operation model types; it carries a type string.
 */
package com.kotlin.navigation

open class BaseH5Model {
    lateinit var type:String
}
