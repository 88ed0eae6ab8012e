/*
 * Declares no navigation actions; the class is empty.
 */
package app.consent;

public class ConsentFragmentDirections {
}
