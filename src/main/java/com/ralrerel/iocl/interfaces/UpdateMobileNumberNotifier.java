/*
 * Callback that hands a CustCardInfoList entry to a mobile-number update.
 */
package com.ralrerel.iocl.interfaces;

import com.ralrerel.iocl.model.Cards.CustCardInfoList;

public interface UpdateMobileNumberNotifier {
    void updateMobileNumber(CustCardInfoList cardInfoParam);
}
