package unnamed;

/**
 * Root type of the models; ModelBase extends it.
 */
public interface BaseModel {
}
