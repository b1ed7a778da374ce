package app.compat;

import android.view.View;

import app.compat.animation.ViewPropertyAnimation;

/**
 * Compatibility layer for the new view properties that are automatically used for compatibility.
 */
public final class ViewPropertyCompat {

    /**
     * Set the opacity of the view.
     *
     * @param alpha Float value for opacity. 0.0f is completely transparent and 1.0f is completely
     *              opaque.
     */
    public static void setAlpha(View view, float alpha) {
        // Below API 11 the View setters do not exist, so the value is stored in a per-view
        // animation that draws the transform. From API 11 on, the platform setter in
        // PlatformViewProperties is called directly. The value then lives on the View and not in
        // the animation.
        if (ViewPropertyAnimation.usesLegacyApi) {
            ViewPropertyAnimation
                    .getInstance(view)
                    .setAlpha(alpha);
        } else {
            // On this path the View itself holds the alpha, so later getAlpha calls on an
            // animation instance do not reflect it.
            PlatformViewProperties.setAlpha(view, alpha);
        }
    }

    /**
     * Set the base X coordinate of the pivot point around which the view will rotate and scale.
     *
     * @param pivotX Float value for pivot point base X coordinate.
     */
    public static void setPivotX(View view, float pivotX) {
        // On the legacy path, the first pivot set makes the pivot absolute on both axes. Setting
        // only X leaves Y at its stored value, 0 unless set, instead of the centre.
        if (ViewPropertyAnimation.usesLegacyApi) {
            ViewPropertyAnimation
                    .getInstance(view)
                    .setPivotX(pivotX);
        } else {
            PlatformViewProperties.setPivotX(view, pivotX);
        }
    }

    /**
     * Set the base Y coordinate of the pivot point around which the view will rotate and scale.
     *
     * @param pivotY Float value for pivot point base Y coordinate.
     */
    public static void setPivotY(View view, float pivotY) {
        // Same rule as setPivotX: once either coordinate is set, the default centre pivot is no
        // longer used for the other.
        if (ViewPropertyAnimation.usesLegacyApi) {
            ViewPropertyAnimation
                    .getInstance(view)
                    .setPivotY(pivotY);
        } else {
            PlatformViewProperties.setPivotY(view, pivotY);
        }
    }

    /**
     * Set the clockwise rotation of the view around its pivot point (unless modified by
     * {@link #setPivotX(View, float)}/{@link #setPivotY(View, float)}.
     *
     * @param rotation Float value for clockwise rotation.
     */
    public static void setRotation(View view, float rotation) {
        // On the legacy path the angle is stored in degrees and drawn through a Camera. The z
        // rotation is negated there so positive values turn clockwise.
        if (ViewPropertyAnimation.usesLegacyApi) {
            ViewPropertyAnimation
                    .getInstance(view)
                    .setRotation(rotation);
        } else {
            PlatformViewProperties.setRotation(view, rotation);
        }
    }

    /**
     * Set the clockwise rotation of the view around its pivot point (unless modified by
     * {@link #setPivotX(View, float)}/{@link #setPivotY(View, float)}, as seen from the left of the
     * view.
     *
     * @param rotationX Float value for clockwise rotation.
     */
    public static void setRotationX(View view, float rotationX) {
        // On the legacy path this is applied with the camera's X rotation before the Y and Z
        // rotations.
        if (ViewPropertyAnimation.usesLegacyApi) {
            ViewPropertyAnimation
                    .getInstance(view)
                    .setRotationX(rotationX);
        } else {
            PlatformViewProperties.setRotationX(view, rotationX);
        }
    }

    /**
     * Set the clockwise rotation of the view around its pivot point (unless modified by
     * {@link #setPivotX(View, float)}/{@link #setPivotY(View, float)}, as seen from the top of
     * the view.
     *
     * @param rotationY Float value for clockwise rotation.
     */
    public static void setRotationY(View view, float rotationY) {
        if (ViewPropertyAnimation.usesLegacyApi) {
            ViewPropertyAnimation
                    .getInstance(view)
                    .setRotationY(rotationY);
        } else {
            PlatformViewProperties.setRotationY(view, rotationY);
        }
    }

