// Stand-in for the QQ open SDK (com.tencent.tauth) IUiListener: the outcome of a QQ request.
package com.tencent.tauth;

public interface IUiListener {
    /** @param response a JSONObject */
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
