/*
 * Orders policies by start date for sorting. Each comparison parses both policies' start dates
 * with the stored formatter and compares the second against the first. Kinds 0 and 1 run the same
 * comparison.
 */
package app.insurance;

import app.main.AppUtils;

import dk.dalveno.sundhed.model.HealthInsurance;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

// Orders insurances by start date, latest first
public final class StartDateComparator<T> implements Comparator<T> {
    /**
     * Selects the branch in compare. Any value other than 0 or 1 makes compare throw
     * NullPointerException through throw null.
     */
    public final int kind;
    /**
     * Must be a SimpleDateFormat, because it is cast on every comparison. Elements must be
     * HealthInsurance, or the casts below throw ClassCastException.
     */
    public final Object format;

    @Override
    public final int compare(T first, T second) {
        try {
            switch (this.kind) {
                case 0:
                    HealthInsurance secondInsurance = (HealthInsurance) second;
                    Long startDate = Long.valueOf(((SimpleDateFormat) this.format).parse(secondInsurance.getStartDate()).getTime());
                    HealthInsurance firstInsurance = (HealthInsurance) first;
                    // Passing the second policy's start time first reverses the usual
                    // first-versus-second order, which puts later start dates ahead.
                    return AppUtils.compareValues(startDate, Long.valueOf(((SimpleDateFormat) this.format).parse(firstInsurance.getStartDate()).getTime()));
                case 1:
                    HealthInsurance secondPolicy = (HealthInsurance) second;
                    Long secondStartDate = Long.valueOf(((SimpleDateFormat) this.format).parse(secondPolicy.getStartDate()).getTime());
                    HealthInsurance firstPolicy = (HealthInsurance) first;
                    return AppUtils.compareValues(secondStartDate, Long.valueOf(((SimpleDateFormat) this.format).parse(firstPolicy.getStartDate()).getTime()));
                default:
                    throw null;
            }
        } catch (ParseException e) {
            // An unparseable start date leaves compare as an undeclared ParseException and aborts
            // the whole sort.
            throw sneakyThrow(e);
        }
    }

    public StartDateComparator(int kind, Object format) {
        this.kind = kind;
        this.format = format;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
