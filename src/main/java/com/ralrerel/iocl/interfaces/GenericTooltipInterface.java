/*
 * Callback that reports a clicked item by its integer id.
 */
package com.ralrerel.iocl.interfaces;

public interface GenericTooltipInterface {
  void clickItem(int id);
}
