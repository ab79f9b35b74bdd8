package app.image.transition

/** The view target a [Transition2] animates: coil's transition target. */
typealias ImageTarget = coil.transition.TransitionTarget
