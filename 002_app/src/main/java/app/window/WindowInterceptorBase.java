/*
 * Abstract WindowInterceptor that adds nothing; subclasses still implement intercept.
 */
package app.window;

public abstract class WindowInterceptorBase implements WindowInterceptor { }
