/*
 * Holds only compile-time int constants, so callers get them inlined and no instance is ever
 * needed.
 */
package dk.dalveno.sundhed;

/**
 * Binding variable ids, as the data-binding compiler generates them. _all (0) stands for every
 * property; viewModel is the only variable the layouts declare. DataBinderMapperImpl names them
 * in convertBrIdToString.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
