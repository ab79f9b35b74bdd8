package annotation

/** Marks a field that [mapper.BeanMapper] leaves out of the map. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class EventIgnore
