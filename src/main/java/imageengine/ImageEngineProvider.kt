package imageengine

import com.luck.picture.lib.engine.ImageEngine

/** The image engine the picture picker is given. */
object ImageEngineProvider {
    @JvmStatic
    fun get(): ImageEngine = GlideEngine.getInstance()
}
