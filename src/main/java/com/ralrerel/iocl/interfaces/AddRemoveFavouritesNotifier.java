/*
 * Callback that takes an integer favourite flag and an instruction string.
 */
package com.ralrerel.iocl.interfaces;

public interface AddRemoveFavouritesNotifier {
    void addRemoveFavourites(int isFavFlagParam, String favInstructionParam);
}
