package source;

/**
 * Identifies a period of a timeline: its uid, the sequence number of its window and, for an ad,
 * its ad group and place in the group (-1 for content).
 */
public class BasePeriodId {
    public final Object periodUid;
    public final long sequenceNumber;
    public final int adGroupIndex;
    public final int adIndexInGroup;
    /** For content, the ad group that follows it, or -1 when none does. */
    public final int nextAdGroupIndex;

    protected BasePeriodId(Object periodUid, long sequenceNumber, int adGroupIndex, int adIndexInGroup, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.sequenceNumber = sequenceNumber;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInGroup = adIndexInGroup;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }
}
