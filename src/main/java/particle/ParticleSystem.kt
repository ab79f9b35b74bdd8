/*
 * The chained setters only store values, and start reads them all, so a setter called during a
 * burst takes effect at the next start. start cancels any running burst, rebuilds the particles,
 * adds the overlay if it is detached and starts a fresh animator. Each animator frame invalidates
 * the overlay, whose onDraw places every particle at its start point plus its motion offset.
 * Detaching the anchor, calling cancel or letting the animator end all lead to removeOverlay.
 * removeOverlay clears the particles, detaches the overlay and drops the anchor listener.
 */
package particle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import app.draw.Indicator
import app.draw.shape.BitmapIndicator
import app.draw.shape.CircleIndicator
import app.draw.shape.RectIndicator
import app.draw.shape.RectShape
import app.draw.shape.RingIndicator
import app.draw.shape.StarIndicator
import app.draw.shape.StarShape
import app.draw.shape.TriangleIndicator
import app.draw.shape.TriangleShape
import app.draw.spec.IndicatorSpec
import com.netease.lottery.widget.particle.animation.ParticleAnimationConfig
import com.netease.lottery.widget.particle.particle.configuration.RotationDirection
import com.netease.lottery.widget.particle.particle.configuration.Shape
import particlelife.ParticleLifetime
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * Bursts [count] particles of the configured shapes from one point of [root]. Each particle is an
 * [Indicator] moved by its own Motion over the [lifetime] and turned by up to [speed] degrees per
 * frame. The frames come from the animator of the [animation] config; the overlay view drawing
 * them is added to [root] on [start] and removed when that animator ends, or on [hide]/[cancel].
 */
class ParticleSystem internal constructor(context: Context, private val root: FrameLayout) {

    /**
     * spin is negative for counter-clockwise turns and is added to the rotation on every drawn
     * frame.
     */
    private class Particle(val indicator: Indicator, val startX: Int, val startY: Int, val spin: Float)

    private var anchor: View? = null
    private var count = 0
    private var x = 0
    private var y = 0
    private var shapes: Array<out Shape> = arrayOf(Shape.CIRCLE)
    private var minSize = 8
    private var maxSize = 8
    private var speed = 0f
    private var minVelocity = 0
    private var maxVelocity = 0
    private var lifetime = ParticleLifetime(1000)
    private var config = ParticleAnimationConfig.getDefault()

    private val particles = ArrayList<Particle>()
    private var animator: ValueAnimator? = null
    /**
     * The motion writes its x and y offsets into this array, which is reused for each particle on
     * each frame.
     */
    private val offset = IntArray(2)
    private val colors = intArrayOf(
        Color.parseColor("#FF5252"), Color.parseColor("#FFD740"), Color.parseColor("#69F0AE"),
        Color.parseColor("#40C4FF"), Color.parseColor("#E040FB"), Color.parseColor("#FFAB40")
    )

