/*
 * Checks that ViewPropertyCompat setters land on the View's own properties, and that getY adds
 * translationY to the view's top. It also checks that ViewPropertyAnimation.getInstance returns
 * the same object while that object is the view's animation. Its transformation carries alpha and
 * a matrix that scales about the pivot and translates afterwards. Every view is laid out 200 by
 * 100 with its top at 40.
 */
package app.compat.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Transformation;

import app.compat.ViewPropertyCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real Matrix arithmetic for the point mapping.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewPropertyTest {

    private static View view() {
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        // Left 0, top 40, right 200, bottom 140, so the centre in view coordinates is (100, 50).
        view.layout(0, 40, 200, 140);
        return view;
    }

    @Test
    public void compatSetsTheViewsProperties() {
        View view = view();
        ViewPropertyCompat.setAlpha(view, 0.5f);
        ViewPropertyCompat.setPivotX(view, 10f);
        ViewPropertyCompat.setPivotY(view, 20f);
        ViewPropertyCompat.setRotation(view, 30f);
        ViewPropertyCompat.setRotationX(view, 40f);
        ViewPropertyCompat.setRotationY(view, 50f);
        ViewPropertyCompat.setScaleX(view, 2f);
        ViewPropertyCompat.setScaleY(view, 3f);
        ViewPropertyCompat.setTranslationX(view, 7f);
        ViewPropertyCompat.setTranslationY(view, 5f);
        float[] expected = {0.5f, 10f, 20f, 30f, 40f, 50f, 2f, 3f, 7f, 5f};
        float[] actual = {view.getAlpha(), view.getPivotX(), view.getPivotY(), view.getRotation(), view.getRotationX(),
                view.getRotationY(), view.getScaleX(), view.getScaleY(), view.getTranslationX(), view.getTranslationY()};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], actual[i], 0f);
        }
        // Top 40 plus translationY 5 gives 45.
        assertEquals(45f, ViewPropertyCompat.getY(view), 0f);
    }

    @Test
    public void anInstanceLastsWhileItIsTheViewsAnimation() {
        View view = view();
        // The same view must give back this instance, as the assertSame below checks.
        ViewPropertyAnimation animation = ViewPropertyAnimation.getInstance(view);
        animation.setAlpha(0.25f);
        animation.setTranslationY(6f);
        assertSame(animation, ViewPropertyAnimation.getInstance(view));
        // Top 40 plus translationY 6 gives 46.
        assertEquals(46f, animation.getY(), 0f);
        Transformation transformation = new Transformation();
        // At interpolated time 0 the alpha is still 0.25, so the stored properties apply whatever
        // the time.
        animation.applyTransformation(0f, transformation);
        assertEquals(0.25f, transformation.getAlpha(), 0f);

        // Once another animation replaces it on the view, getInstance builds a new instance with
        // the default alpha 1, and the earlier 0.25 is not carried over.
        view.setAnimation(new AlphaAnimation(0f, 1f));
        ViewPropertyAnimation fresh = ViewPropertyAnimation.getInstance(view);
        assertNotSame(animation, fresh);
        assertEquals(1f, fresh.getAlpha(), 0f);
    }

    /**
     * Applies the transformation at time 0 and maps one point through its matrix.
     */
    private static float[] map(ViewPropertyAnimation animation, float x, float y) {
        Transformation transformation = new Transformation();
        animation.applyTransformation(0f, transformation);
        float[] point = {x, y};
        transformation.getMatrix().mapPoints(point);
        return point;
    }

    private static void assertPoint(float x, float y, float[] point) {
        assertEquals(x, point[0], 0.01f);
        assertEquals(y, point[1], 0.01f);
    }

    @Test
    public void theMatrixScalesAroundThePivotAndTranslatesLast() {
        // With no pivot set, scaling is about the view's centre.
        ViewPropertyAnimation centre = ViewPropertyAnimation.getInstance(view());
        centre.setScaleX(2f);
        centre.setTranslationX(5f);
        // Around the centre (100, 50): x becomes 2x - 100, then 5 is added unscaled.
        assertPoint(-95f, 0f, map(centre, 0f, 0f));
        // x: 2 * 100 - 100 = 100, plus 5 gives 105. y keeps 50 because scaleY is 1.
        assertPoint(105f, 50f, map(centre, 100f, 50f));

        ViewPropertyAnimation pivot = ViewPropertyAnimation.getInstance(view());
        pivot.setPivotX(0f);
        // Pivot y is 0, so y 10 becomes 30 and x stays 10. With the centre pivot y 50 it would
        // have become 3 * 10 - 100 = -70.
        pivot.setScaleY(3f);
        // Setting one pivot coordinate makes the pivot (0, 0).
        assertPoint(10f, 30f, map(pivot, 10f, 10f));
    }
}
