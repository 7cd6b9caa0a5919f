package com.ralrerel.iocl.interfaces;

public interface UpdateTotalPointsToRedeemNotifier{
    /**
     * Update the value of totalPointsToRedeem
     * @param totalPointsToRedeemParam the new total points to redeem
     */
    void updateTotalPointsToRedeem(String totalPointsToRedeemParam);
}
