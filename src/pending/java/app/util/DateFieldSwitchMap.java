/*
 * Builds a table, indexed by DateField ordinal, that turns each slot into a case number from 1 to
 * 18 for switching over date fields. Slots are written by fixed index and not by looking up each
 * constant's ordinal, so the case numbers follow the index order written here.
 */
package app.util;

public abstract class DateFieldSwitchMap {
    public static final int[] $SwitchMap$app$util$DateField;

    static {
        // The array is sized by DateField's constant count and the fixed indexes reach 17, so the
        // enum needs at least 18 constants; with fewer, ArrayIndexOutOfBoundsException is thrown,
        // which these catches do not take.
        int[] fieldMap = new int[DateField.values().length];
        try {
            // Each try reads DateField.DAY_OF_MONTH, so NoSuchFieldError arises only if that one
            // constant is absent, and then only the slot in that try stays 0.
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            // Slots 16 and 17 take case numbers 7 and 8 here, ahead of slots 6 to 15, which get 9
            // to 18; a switch on ordinal 16 thus lands on case 7.
            fieldMap[16] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[17] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[6] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[7] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[8] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[9] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[10] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[11] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[12] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[13] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[14] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            DateField field = DateField.DAY_OF_MONTH;
            fieldMap[15] = 18;
        } catch (NoSuchFieldError e) {}
        // Slots past 17 keep 0 and match no case.
        $SwitchMap$app$util$DateField = fieldMap;
    }
}
