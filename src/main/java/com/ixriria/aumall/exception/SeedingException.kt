/*
 * Subclass of BaseException that carries only a message and adds no behaviour of its own.
 */
package com.ixriria.aumall.exception

class SeedingException(message: String) :BaseException(message) {
}
