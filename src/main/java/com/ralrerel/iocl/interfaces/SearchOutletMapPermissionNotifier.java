package com.ralrerel.iocl.interfaces;

/**
 * Callback for the outlet map permission flow to dismiss its progress bar.
 */
public interface SearchOutletMapPermissionNotifier {
    /**
     * Close progress bar.
     */
    void closeProgressBar();
}
