package particle

import android.content.Context
import android.widget.FrameLayout

object ParticleSystemFactory {
    /** A particle system that draws on an overlay added to [root] when started. */
    fun create(context: Context, root: FrameLayout): ParticleSystem = ParticleSystem(context, root)
}
