// Stand-in for the RevenueCat billing SDK's error codes.
package com.revenuecat.purchases;

/**
 * Only two codes here; the SDK's enum has many more, such as NetworkError.
 */
public enum PurchasesErrorCode {
    PurchaseNotAllowedError,
    PurchaseInvalidError
}
