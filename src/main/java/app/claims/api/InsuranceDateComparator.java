/*
 * Sorts HealthInsurance items by parsing each start date with the SimpleDateFormat given as
 * dateFormat, then passing both times to AppUtils.compareValues with the right-hand item first.
 * Modes 0 and 1 differ only in passing primitive longs or boxed Longs. Any exception, including a
 * parse failure, is rethrown unchecked through sneakyThrow, so one bad date stops the whole sort.
 */
package app.claims.api;

import dk.dalveno.sundhed.model.HealthInsurance;

import app.main.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Comparator;

// Orders insurances by start date, newest first.
public final class InsuranceDateComparator<T> implements Comparator<T> {
    /**
     * Only 0 and 1 are handled; any other value reaches throw null, which throws a
     * NullPointerException.
     */
    public final int sortMode;
    /**
     * Typed as Object and cast on every compare, so a value that is not a SimpleDateFormat fails
     * with ClassCastException while sorting.
     */
    public final Object dateFormat;

    public InsuranceDateComparator(int sortMode, Object dateFormat) {
        this.sortMode = sortMode;
        this.dateFormat = dateFormat;
    }

    @Override
    public final int compare(T left, T right) {
        try {
            switch (this.sortMode) {
                case 0:
                    HealthInsurance loggedIn = (HealthInsurance) left;
                    HealthInsurance newer = (HealthInsurance) right;
                    long startDateNewer = ((SimpleDateFormat) this.dateFormat).parse(newer.getStartDate()).getTime();
                    return AppUtils.compareValues(startDateNewer, ((SimpleDateFormat) this.dateFormat).parse(loggedIn.getStartDate()).getTime());
                case 1:
                    HealthInsurance rightInsurance = (HealthInsurance) right;
                    HealthInsurance leftInsurance = (HealthInsurance) left;
                    return AppUtils.compareValues(Long.valueOf(((SimpleDateFormat) this.dateFormat).parse(rightInsurance.getStartDate()).getTime()), Long.valueOf(((SimpleDateFormat) this.dateFormat).parse(leftInsurance.getStartDate()).getTime()));
                default:
                    throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from date parsing) without declaring them.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
