// Stand-in for the RevenueCat billing SDK's error.
package com.revenuecat.purchases;

/**
 * Unlike the SDK's error, this keeps no underlying error message.
 */
public final class PurchasesError {
    private final PurchasesErrorCode code;
    private final String message;

    public PurchasesError(PurchasesErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public PurchasesErrorCode getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "PurchasesError(code=" + code + ", message='" + message + "')";
    }
}
