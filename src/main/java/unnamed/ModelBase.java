/*
 * Marker interface that adds no members to BaseModel.
 */
package unnamed;

public interface ModelBase extends BaseModel {
}
