/*
 * Callback that receives a chosen date as separate year, month and day integers.
 */
package com.ralrerel.iocl.interfaces;

public interface CalenderDateAndTimeInterface {
    void onDateSet(int year, int month, int date);
}
