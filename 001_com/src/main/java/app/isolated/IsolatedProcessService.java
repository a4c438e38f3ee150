/*
 * A subclass of DAIsolatedService that adds nothing and inherits all of its behaviour.
 */
package app.isolated;

import com.da.internal.DAIsolatedService;

public class IsolatedProcessService extends DAIsolatedService {
}
