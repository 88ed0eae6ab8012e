/*
 * Orders HealthInsurance objects for Kotlin's sortedWith. It parses their start dates with the
 * given SimpleDateFormat and compares the millisecond values in reverse, so the latest start date
 * comes first. The format is held as Object and cast on every call. A ParseException escapes
 * unchecked, ending the sort.
 */
package app.insurance;

import app.main.AppUtils;

import dk.dalveno.sundhed.model.HealthInsurance;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public final class PolicyDateComparator<T> implements Comparator<T> {
    public final int mode;
    public final Object format;

    public PolicyDateComparator(int mode, Object format) {
        this.mode = mode;
        this.format = format;
    }

    @Override
    public final int compare(T a, T b) {
        try {
            switch (this.mode) {
                case 0:
                    // The arguments are swapped, b before a, which gives descending order: start
                    // dates parsing to 5000 and 3000 ms put the 5000 policy first. Modes 1 and 2
                    // make the same start-date comparison.
                    return AppUtils.compareValues(Long.valueOf((((SimpleDateFormat) this.format).parse(((HealthInsurance) b).getStartDate())).getTime()), Long.valueOf((((SimpleDateFormat) this.format).parse(((HealthInsurance) a).getStartDate())).getTime()));
                case 1:
                    return AppUtils.compareValues(Long.valueOf((((SimpleDateFormat) this.format).parse(((HealthInsurance) b).getStartDate())).getTime()), Long.valueOf((((SimpleDateFormat) this.format).parse(((HealthInsurance) a).getStartDate())).getTime()));
                case 2:
                    return AppUtils.compareValues(Long.valueOf((((SimpleDateFormat) this.format).parse(((HealthInsurance) b).getStartDate())).getTime()), Long.valueOf((((SimpleDateFormat) this.format).parse(((HealthInsurance) a).getStartDate())).getTime()));
                default:
                    // Any mode other than 0, 1 or 2 fails on the first comparison, because
                    // throwing null raises NullPointerException.
                    throw null;
            }
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    // compare cannot declare ParseException, so it is rethrown unchecked and unwrapped.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
