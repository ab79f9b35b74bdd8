package reflection;

import java.lang.annotation.Annotation;

/** Looks for an annotation of a given type among a method's annotations. */
public final class AnnotationHelper {
    private AnnotationHelper() {
    }

    public static boolean isPresent(Annotation[] annotations, Class<? extends Annotation> type) {
        for (Annotation annotation : annotations) {
            if (type.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}
