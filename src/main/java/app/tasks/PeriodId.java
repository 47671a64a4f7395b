/*
 * Value naming a media period by uid plus ad group index; equals and hashCode both use these two
 * fields, so it works as a map key.
 */
package app.tasks;

import java.util.Objects;

public final class PeriodId {
    public final Object periodUid;
    /** -1 for a content period. */
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        // Any index other than -1 marks an ad, e.g. 0 is the first ad group.
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PeriodId && Objects.equals(((PeriodId) o).periodUid, periodUid) && ((PeriodId) o).adGroupIndex == adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
