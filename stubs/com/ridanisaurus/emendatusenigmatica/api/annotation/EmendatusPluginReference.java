// Stand-in for EE's EmendatusPluginReference: marks a class EE loads as a plugin.
package com.ridanisaurus.emendatusenigmatica.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EmendatusPluginReference {
    String modid();

    String name();
}
