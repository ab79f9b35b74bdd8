package mask

/** Told when a [BaseMask] closes itself. */
interface MaskDismissCallback {
    fun onDismiss()
}
