/*
 * Delivers the results of two catalogue lookups: product categories, as a
 * ProductCategoryMainResponse, and product category items, as a ProductCategoryItemResponse. Each
 * lookup also has a failure callback that takes a message and a session-expiry flag.
 */
package com.ralrerel.iocl.interfaces.networkcallbackhandler.redeem;

import com.ralrerel.iocl.model.redeem.ProductCategoryItemResponse;
import com.ralrerel.iocl.model.redeem.ProductCategoryMainResponse;

/**
 * Handles async response/error callbacks
 */
public interface GiftItemsNetworkCallbackHandler {
    void onProductCategorySuccess(ProductCategoryMainResponse productCategoryMainResponse);

    void onProductCategoryFailure(String message, boolean isSessionExpired);

    void onProductCategoryItemSuccess(ProductCategoryItemResponse productCategoryItemResponse);

    void onProductCategoryItemFailure(String message, boolean isSessionExpired);
}