    /**
     * Set the X scale factor of the view. The scale factor is applied around the base X coordinate
     * of its pivot point (unless modified by {@link #setPivotX(View, float)}/
     * {@link #setPivotY(View, float)}.
     *
     * @param scaleX Float value for scale factor.
     */
    public static void setScaleX(View view, float scaleX) {
        // The legacy path only changes drawing. The view's layout size and touch area keep their
        // unscaled values, and the parent redraws the union of the old and new bounds.
        if (ViewPropertyAnimation.usesLegacyApi) {
            ViewPropertyAnimation
                    .getInstance(view)
                    .setScaleX(scaleX);
        } else {
            PlatformViewProperties.setScaleX(view, scaleX);
        }
    }

    /**
     * Set the Y scale factor of the view. The scale factor is applied around the base Y coordinate of
     * its pivot point (unless modified by {@link #setPivotX(View, float)}/{@link #setPivotY(View,
     * float)}.
     *
     * @param scaleY Float value for scale factor.
     */
    public static void setScaleY(View view, float scaleY) {
        if (ViewPropertyAnimation.usesLegacyApi) {
            ViewPropertyAnimation
                    .getInstance(view)
                    .setScaleY(scaleY);
        } else {
            PlatformViewProperties.setScaleY(view, scaleY);
        }
    }

    /**
     * Set the horizontal offset to add to the left coordinate of the view, as seen from the left of
     * the view.
     *
     * @param translationX Float value for horizontal offset.
     */
    public static void setTranslationX(View view, float translationX) {
        // The legacy path keeps left unchanged and shifts only the drawn image, so hit testing
        // still uses the untranslated position.
        if (ViewPropertyAnimation.usesLegacyApi) {
            ViewPropertyAnimation
                    .getInstance(view)
                    .setTranslationX(translationX);
        } else {
            PlatformViewProperties.setTranslationX(view, translationX);
        }
    }

    /**
     * Set the vertical offset to add to the top coordinate of the view, as seen from the top of
     * the view.
     *
     * @param translationY Float value for vertical offset.
     */
    public static void setTranslationY(View view, float translationY) {
        if (ViewPropertyAnimation.usesLegacyApi) {
            ViewPropertyAnimation
                    .getInstance(view)
                    .setTranslationY(translationY);
        } else {
            PlatformViewProperties.setTranslationY(view, translationY);
        }
    }

    /**
     * Returns the visual y position of this view in the parent. This is equivalent to the
     * view's top value plus its translation Y.
     */
    public static float getY(View view) {
        // The legacy path returns top plus the translation stored in the animation. A detached or
        // collected view yields 0.
        if (ViewPropertyAnimation.usesLegacyApi) {
            return ViewPropertyAnimation
                    .getInstance(view)
                    .getY();
        } else {
            return PlatformViewProperties.getY(view);
        }
    }

    /**
     * Platform setters available from API 11. They are only reached when usesLegacyApi is false.
     */
    private static final class PlatformViewProperties {

        static void setAlpha(View view, float alpha) {
            view.setAlpha(alpha);
        }

        static void setPivotX(View view, float pivotX) {
            view.setPivotX(pivotX);
        }

        static void setPivotY(View view, float pivotY) {
            view.setPivotY(pivotY);
        }

        static void setRotation(View view, float rotation) {
            view.setRotation(rotation);
        }

        static void setRotationX(View view, float rotationX) {
            view.setRotationX(rotationX);
        }

        static void setRotationY(View view, float rotationY) {
            view.setRotationY(rotationY);
        }

        static void setScaleX(View view, float scaleX) {
            view.setScaleX(scaleX);
        }

        static void setScaleY(View view, float scaleY) {
            view.setScaleY(scaleY);
        }

        static void setTranslationX(View view, float translationX) {
            view.setTranslationX(translationX);
        }

        static void setTranslationY(View view, float translationY) {
            view.setTranslationY(translationY);
        }

        static float getY(View view) {
            return view.getY();
        }
    }
}
