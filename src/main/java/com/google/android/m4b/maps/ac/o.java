/*
 * Defines two public field sets, a and b, as roots of trees built from private sets and from sets
 * in m, l, t and w. a has a single entry that leads to y, which gathers thirteen nested sets
 * including m.d. b has two entries: field 1 leads to i and field 2 leads to C, and both branches
 * reach the private set h, directly from i and through D from C. D is filled only after C names
 * it; D already exists as an object then because field initializers run before the static block.
 */
package com.google.android.m4b.maps.ac;

public final class o {
  
  /**
   * c is reached only as d's field 6, and d sits at i's field 3, so c's entries appear two levels
   * below i.
   */
  private static com.google.android.m4b.maps.q.c c = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c d = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c e = new com.google.android.m4b.maps.q.c();
  /**
   * f nests l.a at field 1 and t.a at field 3, which makes those classes initialize first if they
   * have not yet.
   */
  private static com.google.android.m4b.maps.q.c f = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c g = new com.google.android.m4b.maps.q.c();
  /**
   * h is shared: i uses it at field 10 and D wraps it at field 1, so b reaches the same h object
   * by two paths, b to i to h and b to C to D to h.
   */
  private static com.google.android.m4b.maps.q.c h = new com.google.android.m4b.maps.q.c();
  /**
   * i numbers its twelve entries 1 to 6, 8 to 12 and 14, leaving 7 and 13 unused, and is b's field
   * 1.
   */
  private static com.google.android.m4b.maps.q.c i = new com.google.android.m4b.maps.q.c();
  /**
   * j uses fields 1, 3 and 4 only, with no field 2.
   */
  private static com.google.android.m4b.maps.q.c j = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c k = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c l_3 = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c m_3 = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c n = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c o = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c p = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c q = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c r = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c s = new com.google.android.m4b.maps.q.c();
  /**
   * t_2 nests t.a at field 2 and the private k at field 3, so k is reached only through y's field
   * 11.
   */
  private static com.google.android.m4b.maps.q.c t_2 = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c u = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c v = new com.google.android.m4b.maps.q.c();
  /**
   * w_2 nests u at field 4 and v at field 5, and w_2 itself sits at C's field 4.
   */
  private static com.google.android.m4b.maps.q.c w_2 = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c x = new com.google.android.m4b.maps.q.c();
  /**
   * y lists fields 1 to 8 and 10 to 13 first and adds field 9, which nests m.d, last; each number
   * from 1 to 13 appears once, always with type 539 except field 1.
   */
  private static com.google.android.m4b.maps.q.c y = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c a = new com.google.android.m4b.maps.q.c();
  /**
   * z has the same two entries as g but is a separate object, used at C's field 2.
   */
  private static com.google.android.m4b.maps.q.c z = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c A = new com.google.android.m4b.maps.q.c();
  private static com.google.android.m4b.maps.q.c B = new com.google.android.m4b.maps.q.c();
  /**
   * C pairs a leading field with five nested sets: z, A, w_2, B and D.
   */
  private static com.google.android.m4b.maps.q.c C = new com.google.android.m4b.maps.q.c();
  public static final com.google.android.m4b.maps.q.c b = new com.google.android.m4b.maps.q.c();
  /**
   * D's single entry, h at field 1, is added after C and b are already built.
   */
  private static com.google.android.m4b.maps.q.c D = new com.google.android.m4b.maps.q.c();
  
