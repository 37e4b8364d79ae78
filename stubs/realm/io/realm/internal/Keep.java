// Stand-in for Realm (io.realm): the annotation that marks code to be kept by the shrinker.
package io.realm.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface Keep {
}
