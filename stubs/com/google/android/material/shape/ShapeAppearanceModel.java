// Stand-in for com.google.android.material.shape.ShapeAppearanceModel (Material Components): a
// plain value type describing a shape, here a rectangle whose corners all have one radius.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