  static {
    // Entries are (field type, field number, default value or nested field set).
    // Nested.
    c
      .a(532, 1, null)
      .a(548, 2, null)
      .a(548, 3, null)
      .a(548, 4, null)
      .a(533, 5, null);
    
    // Nested.
    d
      .a(548, 1, null)
      .a(548, 2, null)
      .a(548, 3, null)
      .a(548, 4, null)
      .a(548, 5, null)
      .a(1051, 6, c)
      .a(1060, 7, null);
    
    // Nested.
    e
      .a(548, 1, null)
      .a(548, 2, null);
    
    // Nested.
    f
      .a(539, 1, l.a)
      .a(533, 2, null)
      .a(539, 3, t.a)
      .a(548, 4, null);
    
    // Nested.
    g
      .a(1045, 1, null)
      .a(1045, 2, null);
    
    // Nested.
    h
      .a(548, 1, null)
      .a(533, 2, null)
      .a(533, 3, null)
      .a(1060, 4, null)
      .a(548, 5, null);
    
    // Nested.
    i
      .a(548, 1, null)
      .a(1060, 2, null)
      .a(1051, 3, d)
      .a(1051, 4, e)
      .a(539, 5, f)
      .a(548, 6, null)
      .a(539, 8, g)
      .a(536, 9, null)
      .a(1051, 10, h)
      .a(533, 11, null)
      .a(533, 12, null)
      .a(532, 14, null);
    
    // Nested.
    j
      .a(1060, 1, null)
      .a(548, 3, null)
      .a(536, 4, null);
    
    // Nested.
    k
      .a(536, 1, null)
      .a(1060, 2, null);
    
    // Nested.
    l_3.a(539, 1, m.a);
    
    // Nested.
    m_3.a(548, 1, null);
    
    // Nested.
    n
      .a(539, 1, t.a)
      .a(533, 2, null)
      .a(548, 3, null);
    
    // Nested.
    o.a(1060, 1, null);
    
    // Nested.
    p.a(548, 1, null);
    
    // Nested.
    q
      .a(548, 1, null)
      .a(539, 2, l.a)
      .a(548, 3, null)
      .a(548, 4, null)
      .a(548, 5, null)
      .a(1060, 6, null);
    
    // Nested.
    r
      .a(548, 1, null)
      .a(533, 2, null);
    
    // Nested.
    s
      .a(548, 1, null)
      .a(548, 2, null)
      .a(548, 3, null)
      .a(539, 4, l.a)
      .a(1051, 5, w.a)
      .a(532, 6, null);
    
    // Nested.
    t_2
      .a(548, 1, null)
      .a(539, 2, t.a)
      .a(539, 3, k);
    
    // Nested.
    u
      .a(541, 1, null)
      .a(541, 2, null);
    
    // Nested.
    v
      .a(548, 1, null)
      .a(548, 2, null);
    
    // Nested.
    w_2
      .a(548, 1, null)
      .a(548, 2, null)
      .a(1060, 3, null)
      .a(1051, 4, u)
      .a(539, 5, v)
      .a(542, 6, null);
    
    // Nested.
    x
      .a(1043, 1, null)
      .a(1044, 2, null);
    
    // Nested.
    y
      .a(548, 1, null)
      .a(539, 2, j)
      .a(539, 3, l_3)
      .a(539, 4, m_3)
      .a(539, 5, n)
      .a(539, 6, o)
      .a(539, 7, p)
      .a(539, 8, s)
      .a(539, 10, q)
      .a(539, 11, t_2)
      .a(539, 12, x)
      .a(539, 13, r)
      .a(539, 9, m.d);
    
    // a's only entry nests y, which is fully populated just above.
    a.a(1051, 1, y);
    
    // Nested.
    z
      .a(1045, 1, null)
      .a(1045, 2, null);
    
    // Nested.
    A.a(547, 1, null);
    
    // Nested.
    B
      .a(548, 1, null)
      .a(1043, 2, null)
      .a(532, 3, null);
    
    // Nested.
    C
      .a(533, 1, null)
      .a(539, 2, z)
      .a(539, 3, A)
      .a(1051, 4, w_2)
      .a(1051, 5, B)
      .a(539, 6, D);
    
    // b nests i at field 1 and C at field 2, both with type 1051.
    b
      .a(1051, 1, i)
      .a(1051, 2, C);
    
    // Nested.
    D.a(1051, 1, h);
  }
}
