/*
 * Query that both list fragments here implement; each returns true while its adapter is in
 * checkBoxTitle mode.
 */
package com.ixriria.aumall.modules.home_found.matter.fragments;

public interface IShow {
    boolean isShow();
}
