/*
 * Holds only public static final int arrays and no methods, so it serves as a fixed table that
 * other code reads by field name and index. Every array lists its values in ascending order, and
 * several groups overlap: attrsGroupN and attrsGroupUpperL end with the same four values, and
 * attrsGroupA shares five values with attrsGroupE. The final modifier fixes only the reference.
 * Each field is therefore one mutable array shared by every reader, and no code should write into
 * it.
 */
package weight.watcher.backend;

/**
 * No constructor is declared, so Java supplies a public no-argument one, though every member is
 * static and needs no instance.
 */
public final class R$styleable {

    /**
     * The largest group drawn only from values of 2130968650 and up. A value's position is its
     * index, so inserting or reordering entries shifts the index of every later value for any code
     * that reads by position.
     */
    public static final int[] attrsGroupA = {
        2130968650, 2130968657, 2130968658, 2130968848, 2130968849, 2130968850, 2130968851,
        2130968852, 2130968853, 2130968892, 2130968914, 2130968915, 2130968944, 2130969040, 2130969047, 2130969055,
        2130969056, 2130969060, 2130969079, 2130969098, 2130969220, 2130969336, 2130969392, 2130969399, 2130969400,
        2130969516, 2130969520, 2130969627, 2130969639
    };
    /**
     * A one-element array whose single value also opens attrsGroupY, though the two are separate
     * array objects.
     */
    public static final int[] attrsGroupB = {
        16842931
    };
    public static final int[] attrsGroupC = {
        16843071
    };
    /**
     * A zero-length array allocated once, so readers can loop over it or check its length without
     * a null test, and every use shares this one instance.
     */
    public static final int[] attrsEmpty = new int[0];
    public static final int[] attrsGroupE = {
        2130968650, 2130968657, 2130968793, 2130969040, 2130969520, 2130969639
    };
    public static final int[] attrsGroupF = {
        2130968968, 2130969085
    };
    /**
     * Starts with one value below 2130968000 and then seven larger ones. This is the split seen in
     * the mixed groups, where the ascending order puts the small values first.
     */
    public static final int[] attrsGroupG = {
        16842994, 2130968713, 2130968714, 2130969209, 2130969210, 2130969328, 2130969462,
        2130969474
    };
    /**
     * Holds the same six values in the same order as attrsGroupUpperI, yet the two fields are
     * distinct arrays, so == between them is false while Arrays.equals is true.
     */
    public static final int[] attrsGroupH = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] attrsGroupI = {
        16842960, 16843161
    };
    /**
     * Begins with 16843161, which is also the second entry of attrsGroupI and the only entry of
     * attrsGroupUpperJ.
     */
    public static final int[] attrsGroupJ = {
        16843161, 16843849, 16843850, 16843851
    };
    public static final int[] attrsGroupK = {
        16843033, 2130969492, 2130969625, 2130969626
    };
    public static final int[] attrsGroupL = {
        16843074, 2130969620, 2130969621, 2130969622
    };
    public static final int[] attrsGroupM = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * Ends with 2130969016, 2130969025, 2130969562 and 2130969596, the same last four values as
     * attrsGroupUpperL.
     */
    public static final int[] attrsGroupN = {
        16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968927,
        2130968928, 2130968929, 2130968930, 2130968932, 2130968933, 2130968934, 2130968935, 2130968948, 2130968994,
        2130969016, 2130969025, 2130969124, 2130969202, 2130969562, 2130969596
    };
    /**
     * The longest array here: two small values followed by a long run from 2130968579 to
     * 2130969703. In runs such as 2130969694 through 2130969703, neighbouring indices hold values
     * that differ by exactly one.
     */
    public static final int[] attrsGroupO = {
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
        2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
        2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
        2130968615, 2130968621, 2130968622, 2130968623, 2130968624, 2130968642, 2130968688, 2130968706, 2130968707,
        2130968708, 2130968709, 2130968710, 2130968716, 2130968717, 2130968742, 2130968751, 2130968802, 2130968803,
        2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968815, 2130968816, 2130968823, 2130968863,
        2130968911, 2130968912, 2130968913, 2130968917, 2130968922, 2130968938, 2130968939, 2130968941, 2130968942,
        2130968943, 2130969055, 2130969073, 2130969205, 2130969206, 2130969207, 2130969208, 2130969211, 2130969212,
        2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969362, 2130969363,
        2130969364, 2130969391, 2130969393, 2130969408, 2130969410, 2130969411, 2130969412, 2130969442, 2130969443,
        2130969444, 2130969445, 2130969484, 2130969485, 2130969528, 2130969573, 2130969575, 2130969576, 2130969577,
        2130969579, 2130969580, 2130969581, 2130969582, 2130969590, 2130969591, 2130969641, 2130969642, 2130969643,
        2130969644, 2130969680, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700,
        2130969701, 2130969702, 2130969703
    };
    /**
     * A single-value group; attrsGroupUpperE likewise holds just one value.
     */
    public static final int[] attrsGroupP = {
        2130968625
    };
    public static final int[] attrsGroupQ = {
        16843173, 16843551, 16844359, 2130968626, 2130969120
    };
    public static final int[] attrsGroupR = {
        16843015, 2130968711, 2130968718, 2130968719
    };
    public static final int[] attrsGroupS = {
        2130968638, 2130968639, 2130968667, 2130968801, 2130968931, 2130969030, 2130969483,
        2130969608
    };
    public static final int[] attrsGroupT = {
        2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023
    };
    public static final int[] attrsGroupU = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969015, 2130969024, 2130969025,
        2130969026, 2130969669
    };
    public static final int[] attrsGroupV = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
        16844048, 16844049, 16844050, 16844051
    };
    public static final int[] attrsGroupW = {
        16843173, 16844052
    };
    public static final int[] attrsGroupX = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968915, 2130968920, 2130969282,
        2130969458
    };
    public static final int[] attrsGroupY = {
        16842931, 16842996, 16842997, 16843137
    };
    public static final int[] attrsGroupZ = {
        16843436, 16843437
    };
    /**
     * Shares 16842766, 16842960, 16843156, 16843230 and 16843231 with attrsGroupUpperB, which adds
     * many more values, but 16843232 from here is absent there.
     */
    public static final int[] attrsGroupUpperA = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int[] attrsGroupUpperB = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
        16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968627,
        2130968847, 2130969066, 2130969067, 2130969344, 2130969456, 2130969646
    };
    public static final int[] attrsGroupUpperC = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969397,
        2130969512
    };
    public static final int[] attrsGroupUpperD = {
        16843126, 16843465, 2130969352
    };
    public static final int[] attrsGroupUpperE = {
        2130969501
    };
    public static final int[] attrsGroupUpperF = {
        2130969354, 2130969360
    };
    public static final int[] attrsGroupUpperG = {
        16842970, 16843039, 16843296, 16843364, 2130968786, 2130968838, 2130968904,
        2130969032, 2130969068, 2130969126, 2130969405, 2130969406, 2130969440, 2130969441, 2130969515, 2130969524,
        2130969686
    };
    public static final int[] attrsGroupUpperH = {
        16842930, 16843126, 16843131, 16843362, 2130969392
    };
    public static final int[] attrsGroupUpperI = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * A one-element array holding 16843161, a value also present in attrsGroupI and attrsGroupJ.
     */
    public static final int[] attrsGroupUpperJ = {
        16843161
    };
    public static final int[] attrsGroupUpperK = {
        16843044, 16843045, 16843074, 2130969461, 2130969486, 2130969526, 2130969527,
        2130969529, 2130969614, 2130969615, 2130969616, 2130969651, 2130969658, 2130969659
    };
    public static final int[] attrsGroupUpperL = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
        16843107, 16843108, 16843692, 16844165, 2130969016, 2130969025, 2130969562, 2130969596
    };
    /**
     * Shares 2130968848 through 2130968853, plus 2130969220, 2130969392, 2130969516 and
     * 2130969627, with attrsGroupA, alongside values of its own.
     */
    public static final int[] attrsGroupUpperM = {
        16842927, 16843072, 2130968712, 2130968794, 2130968795, 2130968848, 2130968849,
        2130968850, 2130968851, 2130968852, 2130968853, 2130969220, 2130969221, 2130969275, 2130969283, 2130969333,
        2130969334, 2130969392, 2130969516, 2130969518, 2130969519, 2130969627, 2130969631, 2130969632, 2130969633,
        2130969634, 2130969635, 2130969636, 2130969637, 2130969638
    };
    public static final int[] attrsGroupUpperN = {
        16842752, 16842970, 2130969356, 2130969359, 2130969606
    };
    public static final int[] attrsGroupUpperO = {
        16842964, 2130968659, 2130968660
    };
    /**
     * The last group; its first value, 16842960, also appears in attrsGroupI, attrsGroupUpperA and
     * attrsGroupUpperB.
     */
    public static final int[] attrsGroupUpperP = {
        16842960, 16842994, 16842995
    };
}
