// Stand-in for the Tencent QQ SDK's error type d (short name kept as the code uses it): the error a
// QQ call reports, with its code (a) and message (b).
package com.tencent.tauth;

public class d {
    public final int a;
    public final String b;

    public d(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
