/*
 * Supplies the tables a caller needs to read styled attribute values through Android's
 * obtainStyledAttributes. Each int[] is a list of attribute resource IDs passed in as the set to
 * look up. Each int constant is a position in such a list, used to read the matching slot of the
 * returned TypedArray. The constants and arrays share no mutable state and need no call order.
 * Nothing in the code ties a given constant to a given array; that pairing exists only where the
 * two are used together.
 */
package com.google.android.material;

/**
 * Marking the class final stops subclassing, and every member is static, so no instance is needed
 * to use them. Java allows $ inside an identifier, so R$styleable is an ordinary top-level class.
 * Its binary name is the same one a class named styleable nested in a class R of this package
 * would get, so the two could not both sit on one class path without colliding.
 */
public final class R$styleable {
    /**
     * Each static final int initialized with a literal is a constant variable, so javac copies its
     * value into every class that reads it. Changing a number here reaches those classes only once
     * they are recompiled, and reading such a field never triggers initialization of this class.
     * The values span 0 to 64, and an index works only against an array longer than it: A0 = 10
     * needs at least 11 entries, while a one-entry array such as b accepts only 0.
     */
    public static final int A0 = 10;
    public static final int A4 = 4;
    public static final int A8 = 8;
    /**
     * Names sort in character order with uppercase before lowercase. That is why A9 = 62, B9 = 63
     * and C9 = 64 sit up here while a9 = 34 through z9 = 61 appear far below. Neighbouring lines
     * are therefore not neighbouring slots, and a value has to be read from its own declaration.
     */
    public static final int A9 = 62;
    public static final int B0 = 11;
    /**
     * B1, B7, C6, D3 and D5 all hold 0, as do E, H3, H4 and many others. Because each compiles
     * down to the same int, nothing at run time tells them apart; only the name written at a call
     * site records which slot is meant. A name used with a different array than intended still
     * compiles and runs, and it reads whatever ID sits at that position.
     */
    public static final int B1 = 0;
    public static final int B4 = 5;
    public static final int B7 = 0;
    public static final int B8 = 9;
    public static final int B9 = 63;
    public static final int C0 = 12;
    public static final int C1 = 1;
    public static final int C4 = 6;
    public static final int C6 = 0;
    public static final int C7 = 1;
    public static final int C8 = 10;
    public static final int C9 = 64;
    public static final int D0 = 13;
    public static final int D1 = 2;
    public static final int D3 = 0;
    public static final int D4 = 7;
    public static final int D5 = 0;
    public static final int D7 = 2;
    public static final int D8 = 11;
    /**
     * The single uppercase letters E through P step by one from 0 to 11 and form a run of their
     * own. E0 = 14 and E1 = 3 share only the leading letter, not the numbering, so a name's value
     * cannot be inferred from names that look related.
     */
    public static final int E = 0;
    public static final int E0 = 14;
    public static final int E1 = 3;
    public static final int E2 = 0;
    public static final int E3 = 1;
    public static final int E4 = 8;
    public static final int E5 = 1;
    public static final int E7 = 3;
    public static final int E8 = 12;
    public static final int E9 = 0;
    public static final int F = 1;
    public static final int F0 = 15;
    public static final int F1 = 4;
    public static final int F2 = 2;
    public static final int F4 = 9;
    public static final int F5 = 2;
    public static final int F7 = 4;
    public static final int F8 = 13;
    public static final int F9 = 1;
    public static final int G = 2;
    public static final int G0 = 16;
    public static final int G1 = 5;
    public static final int G2 = 3;
    public static final int G5 = 3;
    public static final int G7 = 5;
    public static final int G8 = 14;
    public static final int G9 = 2;
    public static final int H = 3;
    public static final int H1 = 6;
    public static final int H2 = 4;
    public static final int H3 = 0;
    public static final int H4 = 0;
    public static final int H5 = 4;
    public static final int H6 = 0;
    public static final int H7 = 6;
    public static final int H8 = 15;
    public static final int I = 4;
    public static final int I2 = 5;
    public static final int I3 = 1;
    public static final int I4 = 1;
    public static final int I7 = 7;
    public static final int I8 = 16;
    public static final int J = 5;
    public static final int J0 = 3;
    public static final int J1 = 0;
    public static final int J3 = 2;
    public static final int J4 = 2;
    public static final int J5 = 0;
    public static final int J6 = 0;
    public static final int J7 = 8;
    public static final int J8 = 17;
    public static final int J9 = 0;
    public static final int K = 6;
    public static final int K1 = 1;
    public static final int K2 = 0;
    public static final int K3 = 3;
    public static final int K4 = 3;
    public static final int K5 = 1;
    public static final int K7 = 9;
    public static final int K8 = 18;
    public static final int K9 = 1;
    public static final int L = 7;
    public static final int L0 = 0;
    public static final int L1 = 2;
    public static final int L2 = 1;
    public static final int L4 = 4;
    public static final int L5 = 2;
    public static final int L7 = 10;
    public static final int L8 = 19;
    public static final int L9 = 2;
    public static final int M = 8;
    public static final int M0 = 1;
    public static final int M4 = 5;
    public static final int M5 = 3;
    public static final int M6 = 0;
    public static final int M7 = 11;
    public static final int M8 = 20;
    public static final int M9 = 3;
    public static final int N = 9;
    public static final int N0 = 2;
    public static final int N1 = 0;
    public static final int N2 = 0;
    public static final int N3 = 0;
    public static final int N4 = 6;
    public static final int N5 = 4;
    public static final int N6 = 1;
    public static final int N7 = 12;
    public static final int N8 = 21;
    public static final int N9 = 4;
    public static final int O = 10;
    public static final int O0 = 3;
    public static final int O1 = 1;
    public static final int O2 = 1;
    public static final int O4 = 10;
    public static final int O5 = 5;
    public static final int O6 = 2;
    public static final int O7 = 13;
    public static final int O8 = 22;
    public static final int O9 = 5;
    public static final int P = 11;
    public static final int P0 = 4;
    public static final int P2 = 2;
    public static final int P3 = 0;
    public static final int P4 = 11;
    public static final int P5 = 6;
    public static final int P6 = 3;
    public static final int P7 = 14;
    public static final int P8 = 23;
    public static final int P9 = 6;
    public static final int Q0 = 5;
    public static final int Q1 = 0;
    public static final int Q2 = 3;
    public static final int Q3 = 1;
    public static final int Q5 = 7;
    public static final int Q6 = 4;
    public static final int Q7 = 15;
    public static final int Q8 = 24;
    public static final int Q9 = 7;
    /**
     * Q is declared further down as an int[], and the single letters resume here at R = 1 rather
     * than 12. R through Y, holding 1 to 8, are therefore a separate run from E through P even
     * though the letters look continuous.
     */
    public static final int R = 1;
    public static final int R0 = 6;
    public static final int R1 = 1;
    public static final int R2 = 4;
    public static final int R3 = 2;
    public static final int R4 = 0;
    public static final int R5 = 8;
    public static final int R6 = 5;
    public static final int R7 = 16;
    public static final int R8 = 25;
    public static final int S = 2;
    public static final int S0 = 7;
    public static final int S1 = 2;
    public static final int S2 = 5;
    public static final int S3 = 3;
    public static final int S4 = 1;
    public static final int S5 = 9;
    public static final int S6 = 6;
    public static final int S7 = 17;
    public static final int S8 = 26;
    public static final int T = 3;
    public static final int T0 = 8;
    public static final int T2 = 6;
    public static final int T3 = 4;
    public static final int T5 = 10;
    public static final int T6 = 7;
    public static final int T7 = 18;
    public static final int T8 = 27;
    public static final int U = 4;
    public static final int U0 = 9;
    public static final int U1 = 0;
    public static final int U2 = 7;
    public static final int U3 = 5;
    public static final int U4 = 0;
    public static final int U5 = 11;
    public static final int U6 = 8;
    public static final int U7 = 19;
    public static final int U8 = 28;
    public static final int V = 5;
    public static final int V0 = 10;
    public static final int V1 = 1;
    public static final int V2 = 8;
    public static final int V3 = 6;
    public static final int V4 = 1;
    public static final int V5 = 12;
    public static final int V6 = 9;
    public static final int V7 = 20;
    public static final int V8 = 29;
    public static final int W = 6;
    public static final int W0 = 11;
    public static final int W1 = 2;
    public static final int W2 = 9;
    public static final int W3 = 7;
    public static final int W4 = 2;
    public static final int W5 = 13;
    public static final int W7 = 21;
    public static final int W8 = 30;
    public static final int X = 7;
    public static final int X0 = 12;
    public static final int X1 = 3;
    public static final int X2 = 10;
    public static final int X3 = 8;
    public static final int X4 = 3;
    public static final int X6 = 0;
    public static final int X7 = 22;
    public static final int X8 = 31;
    public static final int Y = 8;
    public static final int Y0 = 13;
    public static final int Y1 = 4;
    public static final int Y2 = 11;
    public static final int Y3 = 9;
    public static final int Y6 = 1;
    public static final int Y7 = 23;
    public static final int Y8 = 32;
    public static final int Z0 = 14;
    public static final int Z1 = 5;
    public static final int Z2 = 12;
    public static final int Z3 = 10;
    public static final int Z4 = 0;
    public static final int Z5 = 0;
    public static final int Z6 = 2;
    public static final int Z7 = 24;
    public static final int Z8 = 33;
    /**
     * The names a0 through l0 count 0 to 11. After that, n0 = 0, o0 = 1 and q0 = 0 onward restart,
     * with m0 and p0 declared as arrays in between. The shared suffix 0 therefore spans several
     * independent numberings.
     */
    public static final int a0 = 0;
    public static final int a1 = 15;
    public static final int a2 = 6;
    public static final int a3 = 15;
    public static final int a4 = 11;
    public static final int a5 = 1;
    public static final int a6 = 1;
    public static final int a7 = 3;
    public static final int a8 = 25;
    public static final int a9 = 34;
    public static final int b0 = 1;
    public static final int b1 = 16;
    public static final int b2 = 7;
    public static final int b3 = 16;
    public static final int b4 = 12;
    public static final int b6 = 2;
    public static final int b7 = 4;
    public static final int b9 = 35;
    public static final int c0 = 2;
    public static final int c1 = 17;
    public static final int c2 = 8;
    public static final int c4 = 13;
    public static final int c5 = 0;
    public static final int c6 = 3;
    public static final int c7 = 5;
    public static final int c8 = 0;
    public static final int c9 = 36;
    public static final int d0 = 3;
    public static final int d1 = 18;
    public static final int d2 = 9;
    public static final int d3 = 0;
    public static final int d4 = 14;
    public static final int d5 = 1;
    public static final int d6 = 4;
    public static final int d7 = 6;
    public static final int d8 = 1;
    public static final int d9 = 37;
    public static final int e0 = 4;
    public static final int e1 = 19;
    public static final int e2 = 10;
    public static final int e4 = 15;
    public static final int e6 = 5;
    public static final int e7 = 9;
    public static final int e8 = 2;
    public static final int e9 = 38;
    public static final int f0 = 5;
    public static final int f1 = 20;
    public static final int f2 = 11;
    public static final int f3 = 0;
    public static final int f4 = 16;
    public static final int f5 = 0;
    public static final int f6 = 6;
    public static final int f7 = 10;
    public static final int f8 = 3;
    public static final int f9 = 39;
    public static final int g0 = 6;
    public static final int g1 = 21;
    public static final int g2 = 12;
    public static final int g3 = 1;
    public static final int g4 = 19;
    public static final int g5 = 1;
    public static final int g6 = 7;
    public static final int g8 = 4;
    public static final int g9 = 40;
    public static final int h0 = 7;
    public static final int h1 = 22;
    public static final int h2 = 13;
    public static final int h4 = 20;
    public static final int h5 = 2;
    public static final int h6 = 8;
    public static final int h8 = 5;
    public static final int h9 = 41;
    public static final int i0 = 8;
    public static final int i1 = 23;
    public static final int i2 = 14;
    public static final int i6 = 9;
    public static final int i8 = 6;
    public static final int i9 = 42;
    public static final int j0 = 9;
    public static final int j1 = 24;
    public static final int j2 = 15;
    public static final int j4 = 0;
    public static final int j5 = 0;
    public static final int j6 = 10;
    public static final int j7 = 0;
    public static final int j8 = 7;
    public static final int j9 = 43;
    public static final int k0 = 10;
    public static final int k1 = 25;
    public static final int k2 = 16;
    public static final int k3 = 0;
    public static final int k4 = 1;
    public static final int k5 = 1;
    public static final int k6 = 11;
    public static final int k7 = 1;
    public static final int k8 = 8;
    public static final int k9 = 44;
    /**
     * The lowercase single letters hold two short runs, l = 0 to s = 7 and v = 0 to x = 2, while
     * t, u, y and z are int[] fields declared further down. A one-letter name can thus be either
     * an index or an array, and only its declared type says which; the compiler rejects using one
     * where the other is expected.
     */
    public static final int l = 0;
    public static final int l0 = 11;
    public static final int l1 = 26;
    public static final int l2 = 17;
    public static final int l3 = 1;
    public static final int l4 = 2;
    public static final int l5 = 2;
    public static final int l6 = 12;
    public static final int l7 = 2;
    public static final int l8 = 9;
    public static final int l9 = 45;
    public static final int m = 1;
    public static final int m1 = 27;
    public static final int m2 = 18;
    public static final int m3 = 2;
    public static final int m6 = 13;
    public static final int m7 = 3;
    public static final int m8 = 10;
    public static final int m9 = 46;
    public static final int n = 2;
    public static final int n0 = 0;
    public static final int n1 = 28;
    public static final int n2 = 19;
    public static final int n4 = 1;
    public static final int n5 = 0;
    public static final int n6 = 14;
    public static final int n7 = 4;
    public static final int n8 = 12;
    public static final int n9 = 47;
    public static final int o = 3;
    public static final int o0 = 1;
    public static final int o1 = 29;
    public static final int o2 = 20;
    public static final int o4 = 2;
    public static final int o5 = 1;
    public static final int o6 = 15;
    public static final int o7 = 5;
    public static final int o8 = 14;
    public static final int o9 = 48;
    public static final int p = 4;
    public static final int p1 = 30;
    public static final int p2 = 21;
    public static final int p4 = 3;
    public static final int p6 = 16;
    public static final int p7 = 6;
    public static final int p9 = 49;
    public static final int q = 5;
    public static final int q0 = 0;
    public static final int q1 = 31;
    public static final int q4 = 4;
    public static final int q5 = 0;
    public static final int q6 = 17;
    public static final int q7 = 7;
    public static final int q8 = 0;
    public static final int q9 = 50;
    public static final int r = 6;
    public static final int r0 = 1;
    public static final int r1 = 32;
    public static final int r2 = 0;
    public static final int r3 = 0;
    public static final int r4 = 6;
    public static final int r5 = 1;
    public static final int r6 = 18;
    public static final int r9 = 51;
    public static final int s = 7;
    public static final int s0 = 2;
    public static final int s1 = 33;
    public static final int s2 = 1;
    public static final int s3 = 1;
    public static final int s4 = 7;
    public static final int s5 = 2;
    public static final int s6 = 19;
    public static final int s8 = 0;
    public static final int s9 = 52;
    public static final int t0 = 3;
    public static final int t1 = 34;
    public static final int t3 = 2;
    public static final int t4 = 8;
    public static final int t6 = 20;
    public static final int t8 = 1;
    public static final int t9 = 53;
    public static final int u0 = 4;
    public static final int u1 = 35;
    public static final int u4 = 9;
    /**
     * The lowercase suffix-6 names climb by one up to t6 = 20 and then jump to u6 = 23, so 21 and
     * 22 get no name in that sequence. Code that reads those positions has no constant here to
     * use.
     */
    public static final int u6 = 23;
    public static final int u8 = 2;
    public static final int u9 = 54;
    public static final int v = 0;
    public static final int v0 = 5;
    public static final int v1 = 36;
    public static final int v6 = 24;
    public static final int v8 = 3;
    /**
     * The lowercase suffix-9 names climb by one from a9 = 34 to u9 = 54 and jump to v9 = 57,
     * leaving 55 and 56 unnamed in that sequence. Renumbering a name here without the matching
     * change to the array it is used with would shift reads onto a neighbouring ID.
     */
    public static final int v9 = 57;
    public static final int w = 1;
    public static final int w0 = 6;
    public static final int w1 = 37;
    public static final int w4 = 0;
    public static final int w8 = 4;
    public static final int w9 = 58;
    public static final int x = 2;
    public static final int x0 = 7;
    /**
     * The lowercase suffix-1 names run from a1 = 15 to w1 = 37 and then x1 = 39, so 38 has no name
     * in that run.
     */
    public static final int x1 = 39;
    public static final int x4 = 1;
    public static final int x8 = 5;
    public static final int x9 = 59;
    public static final int y0 = 8;
    public static final int y1 = 40;
    public static final int y4 = 2;
    public static final int y7 = 0;
    public static final int y8 = 6;
    public static final int y9 = 60;
    public static final int z0 = 9;
    public static final int z1 = 41;
    public static final int z4 = 3;
    public static final int z8 = 7;
    public static final int z9 = 61;
    /**
     * The int[] fields are not constant variables. Each array is created when the class is
     * initialized, which happens on the first read of an array field, and final fixes only the
     * reference: every reader shares one instance whose elements stay writable. a holds 29 IDs in
     * ascending order, so its valid indices are 0 to 28; for example a[13] is 2130969040.
     */
    public static final int[] a = {2130968650, 2130968657, 2130968658, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852,
            2130968853, 2130968892, 2130968914, 2130968915, 2130968944, 2130969040, 2130969047, 2130969055,
            2130969056, 2130969060, 2130969079, 2130969098, 2130969220, 2130969336, 2130969392, 2130969399,
            2130969400, 2130969516, 2130969520, 2130969627, 2130969639};
    /**
     * b has a single entry, so b.length is 1 and only index 0 is in range. The same ID also opens
     * A2 and B3, where it likewise sits at index 0.
     */
    public static final int[] b = {16842931};
    public static final int[] c = {16843071};
    /**
     * d has length zero, so a loop over it runs no times and no index constant fits it, since even
     * 0 is not below d.length. A lookup made with d asks for no attributes at all.
     */
    public static final int[] d = new int[0];
    /**
     * e shares its first two IDs with a at the same positions, 0 and 1. However, 2130969040, which
     * is a[13], is e[3], so a shared ID does not imply a shared index. Each read must use an index
     * that fits the array actually passed.
     */
    public static final int[] e = {2130968650, 2130968657, 2130968793, 2130969040, 2130969520, 2130969639};
    public static final int[] f = {2130968968, 2130969085};
    public static final int[] g = {16842994, 2130968713, 2130968714, 2130969209, 2130969210, 2130969328, 2130969462, 2130969474};
    /**
     * h and t7 hold the same six IDs in the same order, yet they are separate objects. h == t7 is
     * false while Arrays.equals(h, t7) is true, and writing an element of one leaves the other
     * unchanged.
     */
    public static final int[] h = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] i = {16842960, 16843161};
    /**
     * 16843161 appears as i[1], as j[0] and as the sole entry u7[0], so one ID sits at different
     * positions in different arrays.
     */
    public static final int[] j = {16843161, 16843849, 16843850, 16843851};
    public static final int[] k = {16842964, 16843919, 16844096, 2130968944, 2130968969, 2130969199, 2130969200, 2130969508};
    /**
     * IDs in an array need not be consecutive: t goes from 2130969503 to 2130969505 without
     * 2130969504, which appears in G4 instead. A gap in one array says nothing about whether other
     * arrays use the missing ID.
     */
    public static final int[] t = {2130969502, 2130969503, 2130969505, 2130969506};
    public static final int[] u = {2130969195, 2130969196, 2130969197};
    public static final int[] y = {16843033, 2130969492, 2130969625, 2130969626};
    public static final int[] z = {16843074, 2130969620, 2130969621, 2130969622};
    /**
     * 16842804 opens A, B, K0, D9, I9 and i5 alike, so for each of them index 0 reads that same
     * ID. Later positions differ, with A running to seven entries and B to 22.
     */
    public static final int[] A = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] B = {16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968927, 2130968928,
            2130968929, 2130968930, 2130968932, 2130968933, 2130968934, 2130968935, 2130968948, 2130968994,
            2130969016, 2130969025, 2130969124, 2130969202, 2130969562, 2130969596};
    /**
     * C holds 127 entries, indices 0 to 126, so even the largest index value in this class, 64,
     * lands inside it. Its IDs rise but skip 2130968592 between 2130968591 and 2130968593, and
     * that ID appears in u5 instead.
     */
    public static final int[] C = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968615, 2130968621, 2130968622, 2130968623, 2130968624, 2130968642,
            2130968688, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968716, 2130968717,
            2130968742, 2130968751, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807,
            2130968808, 2130968815, 2130968816, 2130968823, 2130968863, 2130968911, 2130968912, 2130968913,
            2130968917, 2130968922, 2130968938, 2130968939, 2130968941, 2130968942, 2130968943, 2130969055,
            2130969073, 2130969205, 2130969206, 2130969207, 2130969208, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969362, 2130969363,
            2130969364, 2130969391, 2130969393, 2130969408, 2130969410, 2130969411, 2130969412, 2130969442,
            2130969443, 2130969444, 2130969445, 2130969484, 2130969485, 2130969528, 2130969573, 2130969575,
            2130969576, 2130969577, 2130969579, 2130969580, 2130969581, 2130969582, 2130969590, 2130969591,
            2130969641, 2130969642, 2130969643, 2130969644, 2130969680, 2130969694, 2130969695, 2130969696,
            2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703};
    public static final int[] D = {2130968651, 2130968661, 2130968662, 2130968664, 2130968665, 2130968666, 2130969057, 2130969058,
            2130969276, 2130969343, 2130969678, 2130969679};
    public static final int[] Q = {16843065, 2130969045, 2130969080, 2130969288, 2130969455, 2130969457, 2130969652, 2130969655,
            2130969657};
    public static final int[] Z = {2130968659, 2130968944, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130969048,
            2130969335, 2130969355, 2130969357, 2130969358};
    /**
     * m0 has two entries, and its first ID, 16843072, also appears in other lists at other
     * positions. Reading that ID takes index 0 here, index 1 in I0 and H9, and index 5 in I9.
     */
    public static final int[] m0 = {16843072, 2130969093};
    public static final int[] p0 = {16843039, 16843840, 2130968659, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679,
            2130968681, 2130968682, 2130968683, 2130969031, 2130969355, 2130969357, 2130969358, 2130969361,
            2130969449, 2130969452};
    public static final int[] H0 = {2130968625};
    public static final int[] I0 = {16843071, 16843072, 2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726,
            2130968854, 2130968855, 2130968857, 2130968858, 2130968860};
    /**
     * K0 holds 42 entries in ascending order, so its valid indices run from 0 to 41, and any index
     * value from 42 up is out of range for it.
     */
    public static final int[] K0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968745, 2130968746,
            2130968749, 2130968750, 2130968752, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758,
            2130968759, 2130968760, 2130968761, 2130968762, 2130968767, 2130968768, 2130968769, 2130968771,
            2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968958,
            2130969046, 2130969061, 2130969065, 2130969425, 2130969449, 2130969452, 2130969459, 2130969592,
            2130969601};
    /**
     * A1 and i4 share 2130969446 and 2130969476, but these are A1[4] and A1[6] against i4[1] and
     * i4[2]. A1 also holds 2130969475 between them, which i4 lacks.
     */
    public static final int[] A1 = {2130968744, 2130968763, 2130968764, 2130968765, 2130969446, 2130969475, 2130969476};
    public static final int[] I1 = {2130969081, 2130969083, 2130969084};
    public static final int[] M1 = {2130968782, 2130968785};
    public static final int[] P1 = {2130968783, 2130969266, 2130969447};
    public static final int[] T1 = {2130968797, 2130968798, 2130968799, 2130968861, 2130968971, 2130968972, 2130968973, 2130968974,
            2130968975, 2130968976, 2130968977, 2130968978, 2130968981, 2130969027, 2130969279, 2130969432,
            2130969434, 2130969509, 2130969627, 2130969629, 2130969630, 2130969640};
    public static final int[] q2 = {2130969133, 2130969134};
    public static final int[] t2 = {16843173, 16843551, 16844359, 2130968626, 2130969120};
    public static final int[] u2 = {16843015, 2130968711, 2130968718, 2130968719};
    /**
     * v2 holds 124 entries, indices 0 to 123. Like w2, y2 and z3, it opens with 16842948, but the
     * lists part ways at once: v2[1] is 16842960, w2[1] is 16842965 and z3[1] is 16842996.
     */
    public static final int[] v2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968631,
            2130968670, 2130968671, 2130968672, 2130968738, 2130968843, 2130968844, 2130968926, 2130968996,
            2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
            2130969005, 2130969006, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013,
            2130969014, 2130969036, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
            2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
            2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
            2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
            2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172,
            2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
            2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969193, 2130969198, 2130969322, 2130969323, 2130969370, 2130969377, 2130969385,
            2130969402, 2130969403, 2130969404, 2130969660, 2130969662, 2130969664, 2130969685};
    public static final int[] w2 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968670, 2130968671, 2130968672,
            2130968738, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968840, 2130968843,
            2130968844, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002,
            2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969010, 2130969011,
            2130969012, 2130969013, 2130969014, 2130969036, 2130969127, 2130969135, 2130969136, 2130969137,
            2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
            2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
            2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
            2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
            2130969187, 2130969188, 2130969189, 2130969190, 2130969193, 2130969194, 2130969198};
    public static final int[] x2 = {2130968846, 2130969381};
    /**
     * y2 follows v2 entry for entry through index 12 and then diverges: index 13 reads 16843551
     * from v2 but 16843189 from y2. Past that point, an index that fits one of these long lists
     * names a different ID in the other.
     */
    public static final int[] y2 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968630, 2130968631, 2130968670, 2130968671, 2130968672, 2130968738, 2130968839, 2130968843,
            2130968844, 2130968909, 2130968926, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000,
            2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008,
            2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969036, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
            2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
            2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
            2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969177, 2130969178,
            2130969179, 2130969180, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969190, 2130969193, 2130969198, 2130969322, 2130969323, 2130969370,
            2130969377, 2130969385, 2130969404, 2130969662, 2130969664};
    public static final int[] z2 = {2130969119, 2130969507};
    public static final int[] A2 = {16842931, 2130969130, 2130969131, 2130969132, 2130969181, 2130969191, 2130969192};
    public static final int[] B2 = {2130968640, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968893,
            2130968894, 2130968895, 2130969285};
    public static final int[] C2 = {2130968638, 2130968639, 2130968667, 2130968801, 2130968931, 2130969030, 2130969483, 2130969608};
    public static final int[] D2 = {2130968796, 2130968944, 2130968979, 2130969046, 2130969459, 2130969472};
    public static final int[] J2 = {2130968673, 2130968674};
    public static final int[] M2 = {16842766, 2130968659, 2130968660, 2130968687, 2130968944, 2130968958, 2130968987, 2130968988,
            2130969046, 2130969059, 2130969278, 2130969398, 2130969425, 2130969449, 2130969452, 2130969459,
            2130969673};
    /**
     * c3 holds only 2130968673, which is also J2[0]. J2 adds 2130968674 at index 1, so index 1 is
     * valid for J2 but out of range for c3.
     */
    public static final int[] c3 = {2130968673};
    public static final int[] e3 = {2130969109, 2130969203};
    public static final int[] h3 = {2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023};
    public static final int[] i3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969015, 2130969024, 2130969025, 2130969026,
            2130969669};
    public static final int[] j3 = {16843017, 16843264, 2130969028};
    public static final int[] n3 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] o3 = {16843173, 16844052};
    public static final int[] p3 = {2130968628, 2130968684, 2130968704, 2130968862, 2130968883, 2130969074, 2130969075, 2130969076,
            2130969077, 2130969353, 2130969427, 2130969428, 2130969429, 2130969687};
    public static final int[] q3 = {2130969355, 2130969357, 2130969358, 2130969361};
    /**
     * u3 and v3 both start with 16843551, but u3 then keeps 16843552 and 16843553, which v3 omits.
     * From there on, the same ID sits two slots later in u3 than in v3; for example 16843554 is
     * u3[3] but v3[1].
     */
    public static final int[] u3 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968885, 2130969029, 2130969322, 2130969324, 2130969660, 2130969662,
            2130969664};
    public static final int[] v3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968885, 2130969029, 2130969322, 2130969324, 2130969662, 2130969664, 2130969689,
            2130969690, 2130969691, 2130969692, 2130969693};
    public static final int[] w3 = {2130968885, 2130968926, 2130969029, 2130969117, 2130969324, 2130969370, 2130969372, 2130969373,
            2130969374, 2130969375, 2130969477, 2130969662};
    /**
     * x3 matches v3 for indices 0 to 15, and both hold 21 entries, yet from index 16 they differ
     * by one step. x3[16] is 2130969688 while v3[16] is 2130969689, which x3 holds at 17, so equal
     * length alone does not make two arrays interchangeable.
     */
    public static final int[] x3 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968885, 2130969029, 2130969322, 2130969324, 2130969662, 2130969664, 2130969688,
            2130969689, 2130969690, 2130969691, 2130969692};
    public static final int[] y3 = {2130969029, 2130969324, 2130969325, 2130969326, 2130969345, 2130969347, 2130969348, 2130969666,
            2130969667, 2130969668, 2130969682, 2130969683, 2130969684};
    public static final int[] z3 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968670, 2130968671, 2130968672, 2130968738, 2130968843, 2130968844, 2130969036, 2130969135,
            2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
            2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
            2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
            2130969168, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
            2130969177, 2130969178, 2130969179, 2130969180, 2130969182, 2130969183, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969193, 2130969198, 2130969277,
            2130969281, 2130969287, 2130969291};
    public static final int[] A3 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968915, 2130968920, 2130969282, 2130969458};
    public static final int[] B3 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] C3 = {2130969078, 2130969082};
    public static final int[] F3 = {16843436, 16843437};
    public static final int[] G3 = {2130968652, 2130968653, 2130968654, 2130968655};
    public static final int[] L3 = {2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246};
    /**
     * M3's only ID, 16843296, is also K6[2], so reading it takes index 0 with M3 and index 2 with
     * K6.
     */
    public static final int[] M3 = {16843296};
    public static final int[] O3 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968871,
            2130968944, 2130969060, 2130969062, 2130969063, 2130969064, 2130969066, 2130969067, 2130969425,
            2130969449, 2130969452, 2130969510, 2130969511};
    public static final int[] i4 = {2130968743, 2130969446, 2130969476};
    public static final int[] m4 = {16843277, 2130968898, 2130968899, 2130968900, 2130968901, 2130969341, 2130969409, 2130969704,
            2130969705, 2130969706};
    public static final int[] v4 = {16843191, 16843192, 16843193, 16843194, 2130969091, 2130969102, 2130969103, 2130969110,
            2130969111, 2130969115};
    public static final int[] G4 = {16843237, 2130968723, 2130968745, 2130968747, 2130968748, 2130968749, 2130969425, 2130969449,
            2130969452, 2130969504, 2130969510, 2130969511};
    public static final int[] Q4 = {2130968718, 2130969674};
    public static final int[] T4 = {2130968916, 2130968918, 2130968919, 2130968921};
    /**
     * Q4 and Y4 hold the same two IDs in the same order as separate objects, and x7 holds just
     * their second ID. Index 1 is in range for Q4 and Y4 but not for x7, where that ID sits at 0.
     */
    public static final int[] Y4 = {2130968718, 2130969674};
    /**
     * b5 consists of 2130969449 and 2130969452, a pair that recurs inside longer lists. The pair
     * sits at 7 and 8 in G4 and W6 and at 17 and 18 in O3, so reading it from b5 takes indices 0
     * and 1 instead.
     */
    public static final int[] b5 = {2130969449, 2130969452};
    public static final int[] e5 = {16843958, 16844159, 2130969202};
    public static final int[] i5 = {16842804, 16844159, 2130969202};
    public static final int[] m5 = {2130968784, 2130969118};
    public static final int[] p5 = {2130969335, 2130969517, 2130969628};
    public static final int[] t5 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] u5 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968627, 2130968847,
            2130969066, 2130969067, 2130969344, 2130969456, 2130969646};
    public static final int[] v5 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969397, 2130969512};
    public static final int[] w5 = {2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297};
    public static final int[] x5 = {2130968630, 2130968631, 2130968926, 2130969321, 2130969323, 2130969370, 2130969402, 2130969403,
            2130969404, 2130969662};
    public static final int[] y5 = {2130969346, 2130969349};
    public static final int[] z5 = {2130968635, 2130968884, 2130969127, 2130969299, 2130969322, 2130969460};
    public static final int[] A5 = {2130968902, 2130969128};
    public static final int[] B5 = {2130969559, 2130969560, 2130969561};
    public static final int[] C5 = {16843093, 16843097, 16843173, 2130969240, 2130969449};
    public static final int[] I5 = {2130968659, 2130968944, 2130969089, 2130969090, 2130969095, 2130969096, 2130969099, 2130969100,
            2130969101, 2130969113, 2130969114, 2130969115, 2130969123, 2130969283};
    public static final int[] X5 = {2130969039, 2130969284};
    public static final int[] Y5 = {16842964, 16842973, 16843039, 2130968944, 2130969039, 2130969090, 2130969092, 2130969094,
            2130969095, 2130969096, 2130969097, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969112, 2130969115, 2130969283, 2130969449, 2130969452, 2130969513,
            2130969514};
    public static final int[] w6 = {2130968781, 2130969557};
    public static final int[] x6 = {2130968641, 2130968923, 2130968924, 2130968925, 2130969201, 2130969273, 2130969280, 2130969327,
            2130969339, 2130969351, 2130969426, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491,
            2130969647, 2130969648, 2130969649};
    public static final int[] y6 = {16843126, 16843465, 2130969352};
    public static final int[] z6 = {2130969501};
    public static final int[] A6 = {16842972, 16843551, 2130969169, 2130969322, 2130969685};
    /**
     * B6's single ID, 2130969266, is P1[1], so it is read at index 0 here but at 1 from P1.
     */
    public static final int[] B6 = {2130969266};
    public static final int[] D6 = {2130969289, 2130969677};
    public static final int[] E6 = {2130969354, 2130969360};
    public static final int[] F6 = {16842948, 16842987, 16842993, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993,
            2130969129, 2130969424, 2130969482, 2130969493};
    public static final int[] G6 = {2130969086};
    public static final int[] I6 = {2130968680};
    public static final int[] K6 = {16842970, 16843039, 16843296, 16843364, 2130968786, 2130968838, 2130968904, 2130969032,
            2130969068, 2130969126, 2130969405, 2130969406, 2130969440, 2130969441, 2130969515, 2130969524,
            2130969686};
    public static final int[] L6 = {2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968872, 2130968873, 2130968874,
            2130968875, 2130968876};
    /**
     * W6 and I0 share 2130968854, 2130968855, 2130968857, 2130968858 and 2130968860. W6 lists them
     * from index 0 together with 2130968856 and 2130968859, while I0 has them at 8 to 12 without
     * those two. For example I0[10], 2130968857, is W6[3].
     */
    public static final int[] W6 = {2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130969449,
            2130969452, 2130969510, 2130969511};
    public static final int[] g7 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969037, 2130969038, 2130969121, 2130969122,
            2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969617, 2130969618, 2130969619,
            2130969623, 2130969652, 2130969653, 2130969654, 2130969656};
    public static final int[] h7 = {2130969479, 2130969480, 2130969481};
    public static final int[] i7 = {16843039, 2130968613, 2130968632, 2130968656, 2130968659, 2130968660, 2130968944, 2130969274};
    public static final int[] r7 = {16842930, 16843126, 16843131, 16843362, 2130969392};
    public static final int[] s7 = {16842960, 2130968845};
    public static final int[] t7 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] u7 = {16843161};
    public static final int[] v7 = {2130968905};
    public static final int[] w7 = {16843044, 16843045, 16843074, 2130969461, 2130969486, 2130969526, 2130969527, 2130969529,
            2130969614, 2130969615, 2130969616, 2130969651, 2130969658, 2130969659};
    public static final int[] x7 = {2130969674};
    public static final int[] z7 = {16842754, 16842994, 16843087};
    /**
     * A7 holds 26 IDs, indices 0 to 25, rising by one from 2130969530 except at one point. After
     * A7[22] = 2130969552, the next entry, A7[23], is 2130969554, so from there on the index no
     * longer equals the ID's offset from the first entry.
     */
    public static final int[] A7 = {2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537,
            2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545,
            2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969554,
            2130969555, 2130969556};
    /**
     * b8 ends with 2130969016, 2130969025, 2130969562 and 2130969596 at indices 12 to 15. B holds
     * the same four with two other IDs among them, so their positions do not carry over from one
     * array to the other.
     */
    public static final int[] b8 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969016, 2130969025, 2130969562, 2130969596};
    /**
     * p8 has one entry, so index 0 is the only one it accepts; any constant above 0 falls outside
     * it.
     */
    public static final int[] p8 = {2130969594};
    /**
     * r8 holds 65 entries, indices 0 to 64, which exactly fits the largest index value in this
     * class, 64. A constant of 65 would need at least one more entry in any array it is used with.
     */
    public static final int[] r8 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968693, 2130968694, 2130968695, 2130968696,
            2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968877,
            2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968950, 2130968951, 2130968952,
            2130968953, 2130968954, 2130968955, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
            2130968965, 2130968966, 2130968970, 2130969041, 2130969042, 2130969043, 2130969044, 2130969051,
            2130969052, 2130969053, 2130969054, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
            2130969378, 2130969379, 2130969380, 2130969394, 2130969395, 2130969396, 2130969449, 2130969452,
            2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969521, 2130969522, 2130969523};
    public static final int[] D9 = {16842804, 2130968956, 2130968957};
    public static final int[] H9 = {16842927, 16843072, 2130968712, 2130968794, 2130968795, 2130968848, 2130968849, 2130968850,
            2130968851, 2130968852, 2130968853, 2130969220, 2130969221, 2130969275, 2130969283, 2130969333,
            2130969334, 2130969392, 2130969516, 2130969518, 2130969519, 2130969627, 2130969631, 2130969632,
            2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638};
    /**
     * I9 has eight entries and ends with 2130968659, which other lists carry near their start
     * instead, such as V9[1], M2[1] and i7[4]. Here the same ID is read from index 7.
     */
    public static final int[] I9 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968659};
    public static final int[] R9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969660};
    public static final int[] S9 = {16842960, 2130968648, 2130968841, 2130968842, 2130968940, 2130969128, 2130969319, 2130969370,
            2130969494, 2130969661, 2130969663};
    public static final int[] T9 = {2130968845, 2130969418, 2130969419, 2130969420, 2130969421};
    public static final int[] U9 = {16842752, 16842970, 2130969356, 2130969359, 2130969606};
    public static final int[] V9 = {16842964, 2130968659, 2130968660};
    /**
     * W9 holds only 16842948, the ID that opens v2, w2, y2, z3 and F6 and sits at index 1 in A3.
     * W9 admits just index 0.
     */
    public static final int[] W9 = {16842948};
    /**
     * X9 has three entries, indices 0 to 2. Its first ID, 16842960, also appears as v2[1], i[0],
     * s7[0] and S9[0], so the final list also reuses IDs that other lists place at other
     * positions.
     */
    public static final int[] X9 = {16842960, 16842994, 16842995};

}
