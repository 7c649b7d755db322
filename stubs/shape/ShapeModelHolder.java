// Stand-in for com.google.android.material.shape.Shapeable (Material Components): something whose
// shape can be replaced.
package shape;

public interface ShapeModelHolder {
    void setShapeAppearanceModel(ShapeModel shapeModel);
}
