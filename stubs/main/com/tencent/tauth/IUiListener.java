// Stand-in for the QQ login SDK: a plain stand-in of the sign-in service (no QQ app here), so the code runs.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
