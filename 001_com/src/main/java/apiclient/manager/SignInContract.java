/*
 * Empty class; it declares no fields or methods.
 */
package apiclient.manager;

public class SignInContract {
}
