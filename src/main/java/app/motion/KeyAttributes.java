/*
 * Stores attributes set by numeric id through the constraintlayout TypedValues interface. Int id
 * 100 fills intAttr, string id 101 fills stringAttr, and every float or boolean id is refused with
 * false. Subclasses add their own ids and fall back to these setters; each implements clone by
 * pairing a fresh instance with copyFrom.
 */
package app.motion;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public abstract class KeyAttributes implements TypedValues {
    /**
     * This field is public and not final, so reassigning it changes the starting intAttr of
     * objects created afterwards, but not of existing ones.
     */
    public static int unsetValue = -1;
    public int intAttr = unsetValue;
    /**
     * Field initializers run in declaration order, so this copies intAttr's starting value, which
     * is -1 while unsetValue is -1; only copyFrom changes it later.
     */
    int fallbackInt = intAttr;
    String stringAttr = null;
    /**
     * Starts at 0 here; KeyTransform's constructor sets it to 2.
     */
    public int type;

    @Override
    public boolean setValue(int id, int val) {
        // Returning false tells the caller the id was not handled, which lets subclasses route
        // unknown ids here last.
        switch (id) {
            case 100:
                intAttr = val;
                return true;
        }
        return false;
    }

    @Override
    public boolean setValue(int id, float val) {
        return false;
    }

    @Override
    public boolean setValue(int  id, boolean val) {
        return false;
    }

    @Override
    public boolean setValue(int id, String val) {
        switch (id) {
            case 101:
                stringAttr = val;
                return true;
        }
        return false;
    }

    @Override
    public abstract KeyAttributes clone();

    /**
     * Copies only the fields declared in this class and returns this, so clone can be written as a
     * new instance followed by copyFrom; subclasses call it first and then copy their own fields.
     */
    public KeyAttributes copyFrom(KeyAttributes src) {
        intAttr = src.intAttr;
        fallbackInt = src.fallbackInt;
        stringAttr = src.stringAttr;
        type = src.type;
        return this;
    }
}
