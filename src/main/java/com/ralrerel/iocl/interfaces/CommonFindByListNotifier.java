/*
 * Single callback that asks the implementer to clear its CommonFindBy list.
 */
package com.ralrerel.iocl.interfaces;

public interface CommonFindByListNotifier {
    void clearCommonFindByList();
}
