package particlelife

/**
 * How long each particle of a [particle.ParticleSystem] flies, in milliseconds. Its Motion runs
 * from progress 0 to 1 over this time; after it the particle is no longer drawn.
 */
class ParticleLifetime(val millis: Long)