    private val overlay = object : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        override fun onDraw(canvas: Canvas) {
            val life = lifetime.millis
            val elapsed = animator?.currentPlayTime ?: return
            // Nothing is drawn once the play time passes the lifetime, even if the animator still
            // runs. With a 1000 ms lifetime, 250 ms elapsed gives progress 0.25.
            if (elapsed > life) return
            val progress = if (life <= 0) 1f else elapsed.toFloat() / life
            for (p in particles) {
                val ind = p.indicator
                ind.motion?.computeOffset(progress, life, offset)
                ind.centerX = p.startX + offset[0]
                ind.centerY = p.startY + offset[1]
                // Kotlin's % keeps the sign, so a counter-clockwise rotation stays in the range
                // -360 to 0 degrees instead of wrapping to a positive angle.
                ind.rotation = (ind.rotation + p.spin) % 360f
                ind.draw(canvas, paint)
            }
        }
    }

    // The system stops when the view it was attached to leaves the window.
    private val anchorListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            cancel()
        }
    }

    fun attach(view: View): ParticleSystem {
        // The listener is dropped from the old anchor first, so a later detach of that view no
        // longer cancels this system.
        anchor?.removeOnAttachStateChangeListener(anchorListener)
        anchor = view
        view.addOnAttachStateChangeListener(anchorListener)
        return this
    }

    fun count(count: Int): ParticleSystem = apply { this.count = count }

    /** Emission point in [root] coordinates. */
    fun position(x: Int, y: Int): ParticleSystem = apply { this.x = x; this.y = y }

    /**
     * shapes must not be empty, because createParticle picks one with Random.nextInt(shapes.size),
     * which throws on zero.
     */
    fun shape(vararg shapes: Shape): ParticleSystem = apply { this.shapes = shapes }

    /** Each particle gets a size in px from [min] to [max]. */
    fun size(min: Int, max: Int): ParticleSystem = apply { minSize = min; maxSize = max }

    /** Greatest spin in degrees per frame; each particle turns at a random share of it. */
    fun speed(speed: Float): ParticleSystem = apply { this.speed = speed }

    /** Each particle leaves from a random point [min] to [max] px away from the position. */
    fun velocity(min: Int, max: Int): ParticleSystem = apply { minVelocity = min; maxVelocity = max }

    fun lifetime(lifetime: ParticleLifetime): ParticleSystem = apply { this.lifetime = lifetime }

    fun animation(config: ParticleAnimationConfig): ParticleSystem = apply { this.config = config }

    fun start() {
        // Cancelling first stops any earlier animator and removes its overlay, so only one burst
        // runs at a time.
        cancel()
        // cancel returns early when no animator runs and then leaves the listener in place, so
        // removing before adding keeps exactly one registration.
        anchor?.removeOnAttachStateChangeListener(anchorListener)
        anchor?.addOnAttachStateChangeListener(anchorListener)
        particles.clear()
        repeat(count) { particles.add(createParticle()) }
        // Android refuses to add a view that already has a parent, so the overlay is added only
        // while it is detached.
        if (overlay.parent == null) {
            root.addView(
                overlay,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        }
        // The overlay is made visible again because hide sets it GONE but leaves it in root.
        overlay.visibility = View.VISIBLE
        val anim = config.getAnimator()
        anim.addUpdateListener { overlay.invalidate() }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The identity check stops a late end from an older animator from tearing down the
                // current burst. cancel nulls the field before cancelling, so the end event it
                // triggers does not remove the overlay a second time.
                animation.removeListener(this)
                if (animator === animation) removeOverlay()
            }
        })
        animator = anim
        anim.start()
    }

    fun hide() {
        // Only the view is hidden; the animator keeps running and still removes the overlay when
        // it ends.
        overlay.visibility = View.GONE
    }

    fun cancel() {
        val anim = animator ?: return
        animator = null
        anim.cancel()
        removeOverlay()
    }

    private fun removeOverlay() {
        animator = null
        particles.clear()
        root.removeView(overlay)
        anchor?.removeOnAttachStateChangeListener(anchorListener)
    }

    private fun createParticle(): Particle {
        val shape = shapes[Random.nextInt(shapes.size)]
        // Bounds are inclusive, so size(8, 12) picks from 8 to 12 px; when max is not above min,
        // min is used as is.
        val size = if (maxSize > minSize) Random.nextInt(minSize, maxSize + 1) else minSize
        // radius uses integer division while size keeps the fraction, so a size of 9 gives a
        // radius of 4 and a size of 4.5.
        val spec = IndicatorSpec(
            color = colors[Random.nextInt(colors.size)],
            strokeWidth = 2f,
            width = size,
            height = size,
            radius = size / 2,
            size = size / 2f
        )
        val indicator = when (shape) {
            Shape.CIRCLE -> CircleIndicator()
            Shape.HOLLOW_CIRCLE -> RingIndicator()
            Shape.TRIANGLE -> TriangleShape()
            Shape.HOLLOW_TRIANGLE -> TriangleIndicator()
            Shape.RECTANGLE -> RectShape()
            Shape.HOLLOW_RECTANGLE -> RectIndicator()
            Shape.PENTACLE -> StarShape()
            Shape.HOLLOW_PENTACLE -> StarIndicator()
            Shape.BITMAP -> BitmapIndicator()
        }
        indicator.spec = spec
        indicator.updateGeometry()
        indicator.motion = config.getPathGenerator()
        indicator.rotation = Random.nextFloat() * 360f
        // Distance is inclusive like size; velocity(20, 40) starts the particle 20 to 40 px out,
        // at an angle from 0 up to but below 2π.
        val distance = if (maxVelocity > minVelocity) Random.nextInt(minVelocity, maxVelocity + 1) else minVelocity
        val angle = Random.nextDouble(2 * Math.PI)
        val direction = RotationDirection.values()[Random.nextInt(2)]
        // Speed 6 gives a spin from 0 up to but below 6 degrees per frame, negated for the
        // counter-clockwise direction.
        val spin = Random.nextFloat() * speed * if (direction == RotationDirection.ClockWise) 1 else -1
        // toInt truncates the offsets toward zero, so start points lie on or just inside the
        // chosen circle.
        return Particle(
            indicator,
            x + (distance * cos(angle)).toInt(),
            y + (distance * sin(angle)).toInt(),
            spin
        )
    }
}
