/*
 * Annotation carrying an array of long tags, kept at runtime for reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TraceTags {
    long[] tags();
}
