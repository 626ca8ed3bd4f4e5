package com.app.music.notification;

/**
 * Plain holder handed to callbacks and tasks: payload is the object a callback reports to, owner the object
 * that owns the work, value the value it carries (for instance a Context).
 */
public class TypedHolder {
    /**
     * All fields start null; the receiver casts them to the type it expects.
     */
    public Object payload;
    public Object owner;
    public Object value;
}
