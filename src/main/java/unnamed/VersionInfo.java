/*
 * Holds a named component's version, build, revision and flavor, stores "UNAVAILABLE" for any of
 * the last four that is null, and renders them compactly.
 */
package unnamed;

public class VersionInfo {
    public final String version;
    public final String build;
    public final String revision;
    public final String flavor;
    public final String name;

    public VersionInfo(String name, String version, String build, String revision, String flavor) {
        this.name = name;
        this.version = version == null ? "UNAVAILABLE" : version;
        this.build = build == null ? "UNAVAILABLE" : build;
        this.revision = revision == null ? "UNAVAILABLE" : revision;
        this.flavor = flavor == null ? "UNAVAILABLE" : flavor;
    }

    @Override
    public String toString() {
        // Example: name "core", version "v", build null, revision "r" and flavor "lite" give
        // "VersionInfo(core:v:r)@lite". The version is printed even when unavailable; build,
        // revision and flavor are left out. The name gets no default, so toString needs it
        // non-null.
        StringBuilder builder = new StringBuilder(20 + this.name.length() + this.version.length() + this.build.length() + this.revision.length() + this.flavor.length());
        builder.append("VersionInfo(").append(this.name).append(':').append(this.version);
        if (!"UNAVAILABLE".equals(this.build)) {
            builder.append(':').append(this.build);
        }

        if (!"UNAVAILABLE".equals(this.revision)) {
            builder.append(':').append(this.revision);
        }

        builder.append(')');
        if (!"UNAVAILABLE".equals(this.flavor)) {
            builder.append('@').append(this.flavor);
        }

        return builder.toString();
    }
}
