// Stand-in for the Tencent QQ SDK's listener type b (short name kept as the code uses it): the
// same callback as IUiListener, which the app's QQ listeners implement.
package com.tencent.tauth;

public interface b extends IUiListener {
}
