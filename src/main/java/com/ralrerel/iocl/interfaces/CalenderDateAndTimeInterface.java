package com.ralrerel.iocl.interfaces;

public interface CalenderDateAndTimeInterface {
    /**
     * Receives a picked date only; despite the name, no time fields are passed.
     */
    void onDateAndTimeSet(int year, int month, int date);
}
