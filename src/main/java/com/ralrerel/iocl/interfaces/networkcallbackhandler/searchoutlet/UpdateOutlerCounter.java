/*
 * A single callback that hands a message string to the implementer.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.searchoutlet;

public interface UpdateOutlerCounter {
    void onUpdateCounter(String message);
}
