/*
 * Runnable base that carries a fixed name for its subclasses' tasks.
 */
package app.login;

public abstract class NamedRunnable implements Runnable {
    private final String name;

    public NamedRunnable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
