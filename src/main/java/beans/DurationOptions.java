package beans;

/** Options of a duration event; the events send with their defaults, so it carries nothing. */
public class DurationOptions {
}
