// Stand-in for androidx.compose.ui:ui-viewbinding (not served by Maven Central): the one composable the app
// calls, built on AndroidView from compose-ui.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/** Inflates the binding once into the composition and runs [update] on it at each recomposition. */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    AndroidView(
        factory = { context ->
            val host = FrameLayout(context)
            host.tag = factory(LayoutInflater.from(context), host, true)
            host
        },
        modifier = modifier,
        update = { host ->
            @Suppress("UNCHECKED_CAST")
            (host.tag as T).update()
        }
    )
}
