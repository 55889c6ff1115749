// Stand-in for AndroidX Lifecycle's @OnLifecycleEvent (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package h.q;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface q {
    e.a value();
}
