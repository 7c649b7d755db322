// Stand-in for com.google.android.material.shape.Shapeable (Material Components): something whose
// shape can be replaced.
package com.google.android.material.shape;

public interface Shapeable {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
