/*
 * Marks header components; it adds nothing beyond RefreshComponent.
 */
package refresh;

public interface RefreshHeader extends RefreshComponent {
}
