// Stand-in for the QQ sign-in SDK's IUiListener (a sign-in service; the real SDK is not served
// by any registry). Only the members the app calls.
package com.tencent.tauth;

/**
 * Result of a QQ sign-in call: a JSONObject on success.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
