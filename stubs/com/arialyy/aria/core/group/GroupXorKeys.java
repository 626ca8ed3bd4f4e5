// Key holder read by com.arialyy.aria.orm.annotation.AnnotationStringDecoder; holds only the key, no text.
package com.arialyy.aria.core.group;

public class GroupXorKeys {
    public static int mask;
}
