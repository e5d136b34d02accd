/*
 * Builds four instances of c when the class loads and chains calls to a on each. All four are
 * created before any call runs, so the instances passed as third arguments (c, d and b_3) are
 * never null.
 */
package com.google.android.m4b.maps.cj;

import com.google.android.m4b.maps.ci.e;
import com.google.android.m4b.maps.q.b;
import com.google.android.m4b.maps.q.c;

public final class a_2 {

    public static final c a;
    private static c b_3;
    private static c c;
    private static c d;

    static {
        b_3 = new c();
        c = new c();
        d = new c();
        a = new c();
        b_3.a(539, 1, e.b).a(536, 5, b.a).a(536, 2, b.a).a(1051, 3, c)
                .a(536, 4, b.a);
        c.a(531, 1, null).a(1051, 5, d).a(536, 6, b.a).a(547, 7, null);
        d.a(548, 1, null).a(531, 2, null);
        a.a(1045, 5, null).a(1051, 1, b_3).a(547, 4, null)
                .a(547, 2, null).a(547, 3, null);
    }
}
