/*
 * An Animation that rotates its view about the vertical axis through a given pivot, from one angle
 * to another, with a Camera for the 3D projection; the horizontal-axis rotation stays at zero.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Flip3dAnimation extends Animation {
  private final float fromRotationX;
  private final float toRotationX;

  private final float fromDegrees;
  private final float toDegrees;

  private final float centerX;
  private final float centerY;
  /**
   * Created in initialize, so applyTransformation relies on initialize running first.
   */
  private Camera camera;

  public Flip3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
    this.fromRotationX = this.toRotationX = 0;

    this.fromDegrees = fromDegrees;
    this.toDegrees = toDegrees;

    this.centerX = centerX;
    this.centerY = centerY;
  }

  @Override
  public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
    camera = new Camera();
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {
    // A linear blend: from 0 to 180 at interpolatedTime 0.5 gives 90, with the view edge-on.
    float degreesY = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
    float degreesX = fromRotationX + ((toRotationX - fromRotationX) * interpolatedTime);
    float centerX = this.centerX;
    float centerY = this.centerY;
    Camera camera = this.camera;
    final Matrix matrix = t.getMatrix();

    // save and restore return the camera to its base state between frames.
    camera.save();
    camera.rotateY(degreesY);
    camera.rotateX(degreesX);
    camera.getMatrix(matrix);
    camera.restore();

    // Moves the pivot to the origin before the rotation and back afterward, so the view turns
    // around (centerX, centerY) and not its top-left corner.
    matrix.preTranslate(-centerX, -centerY);
    matrix.postTranslate(centerX, centerY);
  }
}
