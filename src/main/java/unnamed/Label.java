/*
 * Carries a name for a typed label and returns that name unchanged from toString.
 */
package unnamed;

public final class Label<T> {
  public final String name;

  public Label(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
