package source;

/** A period of a media source's timeline. */
public final class PeriodId extends BasePeriodId {

    /** A content period, followed by ad group {@code nextAdGroupIndex} (-1 for none). */
    public PeriodId(Object periodUid, long sequenceNumber, int nextAdGroupIndex) {
        super(periodUid, sequenceNumber, -1, -1, nextAdGroupIndex);
    }

    /** An ad period. */
    public PeriodId(Object periodUid, int adGroupIndex, int adIndexInGroup, long sequenceNumber) {
        super(periodUid, sequenceNumber, adGroupIndex, adIndexInGroup, -1);
    }
}
