package unnamed;

/**
 * Identifies a class: its package and its name within the package.
 */
public interface ClassId {
    FqName getPackageFqName();
}
