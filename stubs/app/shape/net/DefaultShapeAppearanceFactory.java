// Stand-in for a renamed HTTP library's default implementation of ShapeAppearanceFactory, an
// interface with no methods: the instance behind ShapeAppearanceFactory.DEFAULT.
package app.shape.net;

public final class DefaultShapeAppearanceFactory implements ShapeAppearanceFactory {
}
