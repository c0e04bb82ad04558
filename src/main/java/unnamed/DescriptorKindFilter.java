package unnamed;

/**
 * Filter on the kinds of descriptors a scope contributes.
 */
public interface DescriptorKindFilter {
}
