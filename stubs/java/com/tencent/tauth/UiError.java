// Stand-in for the QQ sign-in SDK's UiError (a sign-in service; the real SDK is not served by any
// registry). Only the members the app calls.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
