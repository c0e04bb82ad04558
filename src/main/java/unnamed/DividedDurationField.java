/*
 * Abstract duration field whose subclasses supply add and getDifference in their own units, each
 * unit reported as unitMillis milliseconds. The constructor builds an inner WrappedField from the
 * zone's unitField, and getDurationField hands it out. Every add and difference call on the
 * wrapper goes back to the outer subclass's methods, and int results are narrowed through
 * CommonUtils.toIntExact.
 */
package unnamed;

public abstract class DividedDurationField
        extends DurationField {

    public final long unitMillis;

    public final TimeSpan wrappedField;

    public DividedDurationField(DateTimeZone zone, long unitMillis) {
        super(zone);
        this.unitMillis = unitMillis;
        // The zone's unitField is read through a cast, so a zone that is not a
        // DateTimeZone.Standard throws ClassCastException here.
        this.wrappedField = new WrappedField(((DateTimeZone.Standard) zone).unitField);
    }

    @Override
    public final TimeSpan getDurationField() {
        return this.wrappedField;
    }

    /**
     * Narrows the subclass's long difference to int through CommonUtils.toIntExact.
     */
    public int getDifferenceAsInt(long minuendInstant, long subtrahendInstant) {
        long difference = this.getDifference(minuendInstant, subtrahendInstant);
        return CommonUtils.toIntExact(difference);
    }

    public abstract long add(long instant, long value);

    public abstract long getDifference(long minuendInstant, long subtrahendInstant);

    public final class WrappedField extends DelegatedField {

        private static final long serialVersionUID = -203813474600094134L;

        public WrappedField(Field type) {
            super(type);
        }

        @Override
        public boolean isPrecise() {
            // Always reports the field as imprecise, whatever unitMillis is.
            return false;
        }

        @Override
        public long add(long instant, int value) {
            // The int value widens to long and goes to the outer abstract add.
            return DividedDurationField.this.add(instant, value);
        }

        @Override
        public long add(long instant, long durationToAdd) {
            return DividedDurationField.this.add(instant, durationToAdd);
        }

        @Override
        public int getDifference(long minuendInstant, long subtrahendInstant) {
            long difference = DividedDurationField.this.getDifference(minuendInstant, subtrahendInstant);
            // Narrows the outer long difference the same way getDifferenceAsInt does.
            return CommonUtils.toIntExact(difference);
        }

        @Override
        public long getDifferenceAsLong(long minuendInstant, long subtrahendInstant) {
            return DividedDurationField.this.getDifference(minuendInstant, subtrahendInstant);
        }

        @Override
        public long getUnitMillis() {
            return DividedDurationField.this.unitMillis;
        }
    }

}
