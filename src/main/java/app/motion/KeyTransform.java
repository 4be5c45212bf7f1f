/*
 * Extends the base attribute holder with frame, label, pivot, rotation and translation values,
 * each set through setValue by an id between 501 and 510; any other id is passed to the base
 * class. The float fields start as NaN, which compares unequal to everything including itself, so
 * test them with Float.isNaN. clone and copyFrom together produce a copy of another KeyTransform,
 * field by field.
 */
package app.motion;

public class KeyTransform extends KeyAttributes {
    public  int frame = KeyAttributes.unsetValue;

    public  String label = null;

    /**
     * Initialized after frame, so it starts at frame's initial value, -1; setValue(508, ...) later
     * changes frame only.
     */
    public int altValue = frame;

    public int position = 0;

    public float pivotX = Float.NaN;

    public float rotation= Float.NaN;

    public float translationX= Float.NaN;

    public float translationY= Float.NaN;

    /**
     * scaleX, scaleY, rotationSpeed and elevation have no setValue id, so they leave NaN only
     * through copyFrom.
     */
    public float scaleX= Float.NaN;

    public float scaleY= Float.NaN;

    public int pathRotate = 0;

    private float rotationSpeed = Float.NaN;

    private float elevation = Float.NaN;

    public KeyTransform() {
        // Sets the inherited type tag to 2; copyFrom then overwrites it with the source's type.
        type = 2;
    }

    @Override
    public boolean setValue(int id, int val) {
        // Ids 508 and 510 are handled here; 100 and every other id go to the base class, which
        // accepts only 100.
        switch (id) {
            case 508:
                frame = val;
                return true;
            case 510:
                pathRotate = val;
                return true;
            case 100:
            default:
                return super.setValue(id, val);
        }

    }

    @Override
    public boolean setValue(int id, float val) {
        // Handled cases break to the shared return true. For example, setValue(505, 45f) sets both
        // pivotX and rotation to 45 and returns true, while setValue(509, 1f) goes to the base
        // class and returns false.
        switch (id) {

            case 503:
                this.pivotX = val;
                break;
            case 504:
                this.rotation = val;
                break;
            case 505:
                this.pivotX = val;
                this.rotation = val;
                break;
            case 506:
                this.translationX = val;
                break;
            case 507:
                this.translationY = val;
                break;
            default:
                return super.setValue(id, val);
        }
        return true;
    }

    @Override
    public boolean setValue(int id, String val) {
        switch (id) {
            case 501:
                // A null val throws NullPointerException from toString instead of being stored.
                this.label = val.toString();
                return true;
            default:
                return super.setValue(id, val);
        }
    }

    @Override
    public KeyAttributes clone() {
        // Starts from a new instance, so the constructor's type 2 is replaced by this object's
        // type during copyFrom.
        return new KeyTransform().copyFrom(this);
    }


    @Override
    public KeyAttributes copyFrom(KeyAttributes src) {
        super.copyFrom(src);
        // The cast throws ClassCastException if src is another KeyAttributes subclass, and by then
        // the base fields have already been copied.
        KeyTransform k = (KeyTransform) src;
        this.label = k.label;
        // frame and pathRotate are copied from src.
        this.frame = k.frame;
        this.pathRotate = k.pathRotate;
        this.altValue = k.altValue;
        this.position = k.position;
        this.pivotX = k.pivotX;
        // rotation is taken from src.
        this.rotation = k.rotation;
        this.translationX = k.translationX;
        this.translationY = k.translationY;
        this.scaleX = k.scaleX;
        this.scaleY = k.scaleY;
        this.rotationSpeed = k.rotationSpeed;
        this.elevation = k.elevation;
        return this;
    }

    @Override
    public int getId(String name) {
        // Delegates to TypedValues.PositionType.getId, so the ids returned come from the library's
        // table rather than from this class.
        return androidx.constraintlayout.core.motion.utils.TypedValues.PositionType.getId(name);
    }
}
