package com.ralrerel.iocl.interfaces.networkcallbackhandler.cards;

/**
 * Add/remove favourite listener; action is a plain int, so any value compiles.
 */
public interface AddRemoveFavouritesNotifier {
    /**
     * @param action - add/remove
     * @param id     - cardid
     */
    void addRemoveFavourites(int action, String id);
}
