/*
 * Gives access to an activity and a context for tracking.
 */
package com.ixriria.aumall.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public interface UIObjectTracker {
    AppCompatActivity getTrackerActivity();
    Context getTrackerContext();
}
