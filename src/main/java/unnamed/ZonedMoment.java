package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * ZonedMoment is a millisecond instant with an ISO chronology.
 */
public class ZonedMoment
        extends BaseTimestamp
        implements Cloneable
{

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 2852608688135209575L;

    /**
     * Constructs an instance set to the current system millisecond time
     * using the default ISO chronology.
     */
    public ZonedMoment() {
        // Uses the current system time and the ISO chronology in the default zone.
        super(System.currentTimeMillis(), IsoChronology.getInstance());
    }

    /**
     * Clones this object.
     *
     * @return a clone of this instance
     */
    @Override
    public Object clone() {
        try {
            // The class implements Cloneable, so the returned copy has the same instant and
            // chronology.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            // The exception is not expected here because the class implements Cloneable, so it is
            // turned into an InternalError.
            throw new InternalError("Clone error");
        }
    }

    /**
     * Constructs an instance at the given millisecond instant using the ISO chronology in the given zone.
     *
     * @param instant the millisecond instant
     * @param zone the zone to use
     */
    public ZonedMoment(long instant, Zone zone) {
        // The zone only selects the ISO chronology; the instant is stored unchanged.
        super(instant, IsoChronology.getInstance(zone));
    }


    /**
     * Property of a ZonedMoment bound to a single field.
     */
    public static final class Property extends BaseProperty {

        /**
         * Serialization version.
         */
        private static final long serialVersionUID = -4481126543819298617L;

        public ZonedMoment moment;
        public DateTimeField field;

        public Property(ZonedMoment dateTime, DateTimeField field) {
            super();
            this.moment = dateTime;
            this.field = field;
        }

        /**
         * Must read in the same order writeObject writes: the moment first, then the value used to
         * rebuild the field.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            this.moment = (ZonedMoment) in.readObject();
            DateTimeZone zone = (DateTimeZone) in.readObject();
            // The field is not stored in the stream; it is looked up again from the restored
            // moment's chronology, so the moment must be read first.
            this.field = zone.getFieldFor(this.moment.chronology);
        }

        /**
         * Writes the field's type rather than the field, which readObject uses to find the field
         * again.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            out.writeObject(this.moment);
            out.writeObject(this.field.getType());
        }

        @Override
        public Chronology getChronology() {
            // Chronology and millis always come from the bound moment, so the property follows
            // changes to it.
            return this.moment.chronology;
        }

        @Override
        public DateTimeField getField() {
            return this.field;
        }

        @Override
        public long getMillis() {
            return this.moment.millis;
        }
    }

}
