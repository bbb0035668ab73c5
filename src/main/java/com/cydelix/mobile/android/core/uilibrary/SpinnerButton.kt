/*
 * A button built from an inflated text face and a spinner, taking its label and starting state
 * from XML attributes. Each size change records the new width in totalWidth and replays
 * currentState as a 100 ms animation. Spinning shrinks the text face to the spinner's width and
 * fades it out, then shows the spinner. Idle grows the face back to full width, fades it in, hides
 * the spinner and makes the button clickable again. Both animations share submitButtonAnimator and
 * set currentState as they start.
 */
package com.cydelix.mobile.android.core.uilibrary

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import timber.log.Timber
import kotlinx.android.extensions.LayoutContainer

/**
 * Button that shrinks its text face and shows a spinner while it is in the spinning state.
 */
class SpinnerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : ConstraintLayout(context, attrs, defStyle),
    LayoutContainer {

    override val containerView: SpinnerButton
        get() = this

    enum class State {
        IDLE, SPINNING
    }

    /** Text to display on button face */
    var text: CharSequence?
        get() = findViewById<TextView>(R.id.cta_text)?.text
        set(value) {
            findViewById<TextView>(R.id.cta_text)?.text = value
            invalidate()
            requestLayout()
        }

    /** Determines the visual state of the button */
    private var currentState: State = State.IDLE

    /** Width of the button as last reported by onSizeChanged */
    private var totalWidth: Int = 0

    init {
        View.inflate(context, R.layout.cta, this)

        if (attrs != null) {
            // Reads android:text through a one-element attribute array, so index 0 is that
            // attribute; the finally block recycles the TypedArray even if reading throws.
            val text = context.obtainStyledAttributes(attrs, arrayOf<Int>(android.R.attr.text).toIntArray()).run {
                try {
                    getText(0)
                } finally {
                    recycle()
                }
            }
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpinnerButton, 0, 0)
            try {
                // The state attribute holds an enum ordinal: 0 gives IDLE, which is also the
                // default, and 1 gives SPINNING.
                currentState = typedArray.getInt(
                    R.styleable.SpinnerButton_state,
                    State.IDLE.ordinal
                ).run {
                    State.values()[this]
                }
            } finally {
                typedArray.recycle()
            }

            findViewById<TextView>(R.id.cta_text)?.text = text
        }
    }

    /**
     * The enabled flag is passed on to the text face so that its state-dependent styling follows
     * the button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<TextView>(R.id.cta_text)?.isEnabled = enabled
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // totalWidth has to be stored before applyState runs, because resizeWidthAnimator divides
        // by it.
        totalWidth = w
        applyState(currentState)
    }

    /**
     * The background goes on the text face rather than on this layout, so it scales and fades
     * along with the face.
     */
    override fun setBackgroundResource(resid: Int) {
        findViewById<TextView>(R.id.cta_text).setBackgroundResource(resid)
    }

    /**
     * Visually transition to a new [state].
     */
    private fun applyState(state: State) {
        drawForState(state, 100)
    }

    private fun drawForState(state: State, animationDuration: Long) {
        when (state) {
            State.IDLE -> stopSpinning(animationDuration)
            State.SPINNING -> startSpinning(animationDuration)
        }
    }

    private lateinit var submitButtonAnimator: Animator

    private fun startSpinning(animationDuration: Long) {
        val loading: TextView = findViewById(R.id.cta_text)
        val spinner = findViewById<ProgressBar>(R.id.cta_spinner)
        // Spinning shrinks the text face toward the spinner's current width.
        submitButtonAnimator = resizeWidthAnimator(loading, spinner.width, animationDuration)
        submitButtonAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                findViewById<ProgressBar>(R.id.cta_spinner).visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // State and clickability change as soon as the animation starts, but the spinner
                // only appears when it ends.
                currentState = State.SPINNING
                isClickable = false
            }
        })
        submitButtonAnimator.start()
    }

    private fun stopSpinning(animationDuration: Long) {
        val button: TextView = findViewById(R.id.cta_text)
        // Idle scales toward this view's own width, so the width factor is 1.
        submitButtonAnimator = resizeWidthAnimator(button, getWidth(), animationDuration)
        submitButtonAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                findViewById<ProgressBar>(R.id.cta_spinner).visibility = View.INVISIBLE
                isClickable = true
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                currentState = State.IDLE
            }
        })
        submitButtonAnimator.start()
    }

    /** Maps a width scale to an alpha that is 0 at the spinner's width and 1 at full width. */
    private val alpha = { scale: Float ->
        val spinner: ProgressBar = findViewById(R.id.cta_spinner)
        val xInit = spinner.width.toFloat() / totalWidth
        val yInit = 1.0f
        val m = -yInit / (xInit - 1)
        m * (scale - xInit)
    }

    /**
     * Resize to given [finalWidth] animation with the given duration.
     */
    private fun resizeWidthAnimator(view: View, finalWidth: Int, animationDuration: Long): AnimatorSet {
        // Takes a 400 px button with a 100 px spinner. Spinning gives factorWidth 0.25, and the
        // alpha line through (0.25, 0) and (1, 1) gives alpha 0 at that point. Idle gives factor 1
        // and alpha 1.
        val factorWidth = finalWidth.toFloat() / totalWidth
        // Any exception while computing the alpha is logged, and the alpha then falls back to 0.
        val factorAlpha = try {
            alpha(factorWidth)
        } catch (e: Exception) {
            Timber.e(e, "Failed to determine alpha")
            0.0f
        }
        // Each animator runs from 1 minus the factor to the factor. In the example above, spinning
        // animates scaleX from 0.75 to 0.25 and alpha from 1 to 0, while idle animates both from 0
        // to 1.
        val widthAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f - factorWidth, factorWidth)
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f - factorAlpha, factorAlpha)
        return AnimatorSet().apply {
            duration = animationDuration
            playTogether(widthAnimator, alphaAnimator)
        }
    }
}
