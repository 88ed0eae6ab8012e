package app.messagedetails.listeners;

import app.main.AppUtils;

import dk.dalveno.sundhed.model.MessageContent;

import java.util.Comparator;

/** Sorts messages newest first: key 0 by date, key 1 by id. */
public final class MessageComparator<T> implements Comparator<T> {
    public final int sortKey;

    public MessageComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(T first, T second) {
        int sortKey = this.sortKey;
        if (sortKey != 0) {
            if (sortKey != 1) {
                // A key other than 0 or 1 throws a NullPointerException on the first comparison.
                throw null;
            }
            // second is compared before first, which gives descending order.
            return AppUtils.compareValues(((MessageContent) second).getId(), ((MessageContent) first).getId());
        }
        return AppUtils.compareValues(((MessageContent) second).getDate(), ((MessageContent) first).getDate());
    }
}
