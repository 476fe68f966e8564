package app.ui;

import animation.CubicBezierEasing;
import animation.Easings;
import animation.TweenSpec;

/**
 * Three tween specs with first arguments 120, 150 and 180. The fastest uses linear easing, while
 * the other two share one cubic Bezier curve.
 */
public abstract class MotionSpecs {
   public static final TweenSpec normalSpec;
   public static final TweenSpec fastSpec;
   public static final TweenSpec slowSpec;

   static {
      CubicBezierEasing easing = new CubicBezierEasing(0.4F, 0.0F, 0.6F, 1.0F);
      fastSpec = new TweenSpec(120, 0, Easings.LINEAR);
      normalSpec = new TweenSpec(150, 0, easing);
      slowSpec = new TweenSpec(180, 0, easing);
   }
}
