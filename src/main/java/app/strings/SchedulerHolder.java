package app.strings;

/**
 * Declares no members; it holds no state or behaviour of its own.
 */
public final class SchedulerHolder {}
