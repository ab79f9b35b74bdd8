package logging;

/** Receives the info of each analytics event, as set through Galaxy.setGalaxyEventInfoCallback. */
public interface LoggerConfig {
}
