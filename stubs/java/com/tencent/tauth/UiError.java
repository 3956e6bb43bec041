// Stand-in for the QQ sign-in SDK's UiError (a sign-in service; the real SDK is not served by any
// registry). Only the members the app calls.
package com.tencent.tauth;

public class UiError {
    public String errorMessage;

    public UiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
