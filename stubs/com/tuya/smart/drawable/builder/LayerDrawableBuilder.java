// Stands in for the vendor drawable kit's builder of a layered drawable: layers added in order, each with its
// insets and size.
package com.tuya.smart.drawable.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.util.ArrayList;
import java.util.List;

public class LayerDrawableBuilder {
    private static final class Layer {
        final Drawable drawable;
        int left, top, right, bottom, width = -1, height = -1;

        Layer(Drawable drawable) { this.drawable = drawable; }
    }

    private final List<Layer> layers = new ArrayList<>();

    public LayerDrawableBuilder add(Drawable drawable) {
        layers.add(new Layer(drawable));
        return this;
    }

    public LayerDrawableBuilder inset(int left, int top, int right, int bottom) {
        Layer layer = layers.get(layers.size() - 1);
        layer.left = left; layer.top = top; layer.right = right; layer.bottom = bottom;
        return this;
    }

    public LayerDrawableBuilder width(int width) {
        layers.get(layers.size() - 1).width = width;
        return this;
    }

    public LayerDrawableBuilder height(int height) {
        layers.get(layers.size() - 1).height = height;
        return this;
    }

    public LayerDrawable build() {
        Drawable[] drawables = new Drawable[layers.size()];
        for (int i = 0; i < drawables.length; i++) drawables[i] = layers.get(i).drawable;
        LayerDrawable result = new LayerDrawable(drawables);
        for (int i = 0; i < drawables.length; i++) {
            Layer layer = layers.get(i);
            result.setLayerInset(i, layer.left, layer.top, layer.right, layer.bottom);
            if (layer.width >= 0) result.setLayerWidth(i, layer.width);
            if (layer.height >= 0) result.setLayerHeight(i, layer.height);
        }
        return result;
    }
}
