package unnamed;

/**
 * Builds setters for a MutableKPropertyImpl on demand.
 */
public final class SetterFactory extends LambdaBase implements Action {

    public final MutableKPropertyImpl owner;

    public SetterFactory(MutableKPropertyImpl t) {
        super(0);
        this.owner = t;
    }

    @Override
    public Object invoke() {
        // Every call returns a new Setter bound to owner.
        return new MutableKPropertyImpl.Setter(this.owner);
    }
}
