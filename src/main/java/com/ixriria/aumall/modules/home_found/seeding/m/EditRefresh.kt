/*
 * Declares a class with no properties or methods, so its instances carry no data.
 */
package com.ixriria.aumall.modules.home_found.seeding.m

class EditRefresh {
}
