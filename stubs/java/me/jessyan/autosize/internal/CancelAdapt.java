// Stand-in for AutoSize's CancelAdapt (me.jessyan.autosize.internal): marks an activity that keeps the system's
// screen density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
