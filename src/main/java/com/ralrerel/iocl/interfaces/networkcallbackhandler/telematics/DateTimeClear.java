/*
 * A no-argument signal that a date and time value should be cleared.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics;

public interface DateTimeClear {
    void dateTimeClear();
}
