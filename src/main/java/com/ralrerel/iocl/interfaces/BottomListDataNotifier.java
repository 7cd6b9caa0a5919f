/*
 * Both callbacks take a CommonFindByData list and a flag that tells whether a pull-to-refresh
 * caused the update.
 */
package com.ralrerel.iocl.interfaces;

import com.ralrerel.iocl.model.searchoutlet.commonFindByCityStateNearMeHighway.CommonFindByData;

import java.util.List;

public interface BottomListDataNotifier {
    void UpdateList(List<CommonFindByData> commonFindByDataList, Boolean isPullToRefresh);
    void UpdateListTemp(List<CommonFindByData> commonFindByDataList, Boolean isPullToRefresh);
}
