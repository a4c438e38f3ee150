/*
 * Abstract base whose only contract is a cancel operation for subclasses.
 */
package apiclient.manager;

public abstract class Cancelable2 {
    public abstract void cancel();
}
