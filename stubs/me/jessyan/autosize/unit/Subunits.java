// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): the secondary units a layout may use.
package me.jessyan.autosize.unit;

public enum Subunits {NONE, PT, IN, MM}
