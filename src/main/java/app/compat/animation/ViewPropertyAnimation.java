/*
 * Emulates the View transform properties (alpha, rotation, scale, translation and pivot) on
 * platforms below API 11. It attaches a zero-duration Animation that persists after it ends and
 * applies the stored values as a Transformation whenever the view is drawn. getInstance keeps one
 * instance per view in a weak map and attaches a new one when the view's current animation has
 * been replaced. Each geometric setter records the drawn bounds before the change, then
 * invalidates the parent over the union of the old and new bounds, so both areas are repainted.
 */
package app.compat.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewPropertyAnimation extends Animation {

    /**
     * Parses Build.VERSION.SDK as an integer and compares it to HONEYCOMB (11). For example, "10"
     * gives true and "11" gives false.
     */
    public static final boolean usesLegacyApi = Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;
    /**
     * Weak keys let an entry go once nothing else holds its view. Each value reaches its view only
     * through viewRef, so a value does not keep its own key alive.
     */
    private static final WeakHashMap<View, ViewPropertyAnimation>
            animators = new WeakHashMap<View, ViewPropertyAnimation>();

    private final WeakReference<View> viewRef;
    private final Camera camera = new Camera();

    /**
     * Defaults match an untransformed view: alpha and both scales are 1, and rotations and
     * translations are 0.
     */
    private float alpha = 1.0f;
    private float rotation;
    private float rotationX;
    private float rotationY;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float translationX;
    private float translationY;
    /**
     * These are used only once hasPivot is true; until then transformMatrix pivots around the
     * view's centre. Setting either axis sets hasPivot, after which both stored values are used,
     * so an axis that was never set counts as 0.
     */
    private float pivotX;
    private float pivotY;
    private boolean hasPivot;

    /**
     * bounds holds the area drawn before the latest change and is filled by updateBounds.
     * tempBounds and matrix are scratch objects reused on every call, so invalidation allocates
     * nothing.
     */
    private final RectF bounds = new RectF();
    private final RectF tempBounds = new RectF();
    private final Matrix matrix = new Matrix();

    /**
     * @param view The view the animation will be applied to.
     */
    public static ViewPropertyAnimation getInstance(View view) {
        ViewPropertyAnimation animator = animators.get(view);

        // A new instance is created when none exists yet or when something else has replaced the
        // view's animation, since the old instance would no longer be applied.
        if (animator == null || animator != view.getAnimation()) {
            animator = new ViewPropertyAnimation(view);
            animators.put(view, animator);
        }

        return animator;
    }

    private ViewPropertyAnimation(View view) {
        // A duration of zero plus fill-after makes the animation end at once yet keep applying its
        // transformation, so it acts as a standing transform.
        setDuration(0);
        setFillAfter(true);

        view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }

    private void invalidateParent() {
        View view = viewRef.get();

        // A parent is required because the dirty rectangle is in the parent's coordinates.
        // Rounding outward (floor of left and top, ceil of right and bottom) keeps fractional
        // edges inside the repainted area.
        if (view != null && view.getParent() != null) {
            RectF tempBounds = this.tempBounds;

            calculateBounds(tempBounds, view);
            tempBounds.union(bounds);

            View parent = (View) view.getParent();
            parent.invalidate(
                    (int) Math.floor(tempBounds.left),
                    (int) Math.floor(tempBounds.top),
                    (int) Math.ceil(tempBounds.right),
                    (int) Math.ceil(tempBounds.bottom));
        }
    }

    private void updateBounds() {
        View view = viewRef.get();

        if (view != null) {
            calculateBounds(bounds, view);
        }
    }

    /**
     * interpolatedTime is ignored; the stored values are applied unchanged on every frame.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        View view = viewRef.get();

        if (view != null) {
            transformation.setAlpha(alpha);

            Matrix matrix = transformation.getMatrix();
            transformMatrix(matrix, view);
        }
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    public float getRotation() {
        return rotation;
    }

    public float getRotationX() {
        return rotationX;
    }

    public float getRotationY() {
        return rotationY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public int getScrollX() {
        View view = viewRef.get();

        if (view == null) {
            return 0;
        } else {
            return view.getScrollX();
        }
    }

    public int getScrollY() {
        View view = viewRef.get();

        if (view == null) {
            return 0;
        } else {
            return view.getScrollY();
        }
    }

    public float getTranslationX() {
        return translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public float getX() {
        View view = viewRef.get();

        if (view == null) {
            return 0;
        } else {
            return view.getLeft() + translationX;
        }
    }

    public float getY() {
        View view = viewRef.get();

        if (view == null) {
            return 0;
        } else {
            return view.getTop() + translationY;
        }
    }

    /**
     * Each setter does nothing when the value is unchanged. updateBounds must run before the field
     * changes so it captures the old drawn area, and invalidateParent runs after the change to add
     * the new area. The pivot setters also run the first time even when the value equals the
     * default 0, because that first call moves pivoting off the centre.
     */
    public void setPivotX(float pivotX) {
        if (!hasPivot || this.pivotX != pivotX) {
            updateBounds();

            hasPivot = true;
            this.pivotX = pivotX;

            invalidateParent();
        }
    }

    public void setPivotY(float pivotY) {
        if (!hasPivot || this.pivotY != pivotY) {
            updateBounds();

            hasPivot = true;
            this.pivotY = pivotY;

            invalidateParent();
        }
    }

    public void setRotation(float rotation) {
        if (this.rotation != rotation) {
            updateBounds();

            this.rotation = rotation;

            invalidateParent();
        }
    }

    public void setRotationX(float rotationX) {
        if (this.rotationX != rotationX) {
            updateBounds();

            this.rotationX = rotationX;

            invalidateParent();
        }
    }

    public void setRotationY(float rotationY) {
        if (this.rotationY != rotationY) {
            updateBounds();

            this.rotationY = rotationY;

            invalidateParent();
        }
    }

    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            updateBounds();

            this.scaleX = scaleX;

            invalidateParent();
        }
    }

    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            updateBounds();

            this.scaleY = scaleY;

            invalidateParent();
        }
    }

    /**
     * Converts an absolute position in the parent into a translation. With getLeft() 40, setX(100)
     * stores translationX 60, and getX() then returns 40 + 60 = 100.
     */
    public void setX(float x) {
        View view = viewRef.get();

        if (view != null) {
            setTranslationX(x - view.getLeft());
        }
    }

    public void setY(float y) {
        View view = viewRef.get();

        if (view != null) {
            setTranslationY(y - view.getTop());
        }
    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            updateBounds();

            this.translationX = translationX;

            invalidateParent();
        }
    }

    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            updateBounds();

            this.translationY = translationY;

            invalidateParent();
        }
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * Alpha does not move or resize the drawn area, so only the view itself is invalidated and the
     * bounds are not recomputed.
     */
    public void setAlpha(float alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;

            View view = viewRef.get();

            if (view != null) {
                view.invalidate();
            }
        }
    }

    /**
     * Maps the view's own rectangle (0, 0, width, height) through the current transform, then
     * offsets it by left and top into parent coordinates. The swaps keep left <= right and top <=
     * bottom.
     */
    private void calculateBounds(RectF bounds, View view) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());

        Matrix matrix = this.matrix;

        matrix.reset();
        transformMatrix(matrix, view);
        matrix.mapRect(bounds);

        bounds.offset(view.getLeft(), view.getTop());

        if (bounds.right < bounds.left) {
            float swap = bounds.right;

            bounds.right = bounds.left;
            bounds.left = swap;
        }

        if (bounds.bottom < bounds.top) {
            float swap = bounds.top;

            bounds.top = bounds.bottom;
            bounds.bottom = swap;
        }
    }

    /**
     * Builds the transform as rotation, then scale, then translation. Rotations come from a
     * Camera, with Z negated so that a positive rotation turns clockwise, and the pre and post
     * translations move the rotation centre to the pivot.
     */
    private void transformMatrix(Matrix matrix, View view) {
        float w = view.getWidth();
        float h = view.getHeight();

        float px = hasPivot ? pivotX : w / 2f;
        float py = hasPivot ? pivotY : h / 2f;
        float rx = rotationX;
        float ry = rotationY;
        float rz = rotation;

        if (rx != 0 || ry != 0 || rz != 0) {
            Camera camera = this.camera;

            camera.save();
            camera.rotateX(rx);
            camera.rotateY(ry);
            camera.rotateZ(-rz);
            camera.getMatrix(matrix);
            camera.restore();

            matrix.preTranslate(-px, -py);
            matrix.postTranslate(px, py);
        }

        float sx = scaleX;
        float sy = scaleY;

        // postScale scales about the origin, and the translation that follows moves the pivot back
        // to where it was. Example: width 100, pivot 50 and scaleX 2 map the pivot to 100, and the
        // shift is -(50/100)*(200-100) = -50, which returns it to 50.
        if (sx != 1.0f || sy != 1.0f) {
            matrix.postScale(sx, sy);
            matrix.postTranslate(
                    -(px / w) * ((sx * w) - w),
                    -(py / h) * ((sy * h) - h));
        }

        // Translation is applied last, so it is neither scaled nor rotated.
        matrix.postTranslate(translationX, translationY);
    }
}
