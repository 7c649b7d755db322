// Stand-in for com.google.android.material.shape.ShapeAppearanceModel (Material Components): a
// plain value type describing a shape, here a rectangle whose corners all have one radius.
package shape;

public class ShapeModel {
    public final float cornerSize;

    public ShapeModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
