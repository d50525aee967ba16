// Stand-in for the Tencent QQ SDK's IUiListener: the callback of a QQ sign-in, share or user-info
// call. a() is the cancelled case, a(d) the error case, a(Object) the completed case (its JSON).
package com.tencent.tauth;

public interface IUiListener {
    void a();

    void a(d error);

    void a(Object response);
}
