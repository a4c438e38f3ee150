/*
 * Callback interface taking one value of type T and returning nothing.
 */
package app.callback2;

public interface Consumer<T> {
    void accept(T arg);
}
