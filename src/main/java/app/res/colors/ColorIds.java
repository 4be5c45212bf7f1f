package app.res.colors;

/**
 * Holds color resource ids, all sharing the 0x7f06 prefix, so they resolve within one resource
 * type.
 */
public final class ColorIds {

    /**
     * Entries come in groups of a base name with 0 and 1 suffixes, each a separate id rather than
     * an offset of its base. For example, colorIdA is 0x7f060085 while colorIdA0 is 0x7f0600d5.
     */
    public static final int colorIdA = 0x7f060085;
    public static final int colorIdA0 = 0x7f0600d5;
    public static final int colorIdA1 = 0x7f06011a;
    public static final int colorIdB = 0x7f060086;
    public static final int colorIdB0 = 0x7f0600d6;
    public static final int colorIdB1 = 0x7f060123;
    public static final int colorIdC = 0x7f060087;
    public static final int colorIdC0 = 0x7f0600d7;
    public static final int colorIdC1 = 0x7f060124;
    public static final int colorIdD = 0x7f060088;
    public static final int colorIdD0 = 0x7f0600d9;
    public static final int colorIdD1 = 0x7f06012e;
    public static final int colorIdE = 0x7f060089;
    public static final int colorIdE0 = 0x7f0600da;
    public static final int colorIdE1 = 0x7f06012f;
    public static final int colorIdF = 0x7f06008a;
    public static final int colorIdF0 = 0x7f0600db;
    public static final int colorIdF1 = 0x7f060131;
    public static final int colorIdG = 0x7f06008b;
    public static final int colorIdG0 = 0x7f0600dc;
    public static final int colorIdG1 = 0x7f060132;
    public static final int colorIdH = 0x7f06008c;
    public static final int colorIdH0 = 0x7f0600dd;
    public static final int colorIdH1 = 0x7f060137;
    public static final int colorIdI = 0x7f06008d;
    public static final int colorIdI0 = 0x7f0600de;
    public static final int colorIdI1 = 0x7f060138;
    public static final int colorIdJ = 0x7f0600a2;
    public static final int colorIdJ0 = 0x7f0600df;
    public static final int colorIdJ1 = 0x7f060139;
    public static final int colorIdK = 0x7f0600a4;
    public static final int colorIdK0 = 0x7f0600e0;
    public static final int colorIdK1 = 0x7f06013a;
    public static final int colorIdL = 0x7f0600a6;
    public static final int colorIdL0 = 0x7f0600e1;
    public static final int colorIdL1 = 0x7f06013b;
    public static final int colorIdM = 0x7f0600a7;
    public static final int colorIdM0 = 0x7f0600e2;
    public static final int colorIdM1 = 0x7f06013d;
    public static final int colorIdN = 0x7f0600a8;
    public static final int colorIdN0 = 0x7f0600e3;
    public static final int colorIdN1 = 0x7f06013e;
    public static final int colorIdO = 0x7f0600a9;
    public static final int colorIdO0 = 0x7f0600e4;
    public static final int colorIdO1 = 0x7f06013f;
    public static final int colorIdP = 0x7f0600aa;
    public static final int colorIdP0 = 0x7f0600e5;
    public static final int colorIdP1 = 0x7f060140;
    public static final int colorIdQ = 0x7f0600ab;
    public static final int colorIdQ0 = 0x7f0600e6;
    public static final int colorIdQ1 = 0x7f060141;
    public static final int colorIdR = 0x7f0600ac;
    public static final int colorIdR0 = 0x7f0600e7;
    public static final int colorIdR1 = 0x7f060142;
    public static final int colorIdS = 0x7f0600ad;
    public static final int colorIdS0 = 0x7f0600e8;
    public static final int colorIdS1 = 0x7f060143;
    public static final int colorIdT = 0x7f0600ae;
    public static final int colorIdT0 = 0x7f0600e9;
    public static final int colorIdT1 = 0x7f060144;
    public static final int colorIdU = 0x7f0600af;
    public static final int colorIdU0 = 0x7f0600ec;
    public static final int colorIdU1 = 0x7f060149;
    public static final int colorIdV = 0x7f0600b0;
    public static final int colorIdV0 = 0x7f0600ed;
    public static final int colorIdV1 = 0x7f06014a;
    public static final int colorIdW = 0x7f0600b1;
    public static final int colorIdW0 = 0x7f0600ee;
    public static final int colorIdW1 = 0x7f06014b;
    public static final int colorIdX = 0x7f0600b4;
    public static final int colorIdX0 = 0x7f0600ef;
    public static final int colorIdX1 = 0x7f06014c;
    public static final int colorIdY = 0x7f0600b5;
    public static final int colorIdY0 = 0x7f0600f0;
    public static final int colorIdY1 = 0x7f06015d;
    public static final int colorIdZ = 0x7f0600b6;
    public static final int colorIdZ0 = 0x7f0600f3;
    public static final int colorIdZ1 = 0x7f06015e;
    /**
     * From here the groups carry a two-letter suffix and, up to Lo, a fourth entry numbered 2.
     */
    public static final int colorIdLa = 0x7f060056;
    public static final int colorIdLa0 = 0x7f0600b7;
    public static final int colorIdLa1 = 0x7f0600f4;
    public static final int colorIdLa2 = 0x7f06015f;
    public static final int colorIdLb = 0x7f060057;
    public static final int colorIdLb0 = 0x7f0600b8;
    public static final int colorIdLb1 = 0x7f0600f5;
    public static final int colorIdLb2 = 0x7f060160;
    public static final int colorIdLc = 0x7f060058;
    public static final int colorIdLc0 = 0x7f0600b9;
    public static final int colorIdLc1 = 0x7f0600f6;
    public static final int colorIdLc2 = 0x7f060161;
    public static final int colorIdLd = 0x7f060059;
    public static final int colorIdLd0 = 0x7f0600bc;
    public static final int colorIdLd1 = 0x7f0600f7;
    public static final int colorIdLd2 = 0x7f060162;
    public static final int colorIdLe = 0x7f06005a;
    public static final int colorIdLe0 = 0x7f0600bd;
    public static final int colorIdLe1 = 0x7f0600f8;
    public static final int colorIdLe2 = 0x7f060163;
    public static final int colorIdLf = 0x7f06005b;
    public static final int colorIdLf0 = 0x7f0600be;
    public static final int colorIdLf1 = 0x7f0600fb;
    public static final int colorIdLf2 = 0x7f060164;
    public static final int colorIdLg = 0x7f06005c;
    public static final int colorIdLg0 = 0x7f0600bf;
    public static final int colorIdLg1 = 0x7f0600fc;
    public static final int colorIdLg2 = 0x7f060196;
    public static final int colorIdLh = 0x7f06005d;
    public static final int colorIdLh0 = 0x7f0600c0;
    public static final int colorIdLh1 = 0x7f0600ff;
    public static final int colorIdLh2 = 0x7f0601e7;
    public static final int colorIdLi = 0x7f06005e;
    public static final int colorIdLi0 = 0x7f0600c1;
    public static final int colorIdLi1 = 0x7f060100;
    public static final int colorIdLi2 = 0x7f060202;
    public static final int colorIdLj = 0x7f06005f;
    public static final int colorIdLj0 = 0x7f0600c2;
    public static final int colorIdLj1 = 0x7f060105;
    public static final int colorIdLj2 = 0x7f0604b9;
    public static final int colorIdLk = 0x7f060060;
    public static final int colorIdLk0 = 0x7f0600c3;
    public static final int colorIdLk1 = 0x7f060106;
    public static final int colorIdLk2 = 0x7f060670;
    public static final int colorIdLl = 0x7f060061;
    public static final int colorIdLl0 = 0x7f0600c4;
    public static final int colorIdLl1 = 0x7f060107;
    public static final int colorIdLl2 = 0x7f060671;
    public static final int colorIdLm = 0x7f060062;
    public static final int colorIdLm0 = 0x7f0600c6;
    public static final int colorIdLm1 = 0x7f060108;
    public static final int colorIdLm2 = 0x7f060676;
    public static final int colorIdLn = 0x7f060063;
    public static final int colorIdLn0 = 0x7f0600c7;
    public static final int colorIdLn1 = 0x7f060109;
    public static final int colorIdLn2 = 0x7f060692;
    public static final int colorIdLo = 0x7f060064;
    public static final int colorIdLo0 = 0x7f0600c8;
    public static final int colorIdLo1 = 0x7f06010a;
    public static final int colorIdLo2 = 0x7f0606a1;
    /**
     * Groups from Lp onward have no entry numbered 2.
     */
    public static final int colorIdLp = 0x7f060065;
    public static final int colorIdLp0 = 0x7f0600c9;
    public static final int colorIdLp1 = 0x7f06010b;
    public static final int colorIdLq = 0x7f06006c;
    public static final int colorIdLq0 = 0x7f0600ca;
    public static final int colorIdLq1 = 0x7f06010c;
    public static final int colorIdLr = 0x7f06006d;
    public static final int colorIdLr0 = 0x7f0600cb;
    public static final int colorIdLr1 = 0x7f06010d;
    public static final int colorIdLs = 0x7f06006e;
    public static final int colorIdLs0 = 0x7f0600cc;
    public static final int colorIdLs1 = 0x7f06010e;
    public static final int colorIdLt = 0x7f06006f;
    public static final int colorIdLt0 = 0x7f0600ce;
    public static final int colorIdLt1 = 0x7f060113;
    public static final int colorIdLu = 0x7f060070;
    public static final int colorIdLu0 = 0x7f0600cf;
    public static final int colorIdLu1 = 0x7f060114;
    public static final int colorIdLv = 0x7f060071;
    public static final int colorIdLv0 = 0x7f0600d0;
    public static final int colorIdLv1 = 0x7f060115;
    public static final int colorIdLw = 0x7f060072;
    public static final int colorIdLw0 = 0x7f0600d1;
    public static final int colorIdLw1 = 0x7f060116;
    public static final int colorIdLx = 0x7f060073;
    public static final int colorIdLx0 = 0x7f0600d2;
    public static final int colorIdLx1 = 0x7f060117;
    public static final int colorIdLy = 0x7f06007c;
    public static final int colorIdLy0 = 0x7f0600d3;
    public static final int colorIdLy1 = 0x7f060118;
    public static final int colorIdLz = 0x7f060084;
    public static final int colorIdLz0 = 0x7f0600d4;
    public static final int colorIdLz1 = 0x7f060119;

    /** Base colour of the loading shimmer gradient. */
    public static final int shimmer = com.calleria.albevo.R.color.shimmer;

    /**
     * Private constructor keeps this class from being instantiated.
     */
    private ColorIds() { /* hide */ }
}
