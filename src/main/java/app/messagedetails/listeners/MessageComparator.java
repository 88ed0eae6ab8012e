package app.messagedetails.listeners;

import app.main.AppUtils;

import dk.dalveno.sundhed.model.MessageContent;

import java.util.Comparator;

/** Sorts messages newest first: key 0 by date, key 1 by id. */
public final class MessageComparator<T> implements Comparator<T> {
    public final int sortKey;

    public MessageComparator(int i) {
        this.sortKey = i;
    }

    @Override
    public final int compare(T t, T t2) {
        int i = this.sortKey;
        if (i != 0) {
            if (i != 1) {
                // A key other than 0 or 1 throws a NullPointerException on the first comparison.
                throw null;
            }
            // t2 is compared before t, which gives descending order.
            return AppUtils.compareValues(((MessageContent) t2).getId(), ((MessageContent) t).getId());
        }
        return AppUtils.compareValues(((MessageContent) t2).getDate(), ((MessageContent) t).getDate());
    }
}
